/*
 * Splash screen shown while startup work runs. onCreate starts a location lookup and loads cities
 * if the app URL is already known. It then fades the title in over five seconds and, when the fade
 * ends, opens Login and closes itself. The location callback logs in with LoginManager and stores
 * the returned ApkInfo. That state sets the crash handler mode and can turn logging on. The login
 * runs apart from the animation, so Login may open before it answers.
 */
package com.aldatra.newhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.NetworkRequest;
import com.zalvotia.util.StringUtils;
import com.pelnolix.base.LoginManager;
import com.pelnolix.models.AMapLoc;
import com.pelnolix.models.ApkInfo;
import com.aldatra.newhome.activity.Login;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;

import org.json.JSONException;

/**
 * 加载画面
 */
public class LogoActivity extends MyActivity {

    /**
     * Receives the location result; it casts to BaseNameBean, and an ID of "0" means the session's
     * location is used.
     */
    Callback locationCallback = new Callback() {
        @Override
        public void onComplete(BaseBean obj) {
            BaseNameBean bean = (BaseNameBean) obj;
            // Any ID other than "0" logs in with a 0,0 location and no position text.
            AMapLoc aMapLoc = new AMapLoc(0d, 0d);
            if (bean.getID().equals("0")) {
                aMapLoc = new AMapLoc(
                        session.getLocation().getLatitude(),
                        session.getLocation().getLongitude()
                );
                // The position text is city, district, street and street number joined by single
                // spaces.
                aMapLoc.setPosition(StringUtils.join(" ", new String[]{
                        session.getLocation().getCity(),
                        session.getLocation().getDistrict(),
                        session.getLocation().getStreet(),
                        session.getLocation().getStreetNum()
                }));
            }
            try {
                LoginManager.getInstance().login(LogoActivity.this, aMapLoc, new NetworkRequest.ResponseCallback() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtil.infoWithTagChecked("and->>", data);
                        ApkInfo apkInfo = new Gson().fromJson(data, ApkInfo.class);
                        session.saveApkInfo(data, apkInfo);
                        // State 3 gives crash handler mode 1; any other state gives mode 0.
                        AppContext.getInstance().getCrashHandler().setMode(apkInfo.getState() == 3 ? 1 : 0);
                        // State 2 turns on logging, which AppContext.init turned off.
                        if (apkInfo.getState() == 2) {
                            LogUtil.enabled = true;
                        }
                    }

                    @Override
                    public boolean isSuccess(String data) {
                        return JsonUtils.isSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        LogUtil.infoMessage("code-->" + code);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
    int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_logo);
        TextView logoView = (TextView) findViewById(R.id.tv_title);

        startLocation(locationCallback);

        AlphaAnimation fadeIn = new AlphaAnimation(0.1f, 1.0f);

        // The title goes from 10% to full opacity over 5000 ms, which sets how long the splash
        // stays.
        fadeIn.setDuration(5000);

        // If the URL request is still pending or failed, cities are not loaded here.
        if (AppContext.appUrlLoaded) {
            LogUtil.infoMessage("initCitiesData first");
            AppContext.getInstance().loadCities(this);
        }

        logoView.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Intent intent = new Intent();
                intent.setClass(LogoActivity.this, Login.class);
                startActivity(intent);

                // Finishing keeps the back button from returning to the splash.
                finish();
            }
        });
    }


}
