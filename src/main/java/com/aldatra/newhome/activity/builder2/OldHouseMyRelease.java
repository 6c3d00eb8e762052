/*
 * Shows the user's second-hand house listings in one fragment slot, with a three-button header to
 * switch between listed, under-review and delisted houses. onCreate binds views, builds the
 * header, then picks the first list from the title extra. Each radio button, and onResume, calls
 * one of two loaders; each loader builds a list request and replaces content_frame with a
 * BuilderListAdapter fragment. The type field decides which loader the buttons use.
 */
package com.aldatra.newhome.activity.builder2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvotia.util.DensityUtil;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.BuilderListAdapter;
import com.aldatra.newhome.controller.item.OldFangListShaiXuanModel;

/**
 * 二手房我的版块
 */
public class OldHouseMyRelease extends MyActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.ibtn_search)
    ImageButton ibtnSearch;
    @Bind(R.id.btn_option)
    TextView btnOption;
    @Bind(R.id.lout_header)
    LinearLayout loutHeader;
    /**
     * Inflated header that holds the radio group; built in initRadioHeader and read again in
     * onResume to check btn_past.
     */
    LinearLayout radioGroupLayout;


    /**
     * Static, so it lives across instances; set by a save, it is cleared by the next resume, which
     * shows the under-review list once.
     */
    public static boolean selectPastOnResume = false;

    /**
     * Loaded from the "type" extra, default 0, and forced to 2 when no title is given; only the
     * value 2 sends the buttons to showHouseListByStatus.
     */
    int type = 0;
    int initialType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_single);
        // Must come before initRadioHeader, which uses btnBack, ibtnBack, btnOption and
        // loutHeader.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);

        initRadioHeader();

        // A missing title falls back to the published list and forces type to 2 so the buttons
        // keep loading by status; a title matching neither case leaves the frame empty until a
        // button is tapped.
        if (title == null) {
            toolbarTitle.setText("我发布的房源");
            type = 2;
            showHouseListByStatus(initialType);
        } else {
            switch (title) {
                case "我报备的房源":
                    toolbarTitle.setText(title);
                    btnOption.setVisibility(View.GONE);
                    // Reported listings keep the type from the intent, so the buttons use the
                    // source loader unless that extra was 2.
                    showHouseListBySource(2);
                    break;
                case "我发布的房源":
                    toolbarTitle.setText("我发布的房源");
                    showHouseListByStatus(initialType);
                    break;
            }
        }
    }

    /**
     * 报备的房源列表，状态:1审核中，2上架，3下架
     */
    private void showHouseListBySource(int src) {
        // Sends a default filter model serialized by Gson; the mode 3 and the code are passed both
        // to the request and to newInstance.
        String json = new Gson().toJson(new OldFangListShaiXuanModel());
        BuilderListAdapter fragment = BuilderListAdapter.newInstance(
                RequestFactory.getInstance().getOldHouseList(this, "", json, 3, src + ""), 3, src);
        // replace swaps out the list fragment already in content_frame, so only one list is shown
        // at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /**
     * 请求数据，源:1待审核，2上架，3下架
     */
    private void showHouseListByStatus(int status) {
        String json = new Gson().toJson(new OldFangListShaiXuanModel());
        BuilderListAdapter fragment = BuilderListAdapter.newInstance(
                RequestFactory.getInstance().getOldHouseList(this, "", json, 2, status + ""), 2, status);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking btn_past first keeps the header in step with the list; this path always uses
        // the status loader with code 1, whatever type holds.
        if (selectPastOnResume) {
            selectPastOnResume = false;
            ((RadioButton) radioGroupLayout.findViewById(R.id.btn_past)).setChecked(true);
            showHouseListByStatus(1);
        }
    }

    void initRadioHeader() {
        btnBack.setVisibility(View.GONE);
        ibtnBack.setVisibility(View.VISIBLE);
        btnOption.setText("发布房源");

        radioGroupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.select_radiobtn, null);
        RadioGroup rg = (RadioGroup) radioGroupLayout.findViewById(R.id.rg_type);
        ViewGroup.LayoutParams lp = rg.getLayoutParams();
        // Height is 48 dp converted to pixels for the screen density; the weight sum of 3 covers
        // the two inflated buttons plus the one added below.
        lp.height = DensityUtil.dip2px(this, 48.0F);
        rg.setWeightSum(3);
        rg.setLayoutParams(lp);

        RadioButton btn_current = (RadioButton) radioGroupLayout.findViewById(R.id.btn_current);
        btn_current.setText("已上架房源");
        btn_current.setTextSize(16);
        // Preselected to match the code 2 that onCreate loads first.
        btn_current.setChecked(true);
        btn_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    showHouseListByStatus(2);
                } else {
                    showHouseListBySource(2);
                }
            }
        });


        RadioButton btn_past = (RadioButton) radioGroupLayout.findViewById(R.id.btn_past);
        btn_past.setText("审核中房源");
        btn_past.setTextSize(16);
        btn_past.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    showHouseListByStatus(1);
                } else {
                    showHouseListBySource(1);
                }
            }
        });

        // Built in code, so it copies btn_past's layout params and text colors, and uses a
        // transparent button drawable and the same selector background to match the inflated two.
        RadioButton btn_afterWards = new RadioButton(this);
        btn_afterWards.setLayoutParams(btn_past.getLayoutParams());
        btn_afterWards.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
        btn_afterWards.setGravity(Gravity.CENTER);
        btn_afterWards.setPadding(0, 4, 0, 4);
        btn_afterWards.setChecked(false);
        btn_afterWards.setSingleLine(true);
        btn_afterWards.setEllipsize(TextUtils.TruncateAt.END);
        btn_afterWards.setTextSize(16);
        btn_afterWards.setText("已下架房源");
        btn_afterWards.setTextColor(btn_past.getTextColors());
        btn_afterWards.setBackground(getResources().getDrawable(R.drawable.selector_radiobtn));
        btn_afterWards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    showHouseListByStatus(3);
                } else {
                    showHouseListBySource(3);
                }
            }
        });
        // As a child of the RadioGroup it joins the group's single-choice checking with the other
        // two.
        rg.addView(btn_afterWards);
        rg.invalidate();
        // The header only appears now, added as the last child of loutHeader.
        loutHeader.addView(radioGroupLayout);
    }

    @OnClick({R.id.ibtn_back, R.id.btn_option})
    public void onClick(View view) {
        // Only the two ids registered by the binder reach here: back runs the normal back
        // handling, and the option button opens AddOldBuilder.
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.btn_option:
                openActivity(AddOldBuilder.class);
                break;
        }
    }
}
