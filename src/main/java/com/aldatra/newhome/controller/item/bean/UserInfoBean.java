/*
 * Carries a user's profile, mixing public fields read and written directly with private fields
 * behind accessors. It derives two values: the ChongYeNianXian text as an int, and a full avatar
 * address built from ApiConfig.IMAGE_URL.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.util.StringUtils;
import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.config.ApiConfig;

public class UserInfoBean extends BaseBean {
    public String ChongYeNianXian;
    public String XingBie;

    public int getJueShe() {
        return JueShe;
    }

    public void setJueShe(int jueShe) {
        JueShe = jueShe;
    }

    private int JueShe;

    public String FuWuXuanYan;
    public String TouXiang;
    public int ID;
    public String UserName;
    public String DianHua;
    public String ZhiWu;

    public int getCongYeNianXian() {
        // Returns 0 when StringUtils.isEmpty reports the field empty, before any parse is tried.
        if (StringUtils.isEmpty(ChongYeNianXian))
            return 0;
        // Integer.valueOf throws NumberFormatException for text that is not a plain integer; "5"
        // gives 5, while "5y" throws, and nothing here catches it.
        return Integer.valueOf(ChongYeNianXian);
    }

    public String getAvatar() {
        if (StringUtils.isEmpty(TouXiang))
            return "";
        // Plain concatenation: a TouXiang of a/b.jpg yields IMAGE_URL followed directly by
        // a/b.jpg, with no separator added.
        return ApiConfig.IMAGE_URL + TouXiang;
    }

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private int UserType;

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    private String LoginName;

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    private int SysDaiLiID;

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

    private String SysDaiLiName;
}
