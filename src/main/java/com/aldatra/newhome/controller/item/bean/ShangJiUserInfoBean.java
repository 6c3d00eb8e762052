/*
 * User data holder extending BaseBean that mixes two styles: eight public fields that are read and
 * written directly, and five private fields behind getters and setters.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class ShangJiUserInfoBean extends BaseBean {

    /**
     * These public fields have no accessors, so callers read and assign them directly, and nothing
     * checks what is written.
     */
    public String TouXiang;
    public String XingBie;
    public String ZhiWu;
    public String ChongYeNianXian;
    public String DianHua;
    public String FuWuXuanYan;
    public String UserName;
    /**
     * ID is a public int, so it reads as 0 until something assigns it.
     */
    public int ID;

    private int UserType;
    private String LoginName;

    /**
     * This field is named state in lowercase, unlike the other fields; its accessors are getState
     * and setState.
     */
    private int state;
    private int SysDaiLiID;
    private String SysDaiLiName;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public int getSysDaiLiID() {
        return SysDaiLiID;
    }

    public void setSysDaiLiID(int sysDaiLiID) {
        SysDaiLiID = sysDaiLiID;
    }

    public String getSysDaiLiName() {
        return SysDaiLiName;
    }

    public void setSysDaiLiName(String sysDaiLiName) {
        SysDaiLiName = sysDaiLiName;
    }
}
