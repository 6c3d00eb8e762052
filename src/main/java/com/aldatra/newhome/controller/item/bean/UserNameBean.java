/*
 * Holds a user's ID, UserName, XingBie and DianHua in private fields with one setter and one
 * getter each, and no other logic.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class UserNameBean extends BaseBean{

    /**
     * An int, so an unset ID reads as 0 rather than null, unlike the three String fields.
     */
    private int ID;
    private String UserName;
    private String XingBie;
    private String DianHua;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setXingBie(String XingBie) {
        this.XingBie = XingBie;
    }

    public void setDianHua(String DianHua) {
        this.DianHua = DianHua;
    }

    public int getID() {
        return ID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getXingBie() {
        return XingBie;
    }

    public String getDianHua() {
        return DianHua;
    }
}
