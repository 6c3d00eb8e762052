/*
 * Holds one profile payload: a download URL, an int IsBaoBeiJinRong, a MenDianName string, two
 * nested info beans, and a version code and name, each with a plain getter and setter. The nested
 * beans are kept by reference, so changes made through a returned UserInfoBean or
 * ShangJiUserInfoBean also reach this object.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class GeRenXinXiBean extends BaseBean {
    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        DownLoadUrl = downLoadUrl;
    }

    /**
     * Declared after its accessors, which Java allows; until setDownLoadUrl runs, getDownLoadUrl
     * returns null.
     */
    private String DownLoadUrl;
    private int IsBaoBeiJinRong;
    private UserInfoBean UserInfo;
    private String MenDianName;
    private ShangJiUserInfoBean ShangJiUserInfo;

    /**
     * Unlike the other fields, these two start with a lowercase letter; their getter and setter
     * names come out the same either way.
     */
    private int versionCode;
    private String versionName;

    public int getIsBaoBeiJinRong() {
        return IsBaoBeiJinRong;
    }

    public void setIsBaoBeiJinRong(int IsBaoBeiJinRong) {
        this.IsBaoBeiJinRong = IsBaoBeiJinRong;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public String getMenDianName() {
        return MenDianName;
    }

    public void setMenDianName(String MenDianName) {
        this.MenDianName = MenDianName;
    }

    public ShangJiUserInfoBean getShangJiUserInfo() {
        return ShangJiUserInfo;
    }

    public void setShangJiUserInfo(ShangJiUserInfoBean ShangJiUserInfo) {
        this.ShangJiUserInfo = ShangJiUserInfo;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
