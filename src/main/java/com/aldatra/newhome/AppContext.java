/*
 * Sets up process-wide state when the app starts. init turns logging off, sets the page size to 15
 * and makes this object the singleton. It then asks the server for the app URL, installs the crash
 * handler and records the screen size and version. A successful URL fetch replaces
 * ApiConfig.baseUrl, sets appUrlLoaded and sets the cache path from the app key. loadCities treats
 * that cache path as its sign that the URL fetch is done, so cities can only be synced after that
 * success. Toasts go either through DialogHelper or through a lazily built main-thread Handler.
 */
package com.aldatra.newhome;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.conf.AppConfig;
import com.zalvotia.conf.BaseApplication;
import com.zalvotia.util.DialogHelper;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.NetworkRequest;
import com.zalvotia.util.ScreenUtils;
import com.zalvotia.util.StringUtils;
import com.pelnolix.util.CrashHandler;
import com.pelnolix.util.DeviceInfo;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.dao.model.Citys;
import com.aldatra.newhome.services.SyncService;

import java.util.List;

public class AppContext extends BaseApplication {

    public static boolean debugMode = false;
    /**
     * True only after the app URL request succeeds; a failed request sets it back to false, and
     * LogoActivity reads it to decide whether to load cities.
     */
    public static boolean appUrlLoaded = false;
    public static int versionCode;
    public static String versionName;
    /**
     * Set by init, or built by getInstance when init has not run yet.
     */
    static AppContext instance;
    CrashHandler crashHandler;
    private Handler handler;
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Text the main-thread handler shows for message what 1; it starts empty.
     */
    String toastText = "";

    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    @Override
    public void init() {
        DeviceInfo.getAppInfoJson(getBaseContext());
        AppConfig.getInstance().setPageSize(15L);
        LogUtil.enabled = false;
        // From here on getInstance returns this initialized object instead of creating a bare one.
        instance = this;
        // An empty otherMessage is passed through as the request's first argument.
        fetchAppUrl(getBaseContext(), "");
        crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        loadDeviceInfo();
    }

    /**
     * Reads the current display metrics into the size fields and the installed package's version
     * into the static fields.
     */
    public void loadDeviceInfo() {
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(getApplicationContext());
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        LogUtil.infoMessage("width:" + metrics.widthPixels + " |height:" + metrics.heightPixels);

        PackageManager pkm = getPackageManager();
        try {
            PackageInfo pkInfo = pkm.getPackageInfo(getPackageName(), 0);
            versionCode = pkInfo.versionCode;
            versionName = pkInfo.versionName;
            ApplicationInfo appInfo =
                    pkm.getApplicationInfo(pkInfo.packageName, PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so this failure is rethrown unchecked
            // instead of leaving the version fields unset.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前应用的单例
     */
    public static AppContext getInstance() {
        // An AppContext built here has not gone through init(), so crashHandler, the screen size
        // and the version fields keep their defaults.
        if (instance == null) {
            try {
                instance = new AppContext();
            } catch (Throwable throwable) {
                new Exception("don't find the necessary configuration file").printStackTrace();
            }
        }
        return instance;
    }


    /**
     * Sends a "Login" post with the name and password stored in UserSession; the caller's callback
     * gets the response.
     */
    public void login(String url, Activity mContext, HttpRequest.Callback callback) {
        UserSession s = UserSession.getInstance(this);
        PostRequest request = new PostRequest(mContext, "Login");
        request.putParam("LoginName", s.getLoginName());
        request.putParam("LoginPass", s.getLoginPassword());
        request.execute(url, callback);
    }

    /**
     * The context passed on the first call is captured by the handler and used for every later
     * toast, whatever context later calls pass.
     */
    public Handler getHandler(Context context) {
        initHandler(context);
        return handler;
    }

    public void initHandler(final Context context) {
        if (handler == null) {
            // Bound to the main looper, so a message sent from any thread shows its toast on the
            // UI thread.
            handler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Only what 1 is handled; any other message is ignored.
                        case 1:
                            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

            };
        }
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * init or getRootUrl appkey url
     */
    public void fetchAppUrl(Context mContext, final String otherMessage) {
        // The URL is built from the current baseUrl, which onSuccess overwrites, so a later call
        // goes to the server's returned base.
        NetworkRequest request = new NetworkRequest(mContext, ApiConfig.baseUrl + "App/GetAppUrl");
        // With no network it only shows a toast and returns, leaving appUrlLoaded unchanged.
        if (!request.isNetworkAvailable()) {
            showToast("网络是否开启");
            return;
        }
        request.execute(otherMessage, new NetworkRequest.ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.infoMessage(data);
                appUrlLoaded = true;
                // The response body itself becomes the new base URL and is also stored through
                // setBaseUrl.
                ApiConfig.baseUrl = data;
                ApiConfig.setBaseUrl(ApiConfig.baseUrl);
                // loadCities checks this cache path to tell whether the URL has been fetched.
                AppConfig.getInstance().setCachePath(ApiConfig.appKey);
            }

            @Override
            public boolean isSuccess(String data) {
                // Boolean.valueOf is true only for "true" in any case, so a missing or other
                // success value counts as failure.
                return Boolean.valueOf(JsonUtils.getField(data, "success"));
            }

            @Override
            public void onFailure(int code, String message) {
                appUrlLoaded = false;
                showToast(getString(R.string.server_error));
            }
        });
    }

    public void showToast(String message) {
        DialogHelper.getInstance().showToast(this, message);
    }


    public void loadCities(final Context context) {
        // An empty cache path means fetchAppUrl has not succeeded, so nothing is requested.
        if (StringUtils.isEmpty(AppConfig.getInstance().getCachePath())) {
            LogUtil.infoMessage("getRootUrl isnull");
        } else {
            RequestFactory.getInstance().getDistrictList
                    (context, "").execute("", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String data) {
                    LogUtil.infoMessage(data);
                    // Only the payload returned by JsonUtils.getData is parsed, as a list of
                    // Citys.
                    List<Citys> cities = new Gson().fromJson
                            (JsonUtils.getData(data), new TypeToken<List<Citys>>() {
                            }.getType());
                    SyncService.syncCities(context, cities, true);

                }

                @Override
                public void onFail(int code, String message) {

                }
            });
        }
    }
}
