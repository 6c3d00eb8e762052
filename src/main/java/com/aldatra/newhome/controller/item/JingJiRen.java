/*
 * Data holder extending BaseBean whose ten private fields are each reached only through a get/set
 * pair, with no checks, defaults or conversion in between.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class JingJiRen extends BaseBean {
    /**
     * JingJiRenID and UserID are the only int fields and read 0 until set. Every other value is a
     * String that stays null until its setter runs.
     */
    private int JingJiRenID;
    private int UserID;
    private String JingJiRenName;
    private String JingJiRenDianHua;
    private String JingJiRenXingBie;
    private String DaiLiName;
    private String DaiLiDianHua;
    private String LastShuoMing;
    /**
     * RegTime is kept as a raw String, so any date handling must parse it in the caller.
     */
    private String RegTime;
    /**
     * State is a String here, unlike the int State in BaoBeiBuilderItem, so the numeric checks
     * there do not apply to it.
     */
    private String State;

    /**
     * Setter parameters share the field names, so this is required on the left side of each
     * assignment.
     */
    public void setJingJiRenID(int JingJiRenID) {
        this.JingJiRenID = JingJiRenID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public void setJingJiRenName(String JingJiRenName) {
        this.JingJiRenName = JingJiRenName;
    }

    public void setJingJiRenDianHua(String JingJiRenDianHua) {
        this.JingJiRenDianHua = JingJiRenDianHua;
    }

    public void setJingJiRenXingBie(String JingJiRenXingBie) {
        this.JingJiRenXingBie = JingJiRenXingBie;
    }

    public void setDaiLiName(String DaiLiName) {
        this.DaiLiName = DaiLiName;
    }

    public void setDaiLiDianHua(String DaiLiDianHua) {
        this.DaiLiDianHua = DaiLiDianHua;
    }

    public void setLastShuoMing(String LastShuoMing) {
        this.LastShuoMing = LastShuoMing;
    }

    public void setRegTime(String RegTime) {
        this.RegTime = RegTime;
    }

    public void setState(String State) {
        this.State = State;
    }

    public int getJingJiRenID() {
        return JingJiRenID;
    }

    public int getUserID() {
        return UserID;
    }

    public String getJingJiRenName() {
        return JingJiRenName;
    }

    public String getJingJiRenDianHua() {
        return JingJiRenDianHua;
    }

    public String getJingJiRenXingBie() {
        return JingJiRenXingBie;
    }

    public String getDaiLiName() {
        return DaiLiName;
    }

    public String getDaiLiDianHua() {
        return DaiLiDianHua;
    }

    public String getLastShuoMing() {
        return LastShuoMing;
    }

    public String getRegTime() {
        return RegTime;
    }

    public String getState() {
        return State;
    }
}
