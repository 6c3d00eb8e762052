/*
 * An activity that shares text through WeChat and closes itself once the SDK answers. onCreate
 * builds a helper that registers this activity as the SDK's event handler. It stops if the app is
 * missing or cannot share to the timeline, and otherwise shares the "info" extra when the "type"
 * extra is 1. shareText records this activity in a static field before sending. onResp maps the
 * result code to an error name, then finishes this activity and the recorded one.
 */
package com.pelnolix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zalvotia.util.LogUtil;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.Random;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private WXApiHelper helper = null;
	/**
	 * Static, so it outlives the instance: shareText sets it and onResp finishes it and clears it.
	 */
	private static Activity pendingActivity = null;

	public int requestId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// A random id labels this instance's log lines so separate launches can be told apart.
		requestId = new Random().nextInt();
		LogUtil.errorMessage("WXEntryActivity onCreate " + requestId);
		
		// The field starts null on each new instance, so a helper is always built here.
		if (helper == null) {
			helper = new WXApiHelper(this, this);
		}

		if (!helper.isWXAppInstalled()) {
			this.showError("WX_NOT_INSTALLED");
			finish();
		} else if (!helper.isTimelineSupported()) {
			this.showError("VERSION_NOT_SUPPORT_SHARE");
			finish();
		} else {
			// The launching intent must carry extras; a null bundle would throw on the next line.
			Bundle bundle = this.getIntent().getExtras();

			// Any type other than 1 sends nothing and leaves the activity open.
			switch (bundle.getInt("type")) {
			case 1:
				String info = bundle.getString("info");
				this.shareText(info);
				break;
			}
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.errorMessage("onNewIntent");
	}

	private void showError(String code) {

	}

	@Override
	public void onReq(BaseReq req) {
		LogUtil.errorMessage(requestId + " >>>>>>>>>>>>>>>>>>>>>>>>>onReq "
				+ req.getType());
		switch (req.getType()) {
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.errorMessage(requestId + " >>>>>>>>>>>>>>>>>>>>>>>>>onResp "
				+ resp.errCode);
		switch (resp.errCode) {
		// Denied authorization and user cancellation get their own codes; every other non-OK code
		// is reported as ERR_DEFAULT.
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			this.showError("ERR_AUTH_DENIED");
			break;
		case BaseResp.ErrCode.ERR_OK:
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			this.showError("ERR_USER_CANCEL");
			break;

		default:
			this.showError("ERR_DEFAULT");
			break;
		}
		// Finishes this instance and then the one that called shareText; clearing the static makes
		// sure the second finish happens only once.
		finish();
		if (pendingActivity != null) {
			pendingActivity.finish();
			pendingActivity = null;
		}
	}

	public void shareText(String info) {
		pendingActivity = this;
		helper.sendText(info);
	}
}
