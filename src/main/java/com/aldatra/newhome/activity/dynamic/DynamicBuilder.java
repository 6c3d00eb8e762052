/*
 * Shows a screen that hosts a fragment listing items from a "GetDongTaiList" post request. The
 * request is built from the launching intent's id extras and passed to
 * DynamicFragment2.newInstance.
 */
package com.aldatra.newhome.activity.dynamic;

import android.os.Bundle;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.fragment.DynamicFragment2;

public class DynamicBuilder extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_builder);

        setTitleText("楼盘动态");
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, DynamicFragment2.newInstance(buildRequest())).commit();
    }

    private PostRequest buildRequest() {
        int loupanId = getIntent().getIntExtra("loupanId", 0);
        PostRequest postRequest = new PostRequest(this, "GetDongTaiList");
        // A loupanId of 0, which is also the result when the extra is absent, makes the request
        // filter by DiZhangFangID instead, and that value itself defaults to 0. Otherwise only
        // LouPanID is sent.
        if (loupanId == 0) {
            postRequest.put("DiZhangFangID", getIntent().getIntExtra("diZhangFangId", 0));
        } else {
            postRequest.put("LouPanID", loupanId);
        }

        return postRequest;
    }


}
