/*
 * Shows one of four order lists in a single content frame, chosen by the type extra, and offers a
 * keyword search over it. onCreate turns the extra into searchType and calls loadByType, which
 * dispatches to one show method. Each show method builds a fresh request carrying searchKeyword
 * and replaces the frame's fragment. The IME search action, the submit button and the close button
 * update searchKeyword and then call loadByType again, so every search rebuilds the list fragment.
 * Tapping a row opens a detail screen with the row's ID and a per-list type code.
 */
package com.aldatra.newhome.activity.mine.ordercenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder2.CustomerListRunning;
import com.aldatra.newhome.activity.builder2.CustomerStepRunning;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.OrderAdapter;
import com.aldatra.newhome.controller.fragment.OrderJinRongFragment;
import com.aldatra.newhome.controller.item.BaseName;
import com.aldatra.newhome.view.MarqueeTextView;

public class OrderCenterActivity extends MyActivity {

    @Bind(R.id.toolbar_title)
    MarqueeTextView toolbarTitle;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.ibtn_option)
    ImageButton ibtnOption;
    @Bind(R.id.tv_operate)
    TextView tvOperate;
    @Bind(R.id.content_frame)
    FrameLayout contentFrame;
    @Bind(R.id.search_submit)
    ImageButton homeSearchSubmit;
    @Bind(R.id.search_close)
    ImageButton close;
    @Bind(R.id.search_content)
    EditText revengeSearchContent;

    /**
     * Values 1 to 4 each pick a list in loadByType; 0 and any other value match no case, so the
     * frame stays as it is.
     */
    private int searchType = 0;
    /**
     * Kept separate from the box text. Only the searches (IME action, button) and clearSearch change it.
     */
    private String searchKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        ButterKnife.bind(this);
        tvOperate.setText("筛选");
        tvOperate.setVisibility(View.GONE);
        toolbarTitle.setText("订单中心");
        String type = getIntent().getStringExtra("type");
        // An absent or empty extra yields 0; a value such as "3" becomes 3 and selects
        // showGroupOrderList through loadByType.
        searchType = StringUtils.isEmpty(type) ? 0 : Integer.valueOf(type);
        bindSearchListeners();
        loadByType();
    }

    private void bindSearchListeners() {
        revengeSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action copies the box text into searchKeyword and reloads; other
                // editor actions do nothing, yet returning true still reports them as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputUtils.hideKeyboard(OrderCenterActivity.this, revengeSearchContent);
                    searchKeyword = revengeSearchContent.getText().toString();
                    loadByType();
                }
                return true;
            }
        });
        revengeSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close button follows the box text: it is hidden when the box is empty and
                // shown otherwise, including after clearSearch empties the box.
                close.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The first three show methods share one pattern: build the request, put searchKeyword as Name
     * and 15 as Rows, create an OrderAdapter, set a row listener, then replace whatever fragment
     * is in content_frame.
     */
    void showOrderList() {
        PostRequest request = RequestFactory.getInstance().getNewHouseRunningList(this);
        request.putParam("Name", searchKeyword);
        request.putParam("Rows", 15L);
        OrderAdapter adapter = OrderAdapter.newInstance(request);
        adapter.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean bean) {
                // The row listener casts each clicked bean to BaseName to read its ID, so the
                // adapter must hand over BaseName items.
                BaseName baseName = (BaseName) bean;
                Bundle bundle = new Bundle();
                bundle.putInt("runningId", baseName.ID);
                bundle.putInt("type", 11062);
                bundle.putString("title", "报备详情");
                openActivity(CustomerListRunning.class, bundle);
            }
        });
        // replace removes the previous list fragment, so each reload starts from a fresh adapter
        // instead of updating the old one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, adapter).commit();
    }

    void showDiZhangOrderList() {
        PostRequest request = RequestFactory.getInstance().getLandRunningList(this);
        // Only this list adds DiZhangFangID, and it is always 0 here.
        request.putParam("DiZhangFangID", 0);
        request.putParam("Name", searchKeyword);
        request.putParam("Rows", 15L);
        OrderAdapter adapter = OrderAdapter.newInstance(request);
        adapter.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean bean) {
                BaseName baseName = (BaseName) bean;
                Bundle bundle = new Bundle();
                bundle.putInt("runningId", baseName.ID);
                bundle.putInt("type", 11063);
                bundle.putString("title", "报备详情");
                openActivity(CustomerListRunning.class, bundle);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, adapter).commit();
    }

    void showGroupOrderList() {
        PostRequest request = RequestFactory.getInstance().getDecorationRunningList(this);
        request.putParam("Name", searchKeyword);
        request.putParam("Rows", 15L);
        OrderAdapter adapter = OrderAdapter.newInstance(request);
        adapter.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean bean) {
                BaseName baseName = (BaseName) bean;
                Bundle bundle = new Bundle();
                bundle.putInt("runningId", baseName.ID);
                bundle.putInt("type", 11064);
                bundle.putString("title", "报备详情");
                openActivity(CustomerListRunning.class, bundle);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, adapter).commit();
    }

    void showStepOrderList() {
        // The keyword is passed as an argument to the factory instead of as a Name parameter, and
        // the fragment also gets the store name from the session's personal info.
        PostRequest request = RequestFactory.getInstance().getFinanceRunningList(this, searchKeyword, "", "");
        request.putParam("Rows", 15L);
        OrderJinRongFragment fragment = OrderJinRongFragment.create(request, session.getPersonalInfo().getMenDianName());
        fragment.setClickListener(new Callback() {
            @Override
            public void onComplete(BaseBean bean) {
                BaseName baseName = (BaseName) bean;
                Bundle bundle = new Bundle();
                bundle.putInt("runningId", baseName.ID);
                bundle.putInt("type", 11065);
                bundle.putString("title", "报备详情");
                // Rows of this list open CustomerStepRunning; the other three lists open
                // CustomerListRunning.
                openActivity(CustomerStepRunning.class, bundle);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @OnClick({R.id.ibtn_back, R.id.tv_operate, R.id.search_close, R.id.search_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.tv_operate:
                // Only logs the button's label, which onCreate sets and then hides.
                LogUtil.infoMessage(tvOperate.getText().toString());
                break;
            case R.id.search_submit:
                // Reads the box text at tap time, so text typed without tapping submit or the
                // search key never reaches a request.
                searchKeyword = revengeSearchContent.getText().toString();
                loadByType();
                break;
            case R.id.search_close:
                clearSearch();
                break;
        }
    }


    void clearSearch() {
        // Emptying the box fires the text watcher, which hides the close button, before the reset
        // keyword reloads the unfiltered list.
        revengeSearchContent.setText("");
        searchKeyword = "";
        loadByType();
    }

    private void loadByType() {
        // Called at start, on every search and on clear; each call rebuilds the request from the
        // current searchKeyword.
        switch (searchType) {
            case 1:
                showOrderList();
                break;
            case 2:
                showDiZhangOrderList();
                break;
            case 3:
                showGroupOrderList();
                break;
            case 4:
                showStepOrderList();
                break;
        }
    }
}
