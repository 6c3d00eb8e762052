/*
 * Wraps the WeChat SDK for one activity. The constructor creates the API object with APP_ID,
 * registers the app, and then passes the activity's launch intent to the given handler so the SDK
 * can deliver its callbacks there. sendText builds a text message and sends it to the timeline
 * scene. The two checks report whether the app is installed and whether its API level allows
 * timeline sharing.
 */
package com.pelnolix.wxapi;

import android.app.Activity;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class WXApiHelper {

	private IWXAPI api;
	private Activity activity = null;
	/**
	 * Mutable static fields; APP_ID must be set before a helper is built because initApi reads it.
	 */
	public static String APP_ID = "YOUR_WECHAT_APP_ID";
	public static String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

	

	public WXApiHelper(Activity activity,IWXAPIEventHandler handler) {
		this.activity = activity;
		initApi();
		// initApi must run first, because handleIntent uses the api it creates.
		handleIntent(handler);
	}

	private void initApi() {
		api = WXAPIFactory.createWXAPI(this.activity, APP_ID, false);
		api.registerApp(APP_ID);
	}

	private void handleIntent(IWXAPIEventHandler handler) {
		api.handleIntent(this.activity.getIntent(), handler);
	}

	public void sendText(String text) {
		WXTextObject textObject = new WXTextObject();
		textObject.text = text;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObject;
		msg.description = text;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The id is "text" followed by the current milliseconds, so two sends in the same
		// millisecond get the same id.
		req.transaction = this.buildTransactionId("text");
		req.message = msg;
		// 场景, 分享到朋友圈
		req.scene = SendMessageToWX.Req.WXSceneTimeline;

		// 调用SDK接口向微信发送消息
		api.sendReq(req);

	}

	private String buildTransactionId(String type) {
		return type + System.currentTimeMillis();
	}

	public boolean isWXAppInstalled() {
		return api.isWXAppInstalled();
	}

	private int getSupportApi() {
		return api.getWXAppSupportAPI();
	}

	public boolean isTimelineSupported() {
		// The SDK's reported support level is compared as a signed int against this fixed
		// threshold.
		return this.getSupportApi() >= 0x21020001;
	}
}
