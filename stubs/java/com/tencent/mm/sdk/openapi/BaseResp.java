// Stands in for the old WeChat SDK's BaseResp: WeChat's answer, carried back in an Intent's extras.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    static final String KEY_TYPE = "_wxapi_resp_type";
    static final String KEY_ERR_CODE = "_wxapi_resp_errcode";

    public int errCode;

    public abstract int getType();

    /** Writes this response into extras, the way WeChat hands it back to the app. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
    }
}
