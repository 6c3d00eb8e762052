package com.aldatra.newhome.controller.item;

/**
 * Latest version the server reports at login (GeRenXinXi versionCode/versionName).
 */
public class VersionInfo {
    public int versionCode;
    public String versionName;
}
