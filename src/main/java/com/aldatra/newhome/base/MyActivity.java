package com.aldatra.newhome.base;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalvotia.base.BaseActivity;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;

/**
 * Base of the app's activities: the user's session, a one-shot location lookup and the message of a
 * failed request.
 */
public class MyActivity extends BaseActivity {
    protected UserSession session;
    protected AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(this);
    }

    /**
     * Looks the device up once. The callback gets ID "0" and the city when there is a fix (the
     * location itself is kept in the session), otherwise the error code and its text.
     */
    public void startLocation(final Callback callback) {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                locationClient.stopLocation();
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    session.setLocation(location);
                    callback.onComplete(new BaseNameBean("0", location.getCity()));
                } else {
                    callback.onComplete(new BaseNameBean("" + location.getErrorCode(), location.getErrorInfo()));
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * A failed request's message, or the app's network failure text when the server sent none.
     */
    protected void showRequestError(String message) {
        if (!StringUtils.isEmpty(message)) {
            showToast(message);
        } else {
            showToast(getString(R.string.request_obstruct));
        }
    }

        @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
