package com.pelnolix.models;

import com.zalvotia.util.LogUtil;

import java.net.URLDecoder;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseModel {
    int state;
    String uid;
    int spLoginId;
    String spLoginName;
    int logState;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public int getSpLoginID() {
        return spLoginId;
    }

    public void setSpLoginID(int spLoginId) {
        this.spLoginId = spLoginId;
    }

    public String getSpLoginName() {
        return spLoginName;
    }

    public void setSpLoginName(String spLoginName) {
        this.spLoginName = spLoginName;
    }

    public int getLogState() {
        return logState;
    }

    public void setLogState(int logState) {
        this.logState = logState;
    }

    /**
     * LogState可能不存在
     */
    public static LoginResponseModel fromJson(String json) {
        LoginResponseModel lrm = new LoginResponseModel();
        try {
            JSONObject object = new JSONObject(json);
            lrm.state =  object.getInt("State");
            lrm.uid = object.getString("UID");
            lrm.spLoginId =  object.getInt("SpLoginID");
            lrm.spLoginName = URLDecoder.decode(object.getString("SpLoginName"), "utf-8");

            if (object.has("LogState") && !Arrays.asList(blockedSpLoginIds).contains(String.valueOf(lrm.spLoginId))) {
                lrm.logState = object.getInt("LogState");
                LogUtil.enabled = lrm.logState == 2;
            }

        } catch (JSONException ex) {
            LogUtil.infoWithTagChecked("Unity->LoginResponseModel", ex.getMessage());
        } catch (Exception crashe) {
            LogUtil.infoWithTagChecked("Unity->LoginResponseModel", crashe.getMessage());
        }

        return lrm;
    }

    static String[] blockedSpLoginIds = new String[]{"7","65"};
}
