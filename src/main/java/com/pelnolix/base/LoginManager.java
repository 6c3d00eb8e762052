package com.pelnolix.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.NetworkRequest;
import com.zalvotia.util.NetworkUtils;
import com.pelnolix.util.DeviceInfo;
import com.pelnolix.models.AMapLoc;
import com.pelnolix.models.SdkBaseConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {

    static LoginManager instance;
    Activity activity;
    NetworkRequest.ResponseCallback callback;
    Handler handler;
    boolean wifiConnected = false;

    NetworkRequest.ResponseCallback defaultCallback = new NetworkRequest.ResponseCallback() {
        @Override
        public void onSuccess(String s) {
            LogUtil.infoMessage(s);
        }

        @Override
        public void onFailure(int i, String s) {
            LogUtil.infoMessage(s);
        }

        @Override
        public boolean isSuccess(String s) {
            return JsonUtils.isSuccess(s);
        }
    };

    void requestApkLogin(JSONObject jsonObject) {
        NetworkRequest apiRequest = new NetworkRequest(activity, SdkBaseConfig.base_url + "/WebApp/apkLogin");
        apiRequest.setParams(jsonObject);
        if (callback != null)
            apiRequest.execute("", callback);
        else
            apiRequest.execute("", null);
    }

    void requestUserLogin(JSONObject jsonObject) {
        NetworkRequest apiRequest = new NetworkRequest(activity, SdkBaseConfig.base_url + "/WebApp/userLogin");
        apiRequest.setParams(jsonObject);
        apiRequest.execute("", null);
    }

    public void login(Context context, AMapLoc location, NetworkRequest.ResponseCallback callback) throws JSONException {
        activity = (Activity) context;
        this.callback = callback;

        if (handler == null) {
            handler = new MessageHandler();
        }

        JSONObject jsonObject = buildLoginParams(context);
        if (location != null) {
            jsonObject.put("location", new Gson().toJson(location));
        }

        Message msg = new Message();
        msg.what = 1;
        msg.obj = jsonObject;
        handler.sendMessage(msg);
    }

    public JSONObject buildLoginParams(Context context){
        activity = (Activity) context;

        JSONObject jsonObject = null;
        try {
            Map<String, String> map = DeviceInfo.parseKeyValuePairs(DeviceInfo.getWifiInfo(context), "\n", "：");

            jsonObject = new JSONObject(DeviceInfo.getAppInfoJson(context));
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("isDouble", com.pelnolix.utils.device.DeviceInfo.getInstance(context).isDualSim());

            String networkType = NetworkUtils.getNetworkType(context);
            if (!"WIFI".equals(networkType)) {
                jsonObject.put("netName", networkType);
                jsonObject.put("netType", networkType);
            } else {
                jsonObject.put("netName", map.get("ssid"));
                jsonObject.put("netType", "WIFI");
                wifiConnected = true;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException crashex) {
            crashex.printStackTrace();
        }

        return jsonObject;
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            try {
                instance = new LoginManager();
            } catch (Throwable ex) {
                new Exception("don't find the necessary configuration file").printStackTrace();
            }
        }
        return instance;
    }

    public boolean isWifiConnected() {
        return wifiConnected;
    }

    private class MessageHandler extends android.os.Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    requestApkLogin((JSONObject) msg.obj);
                    break;

                case 2:
                    requestUserLogin((JSONObject) msg.obj);
                    break;
            }
        }

    }
}
