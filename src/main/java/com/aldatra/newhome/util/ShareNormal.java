package com.aldatra.newhome.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelnolix.wxapi.WXApiHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Share panel: sends the page in the extras (title, remark, webpageUrl) to WeChat friends or
 * moments. With is_broadcast set, a sent share is announced on "jason.broadcast.action".
 */
public class ShareNormal extends Activity implements View.OnClickListener {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXApiHelper.APP_ID, false);
        api.registerApp(WXApiHelper.APP_ID);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, "微信好友", SendMessageToWX.Req.WXSceneSession);
        addButton(layout, "朋友圈", SendMessageToWX.Req.WXSceneTimeline);
        addButton(layout, "取消", -1);
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, int scene) {
        Button button = new Button(this);
        button.setText(text);
        button.setTag(scene);
        button.setOnClickListener(this);
        layout.addView(button);
    }

    @Override
    public void onClick(View v) {
        int scene = (Integer) v.getTag();
        if (scene >= 0 && share(scene) && getIntent().getBooleanExtra("is_broadcast", false)) {
            sendBroadcast(new Intent("jason.broadcast.action").putExtra("shared", true));
        }
        finish();
    }

    private boolean share(int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = getIntent().getStringExtra("webpageUrl");
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = page;
        msg.title = getIntent().getStringExtra("title");
        msg.description = getIntent().getStringExtra("remark");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }
}
