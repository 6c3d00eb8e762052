/*
 * Lists nearby tour routes with a search box, or shows a finance list when launched with an "item"
 * bundle. onCreate picks the mode: without the bundle it builds the search header and loads the
 * route list. With the bundle, a BaseNameBean's ID maps to a ListType, and only JINRONG is
 * handled. Each load replaces the fragment in content_frame with one built from a fresh POST
 * request. The search callbacks and the option button share searchKeyword and the load method.
 */
package com.aldatra.newhome.activity.server.tour;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.InputUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.ListType;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.LoanListAdapter;
import com.aldatra.newhome.controller.fragment.TourFragment;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;

public class TourActivity extends MyActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.flout_left)
    FrameLayout floutLeft;
    @Bind(R.id.flout_right)
    FrameLayout floutRight;
    @Bind(R.id.lout_header)
    LinearLayout loutHeader;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.btn_option)
    TextView btnOption;

    /**
     * Keyword sent with the route request. It changes only when the search action fires or the
     * close button clears it, not on every keystroke.
     */
    String searchKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_single);

        ButterKnife.bind(this);

        BaseNameBean data = null;
        Bundle bundle = getIntent().getBundleExtra("item");
        if (bundle == null) {
            toolbarTitle.setText("周边旅游");
            setupSearchHeader();
            loadSearchResults();

        } else {
            // Reads the "obj" entry as a BaseNameBean; ListType values other than JINRONG leave
            // the title and content unset.
            data = (BaseNameBean) getIntent().getBundleExtra("item").getSerializable("obj");

            ListType type = ListType.fromLabel(data.getID());
            switch (type) {
                case JINRONG:
                    toolbarTitle.setText(data.getName());
                    floutRight.setVisibility(View.GONE);
                    showLoanList();
                    break;

            }
        }


    }


    private void showLoanList() {
        // Requests the finance list with a fixed parent value and 15 rows per page, and shows it
        // through LoanListAdapter.
        PostRequest request = RequestFactory.getInstance().getFinanceListByParent(this, 6);
        request.putParam("Rows", 15L);
        LoanListAdapter fragment = LoanListAdapter.newInstance(request);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    /**
     * 头部查询布局
     */
    private void setupSearchHeader() {
        // Only the search mode makes back visible and labels the option button; the option click
        // then opens the order detail screen.
        ibtnBack.setVisibility(View.VISIBLE);
        btnOption.setText("报备详情");
        View view = LayoutInflater.from(this).inflate(R.layout.widget_search, null);
        ViewHelper viewHelper = new ViewHelper(view);
        final ImageButton close = (ImageButton) viewHelper.selectView(R.id.search_close).target;
        final EditText searchContent = (EditText) viewHelper.selectView(R.id.search_content).target;
        // Clearing resets both the box and searchKeyword before reloading, so the next list is
        // unfiltered. setText("") also fires the watcher below, which hides this button.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchContent.setText("");
                searchKeyword = "";
                loadSearchResults();
            }
        });
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, but returning true consumes every editor action,
                // so other IME actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputUtils.hideKeyboard(TourActivity.this, searchContent);
                    searchKeyword = searchContent.getText().toString();
                    loadSearchResults();
                }
                return true;
            }
        });
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the close button only while the box holds at least one character.
                close.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loutHeader.addView(view);
    }

    /**
     * 请求  周边旅游列表
     */
    private void loadSearchResults() {

        // The request carries the current searchKeyword, and the new fragment replaces the old
        // one, so each search starts the list over.
        PostRequest request = RequestFactory.getInstance().getTravelRouteList(this, searchKeyword);
        request.putParam("Rows", 15L);
        TourFragment fragment = TourFragment.newInstance(request);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }


    @OnClick({R.id.ibtn_back, R.id.btn_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.btn_option:
                Bundle bundle = new Bundle();
                // Type 11053 makes CustomerOrderDetail open in route order mode with the line
                // filter.
                bundle.putInt("type", 11053);
                openActivity(CustomerOrderDetail.class, bundle);
                break;
        }
    }
}
