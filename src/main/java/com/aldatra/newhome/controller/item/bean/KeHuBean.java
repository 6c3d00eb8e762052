/*
 * Stores scalar values and a list of KeHuDianHuaBean entries behind plain getters and setters,
 * with no checks and no copying.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class KeHuBean extends BaseBean {
    /**
     * ID is public, so it can be changed directly as well as through setID; both paths reach the
     * same field.
     */
    public int ID;
    private String UserName;
    private String XingBie;
    private List<KeHuDianHuaBean> KeHuDianHua;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getXingBie() {
        return XingBie;
    }

    public void setXingBie(String XingBie) {
        this.XingBie = XingBie;
    }

    public List<KeHuDianHuaBean> getKeHuDianHua() {
        return KeHuDianHua;
    }

    public void setKeHuDianHua(List<KeHuDianHuaBean> KeHuDianHua) {
        this.KeHuDianHua = KeHuDianHua;
    }
}
