/*
 * Holds one consumption record in nine private fields, each with a plain getter and setter that
 * store the value as given. Three fields are declared after the accessors, which Java permits;
 * moving them changes nothing.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

/**
 * 消费记录的bean
 */
public class ConsumeItem extends BaseBean {
    private int ID;
    private int HuoDongRunningsID;
    private String ShuoMing;
    /**
     * InOrOut is a plain int; the bean does not restrict it to two values, so any int is kept.
     */
    private int InOrOut;
    /**
     * Amount and YongJin are double, whereas FenChengBiLi is a String, so any arithmetic with it
     * needs parsing by the caller first.
     */
    private double Amount;
    private double YongJin;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getHuoDongRunningsID() {
        return HuoDongRunningsID;
    }

    public void setHuoDongRunningsID(int huoDongRunningsID) {
        HuoDongRunningsID = huoDongRunningsID;
    }

    public String getShuoMing() {
        return ShuoMing;
    }

    public void setShuoMing(String shuoMing) {
        ShuoMing = shuoMing;
    }

    public int getInOrOut() {
        return InOrOut;
    }

    public void setInOrOut(int inOrOut) {
        InOrOut = inOrOut;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getYongJin() {
        return YongJin;
    }

    public void setYongJin(double yongJin) {
        YongJin = yongJin;
    }

    public String getFenChengBiLi() {
        return FenChengBiLi;
    }

    public void setFenChengBiLi(String fenChengBiLi) {
        FenChengBiLi = fenChengBiLi;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * These three fields stay null until their setters run.
     */
    private String FenChengBiLi;
    private String State;
    private String CreateTime;
}
