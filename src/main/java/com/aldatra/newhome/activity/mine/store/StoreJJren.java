/*
 * Shows the store's broker list. onCreate binds the views and sets the toolbar title, then places
 * a BrokerListAdapter fragment built around the recommend-agent-list request into the content
 * frame. Tapping the operate view opens AddJingjiRen for a result under request code 1031. When a
 * result comes back under that code, the list fragment is rebuilt from a fresh request so the list
 * reloads. The back button defers to onBackPressed.
 */
package com.aldatra.newhome.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.LogUtil;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.mine.jingjiren.AddJingjiRen;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.BrokerListAdapter;

public class StoreJJren extends MyActivity {
    public BrokerListAdapter contentFragment;
    @Bind(R.id.toolbar_title)
    TextView toolTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_jjren);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        // The title is written only when the extra is absent or already equals this text; any
        // other title leaves the layout's own toolbar text.
        if (title == null || title.equals("门店经纪人")) {
            toolTitle.setText("门店经纪人");
        }
        showContentFragment();
    }

    public void showContentFragment() {
        contentFragment = BrokerListAdapter.newInstance(createController());
        // replace swaps out any earlier list fragment, so a second call discards the old list.
        // commitAllowingStateLoss lets the commit go through even when it runs after state was
        // saved, as it can from onActivityResult.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, contentFragment).commitAllowingStateLoss();
    }

    //请求创建器
    public PostRequest createController() {
        return RequestFactory.getInstance().getRecommendAgentList(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.infoMessage(requestCode + "---" + resultCode + "---" + data);
        switch (requestCode) {
            // Matches the code passed to startActivityForResult in openAddJingjiRen and ignores
            // resultCode, so a cancelled add still reloads the list.
            case 1031:
                showContentFragment();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ibtn_back, R.id.tv_operate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.tv_operate:
                openAddJingjiRen();
                break;
        }
    }

    void openAddJingjiRen() {
        Intent intent = new Intent(this, AddJingjiRen.class);
        intent.putExtra("action", StoreJJren.class.getName());
        startActivityForResult(intent, 1031);

    }

}
