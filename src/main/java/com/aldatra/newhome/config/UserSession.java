/*
 * Keeps the signed-in user's state: the server's user-info JSON is committed to default
 * SharedPreferences and parsed with Gson into cached beans, lists and lookups. Login name,
 * password, agreement text and APK update info sit under their own preference keys. One static
 * instance is shared through getInstance, and the update methods read through that instance.
 * Getters return the in-memory copies set by parseUserInfo, so these stay unset until the
 * constructor or saveUserInfo has parsed data; profile setters change only the cached
 * UserInfoBean, not the stored JSON.
 */
package com.aldatra.newhome.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.pelnolix.models.ApkInfo;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.ResponseParser;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.OrderStateItem;
import com.aldatra.newhome.controller.item.VersionInfo;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.item.bean.GeRenXinXiBean;
import com.aldatra.newhome.controller.item.bean.ShangJiUserInfoBean;
import com.aldatra.newhome.controller.item.bean.UserBean;
import com.aldatra.newhome.controller.item.bean.UserInfoBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSession {
    private Context context;
    private SharedPreferences prefs;
    /**
     * Obtained once in the constructor and reused for every write; each save calls commit, so
     * writes are synchronous.
     */
    private SharedPreferences.Editor prefsEditor;

    private UserInfoBean userInfo;
    private GeRenXinXiBean personalInfo;
    private ShangJiUserInfoBean shangJiUserInfo;
    private String storeName;
    private String downloadUrl;
    private UserBean userBean;

    public void saveShangJiUserInfo(ShangJiUserInfoBean shangJiUserInfo) {
        this.shangJiUserInfo = shangJiUserInfo;
    }

    public GeRenXinXiBean getPersonalInfo() {
        return personalInfo;
    }

    public List<AreaItem> getHomeServiceTypes() {
        return homeServiceTypes;
    }

    private List<AreaItem> homeServiceTypes;
    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    private AMapLocation location;

    public void setDistrict(BaseNameBean district) {
        this.district = district;
    }

    private BaseNameBean district;

    public BaseNameBean getDistrict() {
        return district;
    }

    private List<AreaItem> areaList;

    public List<AreaItem> getAreaList() {
        return areaList;
    }
    private List<HouseTypeItem> houseTypeList;
    private List<OrderStateItem> orderStates;
    private List<AreaItem> districtList;
    private ApkInfo apkInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    private VersionInfo versionInfo;

    /**
     * Sets the district in memory before the request, so it changes even if the server call fails.
     * On success the response's data array replaces districtList and its Tabs field replaces the
     * user bean's tabs; a JSON error is only printed.
     */
    public void switchCity(Activity activity, final BaseNameBean district) {
        this.district = district;
        RequestFactory.getInstance().updateUserCity(activity, district.getID()).execute(activity.getString(R.string.switch_city), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.infoMessage(s);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    districtList = new Gson().fromJson(jsonObject.getString("data"),
                            new TypeToken<List<AreaItem>>() {
                            }.getType());
                    List<Integer> houseTypeTabs = new Gson().fromJson(JsonUtils.getField(s,"Tabs"),
                            new TypeToken<List<Integer>>(){}.getType());
                    userBean.setTabs(houseTypeTabs);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int result, String msg) {
                AppContext.getInstance().showToast(ResponseParser.getMessage(msg));
            }
        });
    }


    private static UserSession instance;

    /**
     * Reads the saved userInfo JSON at once, so a session built after a login already has its
     * cached beans, while an empty value leaves them unset. versionInfo starts as a fresh
     * VersionInfo so that parseUserInfo can fill its fields.
     */
    public UserSession(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        this.versionInfo = new VersionInfo();
        String userInfoString = prefs.getString("userInfo", "");
        parseUserInfo(userInfoString);
    }

    public static UserSession getInstance(Context context) {
        // A new session replaces the shared one only when none exists or its preferences are
        // unset; otherwise the given context is ignored and the first one is kept.
        if (instance == null || instance.prefs == null || instance.prefsEditor == null) {
            instance = new UserSession(context);
        }
        return instance;
    }

    /**
     * Commits the raw JSON first, then refreshes the in-memory fields from the same string.
     */
    public void saveUserInfo(String userInfo) {
        prefsEditor.putString("userInfo", userInfo);
        prefsEditor.commit();
        parseUserInfo(userInfo);
    }

    /**
     * An empty string is skipped and earlier cached values stay. Otherwise every cached field
     * comes from the one UserBean: personal info, user info, store name, download URL, superior
     * info, areas, house types, order states, version code and name, district, district list and
     * home service types. getGeRenXinXi must be non-null for this to work.
     */
    private void parseUserInfo(String userInfo) {
        if (!StringUtils.isEmpty(userInfo)) {
            UserBean userBean = new Gson().fromJson(userInfo, UserBean.class);

            setUserBean(userBean);
            personalInfo = userBean.getGeRenXinXi();
            this.userInfo = userBean.getGeRenXinXi().getUserInfo();

            storeName = userBean.getGeRenXinXi().getMenDianName();
            downloadUrl = userBean.getGeRenXinXi().getDownLoadUrl();

            shangJiUserInfo = userBean.getGeRenXinXi().getShangJiUserInfo();
            areaList = userBean.getQuYuList();
            houseTypeList = userBean.getHuXingTag();
            orderStates = userBean.getMaiFangRunningState();
            versionInfo.versionCode = userBean.getGeRenXinXi().getVersionCode();
            versionInfo.versionName = userBean.getGeRenXinXi().getVersionName();
            district = userBean.getDiQu();
            districtList = userBean.getDiQuList();
            homeServiceTypes = userBean.getJiaZhengType();
        }
    }

    public int getUserId() {
        return userInfo.ID;
    }

    /**
     * True once user info has been parsed, until logout.
     */
    public boolean isLoggedIn() {
        return userInfo != null;
    }

    /**
     * Searches districtList by ID in order; an id with no match returns a fixed fallback label.
     */
    public String getAreaName(int areaId) {
        for (int i = 0; i < districtList.size(); i++) {
            if (districtList.get(i).ID == areaId) {
                return districtList.get(i).Name;
            }
        }
        return "全部区域";
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public ShangJiUserInfoBean getShangJiUserInfo() {
        return shangJiUserInfo;
    }

    public String getCompany() {
        return storeName;
    }

    /**
     * Clears all default preferences, including saved credentials, agreement and APK info, but
     * resets only userInfo in memory, so the other cached fields keep their values.
     */
    public void logout() {
        prefsEditor.clear();
        prefsEditor.commit();
        userInfo = null;
    }

    public String getAvatar() {
        return userInfo == null ? "" : userInfo.getAvatar();
    }

    public void setSeniority(int workYears) {
        userInfo.ChongYeNianXian = "" + workYears;
    }

    public void setXingBie(String gender) {
        userInfo.XingBie = gender;
    }

    public void saveUserName(String userName) {
        userInfo.UserName = userName;
    }

    /**
     * Reads the field's current text and commits it at once; savePassword and saveLoginName take
     * the EditText, not a string.
     */
    public void savePassword(EditText password) {
        prefsEditor.putString("loginPass", password.getText().toString());
        prefsEditor.commit();
    }

    public void saveLoginName(EditText loginName) {
        prefsEditor.putString("loginName", loginName.getText().toString());
        prefsEditor.commit();
    }

    public String getLoginName() {
        return prefs.getString("loginName", "");
    }

    public String getLoginPassword() {
        return prefs.getString("loginPass", "");
    }

    public void setXuanYan(String serviceDeclaration) {
        this.userInfo.FuWuXuanYan = serviceDeclaration;
    }

    /**
     * Uses the same ordered ID lookup as getAreaName, but over orderStates and with its own
     * fallback label.
     */
    public String getOrderStateName(int selectedOrderStateId) {
        for (int i = 0; i < orderStates.size(); i++) {
            if (orderStates.get(i).ID == selectedOrderStateId) {
                return orderStates.get(i).Name;
            }
        }
        return "未知区域";
    }

    public List<AreaItem> getDistrictList() {
        return districtList;
    }

    public void setAvatar(String avatar) {
        this.userInfo.TouXiang = avatar;
    }

    public String getAgreement() {
        return prefs.getString("xieyi", "");
    }

    /**
     * Only the xieyi field of the response is stored; if it is missing, the JSONException is
     * printed and the stored agreement stays unchanged.
     */
    public void saveAgreement(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            prefsEditor.putString("xieyi", jsonObject.getString("xieyi"));
            prefsEditor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Keeps the object in memory and the raw JSON in preferences, so getApkInfo can rebuild it
     * after a restart.
     */
    public void saveApkInfo(String json, ApkInfo apkInfo) {
        this.apkInfo = apkInfo;
        prefsEditor.putString("apkInfo", json);
        prefsEditor.commit();
    }

    /**
     * Returns the cached object if one is set; otherwise it parses the stored JSON. When nothing
     * is stored, it builds an ApkInfo from the shared instance's personal info: version name,
     * version code as text and download URL, not forced, with empty logs. Returns null only when
     * there is neither stored JSON nor personal info, and the result is cached for later calls.
     */
    public ApkInfo getApkInfo() {
        String apkInfoString = prefs.getString("apkInfo", "");
        if (apkInfo != null) {
            return apkInfo;
        }
        apkInfo = new Gson().fromJson(apkInfoString, ApkInfo.class);
        if(apkInfo != null){
            LogUtil.infoMessage(apkInfo.isForceUpdate() + "...");
            apkInfo.setDownloadUrl(apkInfo.getDownloadUrl());
            return apkInfo;
        } else{
            // 没有保存的更新信息时，用登录返回的版本信息构造
            GeRenXinXiBean geRenXinXiBean = instance.getPersonalInfo();
            if (geRenXinXiBean == null) {
                return null;
            }
                apkInfo = new ApkInfo("新房天下", ApiConfig.packageName,
                        geRenXinXiBean.getVersionName(),
                        geRenXinXiBean.getVersionCode() + "");
                apkInfo.setDownloadUrl(geRenXinXiBean.getDownLoadUrl());
                apkInfo.setForceUpdate(false);
                apkInfo.setLogs("");
            return apkInfo;
        }
    }

    /**
     * Returns null when there is no APK info or its version code is empty. When the session's
     * version code is lower than the APK's, it reports the APK's version and URL; otherwise it
     * reports the session's own code and downloadUrl. Example: a session code of 12 and an APK
     * code of "14" give version "14" with the APK URL.
     */
    public UpdateInfo getUpdateInfo(){
        UserSession userSession = instance;
        if(userSession.getApkInfo() != null && !StringUtils.isEmpty(userSession.getApkInfo().getVersionCode())) {
            if (userSession.getVersionInfo().versionCode < Integer.valueOf(userSession.getApkInfo().getVersionCode())) {
                return new UpdateInfo(userSession.getApkInfo().getVersionCode(),userSession.getApkInfo().getDownloadUrl());
            } else {
                return new UpdateInfo(""+ userSession.getVersionInfo().versionCode,userSession.getDownloadUrl());
            }
        }
        return null;
    }

    /**
     * Unlike getUpdateInfo, equal codes also return the saved APK info. When the session's code is
     * higher, a new ApkInfo is built from the app name, package name, session version name and
     * AppContext.versionCode. Its version code is then overwritten with the session's, and its URL
     * is set to the session download URL.
     */
    public ApkInfo getUpdateApkInfo(){
        UserSession userSession = instance;
        if(userSession.getApkInfo() != null && !StringUtils.isEmpty(userSession.getApkInfo().getVersionCode())) {
            if (userSession.getVersionInfo().versionCode <= Integer.valueOf(userSession.getApkInfo().getVersionCode())) {
                return userSession.getApkInfo();
            } else {
                ApkInfo apkInfo = new ApkInfo(context.getResources().getString(R.string.app_name),
                        context.getPackageName(), userSession.getVersionInfo().versionName,
                        "" + AppContext.versionCode);
                apkInfo.setDownloadUrl(userSession.getDownloadUrl());
                apkInfo.setVersionCode(userSession.getVersionInfo().versionCode+"");
                return apkInfo;
            }
        }
        return null;
    }

    /**
     * Holds the version text and download URL returned by getUpdateInfo, which the login screen
     * reads for its QR code dialog.
     */
    public static class UpdateInfo{
        String version;
        String downloadUrl;

        public String getVersion() {
            return version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public UpdateInfo(String version, String downloadUrl){
            this.version = version;
            this.downloadUrl = downloadUrl;
        }
    }

}
