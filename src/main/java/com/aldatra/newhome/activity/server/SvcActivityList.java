/*
 * Hosts a worker list fragment inside content_frame for one of two categories chosen by the
 * intent's "name" extra: housekeeping or finance. The right toolbar button is restyled as a filter
 * icon. In the housekeeping category it opens a filter screen whose result, an area and a type
 * int, is handed to the fragment's applyFilter. The fragment is kept in listFragment so that
 * result can reach it.
 */
package com.aldatra.newhome.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.LogUtil;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.dispel.FilterSelectActivity;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.RenovateListAdapter;

/**
 * 家政/金融列表
 */
public class SvcActivityList extends MyActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.ibtn_search)
    ImageButton ibtnRightSearch;

    RenovateListAdapter listFragment;

    private String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        ButterKnife.bind(this);

        ibtnRightSearch.setImageResource(R.drawable.sx);

        // Sizes the right button to 55 by 35 dp and pins it to the right edge, vertically
        // centered; rightMargin is in raw pixels, not dp.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(this, 55.0F), DensityUtil.dp2px(this, 35.0F));
        params.alignWithParent = true;
        params.rightMargin = 8;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        ibtnRightSearch.setLayoutParams(params);

        category = getIntent().getStringExtra("name");

        // Any other category leaves the title unset and loads no fragment, so listFragment stays
        // null.
        switch (category) {
            case "家政":
                toolbarTitle.setText(category);
                showHouseKeeping();
                break;
            case "金融":
                toolbarTitle.setText(category);
                showFinance();
                break;
        }
    }

    /**
     * 家政
     */
    public void showHouseKeeping() {
        listFragment = RenovateListAdapter.newInstance(RequestFactory.getInstance().getHomeWorkerList(this));
        // commitAllowingStateLoss lets the swap go through even after state has been saved, at the
        // cost of this transaction not being kept if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, listFragment).commitAllowingStateLoss();
    }

    /**
     * 金融
     */
    public void showFinance() {
        // Same as the housekeeping list, but with an extra argument of 16 passed to the fragment
        // factory.
        listFragment = RenovateListAdapter.newInstance(RequestFactory.getInstance().getFinanceWorkerList(this), 16);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, listFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass has finished its teardown.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ibtn_back, R.id.ibtn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.ibtn_search:
                // Only housekeeping has a filter; in the finance category the button does nothing.
                switch (category) {
                    case "家政":
                        openFilter();
                        break;
                }
                break;
        }
    }

    void openFilter() {
        Intent intent = new Intent(this, FilterSelectActivity.class);
        intent.putExtra("title", "家政筛选");
        startActivityForResult(intent, 1011);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1011:
                // The filter result is applied whenever data comes back, whatever the result code;
                // the "dispel" bundle's area and type read as 0 when absent.
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("dispel");
                    LogUtil.infoMessage(bundle.getInt("area") + "---" + bundle.getInt("type"));
                    listFragment.applyFilter(bundle.getInt("area"), bundle.getInt("type"));
                }
                break;
        }
        LogUtil.infoMessage(requestCode + "---" + resultCode + "---" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
