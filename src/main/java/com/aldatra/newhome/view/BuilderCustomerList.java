package com.aldatra.newhome.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.ClientListAdapter;

/**
 * 我的客户 of one building (extra loupanId, from BuilderDetail): the customers reported to it, read-only.
 */
public class BuilderCustomerList extends MyActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_single);
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的客户");
        findViewById(R.id.btn_option).setVisibility(View.GONE);
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        PostRequest request = createRequest();
        request.put("Rows", 15L);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ClientListAdapter.newInstance(request)).commitAllowingStateLoss();
    }

    protected PostRequest createRequest() {
        PostRequest request = RequestFactory.getInstance().getCustomerShowList(this);
        request.put("LouPanID", getIntent().getIntExtra("loupanId", 0));
        return request;
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
