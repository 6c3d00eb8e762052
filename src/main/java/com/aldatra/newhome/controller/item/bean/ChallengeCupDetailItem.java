/*
 * Holds one detail record as plain mutable state: thirteen private fields, each read and written
 * only through its own getter and setter. No method checks a value, derives one field from another
 * or links fields together.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

/**
 * 挑战杯详情
 */
public class ChallengeCupDetailItem extends BaseBean{
    /**
     * Until a setter runs, int fields read 0, double fields 0.0 and String fields null, so a
     * getter cannot tell an unset value from a real zero.
     */
    private int TotalNumber;
    private String KeHuName;
    private String KeHuDianHua;
    private String KeHuAddress;
    /**
     * BaoBeiTime is kept as a String, so no date parsing or format check happens here; any
     * comparison of times is left to the caller.
     */
    private String BaoBeiTime;
    private int ID;
    private String StateName;
    /**
     * The three totals are double while DingJin is int, so a fractional value headed for
     * setDingJin needs an explicit cast or rounding by the caller.
     */
    private double TotalAmount;
    private double TotalYongJin;
    private String JingJiRenName;
    /**
     * IsDaoChang is an int, not a boolean; the bean accepts any int and gives no meaning to
     * particular values.
     */
    private int IsDaoChang;
    private double TotalNoYongJin;
    private int DingJin;


    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public int getIsDaoChang() {
        return IsDaoChang;
    }

    public void setIsDaoChang(int isDaoChang) {
        IsDaoChang = isDaoChang;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getKeHuDianHua() {
        return KeHuDianHua;
    }

    public void setKeHuDianHua(String keHuDianHua) {
        KeHuDianHua = keHuDianHua;
    }

    public String getKeHuName() {
        return KeHuName;
    }

    public void setKeHuName(String keHuName) {
        KeHuName = keHuName;
    }

    public String getKeHuAddress() {
        return KeHuAddress;
    }

    public void setKeHuAddress(String keHuAddress) {
        KeHuAddress = keHuAddress;
    }

    public String getBaoBeiTime() {
        return BaoBeiTime;
    }

    public void setBaoBeiTime(String baoBeiTime) {
        BaoBeiTime = baoBeiTime;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getTotalYongJin() {
        return TotalYongJin;
    }

    public void setTotalYongJin(double totalYongJin) {
        TotalYongJin = totalYongJin;
    }

    public double getTotalNoYongJin() {
        return TotalNoYongJin;
    }

    public void setTotalNoYongJin(double totalNoYongJin) {
        TotalNoYongJin = totalNoYongJin;
    }

    public int getTotalNumber() {
        return TotalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        TotalNumber = totalNumber;
    }


    public String getJingJiRenName() {
        return JingJiRenName;
    }

    public void setJingJiRenName(String jingJiRenName) {
        JingJiRenName = jingJiRenName;
    }

    public int getDingJin() {
        return DingJin;
    }

    public void setDingJin(int dingJin) {
        DingJin = dingJin;
    }
}
