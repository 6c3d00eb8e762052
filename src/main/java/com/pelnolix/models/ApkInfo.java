package com.pelnolix.models;

/**
 * Update info of this app, parsed by Gson from the apkLogin reply's data; field names are the
 * JSON keys.
 */
public class ApkInfo {
    String appName;
    String packageName;
    String versionName;
    String versionCode;
    String downloadUrl;
    String logs;
    boolean forceUpdate;
    int state;

    public ApkInfo(String appName, String packageName, String versionName, String versionCode) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public int getState() {
        return state;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
