/*
 * Flat record of an ID, many name and state Strings, and two int amounts, each passed unchanged
 * through its getter and setter. No method validates, formats or relates one field to another, so
 * every rule about these values lives in the code that fills or reads the bean.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class OrderJinRongBean extends BaseBean {

    /**
     * ID defaults to 0, so a bean that never had setID called looks like one with ID 0.
     */
    private int ID;
    private String JinRongItemName;
    private String KeHuName;
    private String KeHuDianHua;
    private String LouPanName;
    private String KeHuAddress;
    /**
     * KeHuPrice and KeHuMianJi are ints, so they hold whole numbers only. Java will not pass a
     * double to setKeHuPrice without an explicit cast, and a cast such as (int) 99.9 drops the
     * fraction to give 99.
     */
    private int KeHuPrice;
    private int KeHuMianJi;
    private String FangZhuName;
    /**
     * FangZhuDianHua and KeHuDianHua are Strings, so every character, including leading zeros and
     * separators, is kept exactly as set.
     */
    private String FangZhuDianHua;
    private String JingJiRenName;
    /**
     * BaoBeiTime is an unparsed String; comparing two values with compareTo orders them as text,
     * so "9" comes after "10".
     */
    private String BaoBeiTime;
    /**
     * JinDuName and JinDuState are separate Strings; setting one never updates the other.
     */
    private String JinDuName;
    private String JinDuState;
    private String ShouJianRenUserName;
    private String BanJianRenUserName;
    /**
     * DaiLiYongJin is held as text, so any arithmetic on it needs parsing first, and a null value
     * stays null.
     */
    private String DaiLiYongJin;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getJinRongItemName() {
        return JinRongItemName;
    }

    public void setJinRongItemName(String JinRongItemName) {
        this.JinRongItemName = JinRongItemName;
    }

    public String getKeHuName() {
        return KeHuName;
    }

    public void setKeHuName(String KeHuName) {
        this.KeHuName = KeHuName;
    }

    public String getKeHuDianHua() {
        return KeHuDianHua;
    }

    public void setKeHuDianHua(String KeHuDianHua) {
        this.KeHuDianHua = KeHuDianHua;
    }

    public String getLouPanName() {
        return LouPanName;
    }

    public void setLouPanName(String LouPanName) {
        this.LouPanName = LouPanName;
    }

    public String getKeHuAddress() {
        return KeHuAddress;
    }

    public void setKeHuAddress(String KeHuAddress) {
        this.KeHuAddress = KeHuAddress;
    }

    public int getKeHuPrice() {
        return KeHuPrice;
    }

    public void setKeHuPrice(int KeHuPrice) {
        this.KeHuPrice = KeHuPrice;
    }

    public int getKeHuMianJi() {
        return KeHuMianJi;
    }

    public void setKeHuMianJi(int KeHuMianJi) {
        this.KeHuMianJi = KeHuMianJi;
    }

    public String getFangZhuName() {
        return FangZhuName;
    }

    public void setFangZhuName(String FangZhuName) {
        this.FangZhuName = FangZhuName;
    }

    public String getFangZhuDianHua() {
        return FangZhuDianHua;
    }

    public void setFangZhuDianHua(String FangZhuDianHua) {
        this.FangZhuDianHua = FangZhuDianHua;
    }

    public String getJingJiRenName() {
        return JingJiRenName;
    }

    public void setJingJiRenName(String JingJiRenName) {
        this.JingJiRenName = JingJiRenName;
    }

    public String getBaoBeiTime() {
        return BaoBeiTime;
    }

    public void setBaoBeiTime(String BaoBeiTime) {
        this.BaoBeiTime = BaoBeiTime;
    }

    public String getJinDuName() {
        return JinDuName;
    }

    public void setJinDuName(String JinDuName) {
        this.JinDuName = JinDuName;
    }

    public String getJinDuState() {
        return JinDuState;
    }

    public void setJinDuState(String JinDuState) {
        this.JinDuState = JinDuState;
    }

    public String getShouJianRenUserName() {
        return ShouJianRenUserName;
    }

    public void setShouJianRenUserName(String ShouJianRenUserName) {
        this.ShouJianRenUserName = ShouJianRenUserName;
    }

    public String getBanJianRenUserName() {
        return BanJianRenUserName;
    }

    public void setBanJianRenUserName(String BanJianRenUserName) {
        this.BanJianRenUserName = BanJianRenUserName;
    }

    public String getDaiLiYongJin() {
        return DaiLiYongJin;
    }

    public void setDaiLiYongJin(String DaiLiYongJin) {
        this.DaiLiYongJin = DaiLiYongJin;
    }
}
