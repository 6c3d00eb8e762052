/*
 * Shows a searchable building list in content_frame. onCreate binds views, hides tv_operate,
 * installs the search listeners and loads the first page. Every load goes through
 * loadBuildingList, which asks createBuildingParams for a fresh request and adds the search box's
 * current text as Name. The keyword therefore lives only in the EditText, not in a field. The
 * search action, the submit button and the close button each trigger a reload.
 */
package com.aldatra.newhome.activity.server.tour;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.InputUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.BuilderFragment2;
import com.aldatra.newhome.view.MarqueeTextView;
import com.zalvotia.conf.AppConfig;

public class TourBuilding extends MyActivity {

    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.toolbar_title)
    MarqueeTextView toolbarTitle;
    @Bind(R.id.ibtn_option)
    ImageButton ibtnOption;
    @Bind(R.id.tv_operate)
    TextView tvOperate;
    @Bind(R.id.search_submit)
    ImageButton homeSearchSubmit;
    @Bind(R.id.search_content)
    EditText revengeSearchContent;
    @Bind(R.id.search_close)
    ImageButton close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_center);
        // Binding must follow setContentView so the views exist, and must come before the calls
        // below, which use the bound fields.
        ButterKnife.bind(this);

        toolbarTitle.setText("旅游地产");
        tvOperate.setVisibility(View.GONE);

        setupSearchListeners();
        loadBuildingList();

    }

    private void setupSearchListeners() {

        revengeSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and reloads, yet true is returned for
                // every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputUtils.hideKeyboard(TourBuilding.this, revengeSearchContent);
                    loadBuildingList();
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
                close.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void loadBuildingList() {

        PostRequest request = createBuildingParams();
        // Reads the text at call time, so an empty box sends Name as an empty string.
        request.putParam("Name", revengeSearchContent.getText().toString());
        // The two false flags pass unchanged to BuilderFragment2, and replace discards the
        // previous list fragment each time.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, BuilderFragment2.newInstance(request, false, false)).commitAllowingStateLoss();
    }

    PostRequest createBuildingParams() {

        // Starts each request from the same fixed arguments and a page size from AppConfig,
        // leaving Name to the caller.
        PostRequest request = RequestFactory.getInstance().getLouPanShowListByDistrict(this, 2, 0);
        request.putParam("Rows", AppConfig.getInstance().getPageSize());
        return request;

    }

    /**
     * Clicks on back, search submit, the search box and close arrive here through the view binder.
     */
    @OnClick({R.id.ibtn_back, R.id.search_submit, R.id.search_content, R.id.search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.search_submit:
                loadBuildingList();
                break;
            case R.id.search_close:
                // Clearing first means the reload sends an empty Name, and the text watcher hides
                // the close button as the length drops to 0.
                revengeSearchContent.setText("");
                loadBuildingList();
                break;
        }
    }
}
