/*
 * Plain data holder for one record: ten private fields, each with a setter that stores its
 * argument unchanged and a getter that returns it, with no validation, defaults beyond Java's or
 * derived values.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

/**
 * 经纪人奖项条目
 */
public class JingJiRenJiang extends BaseBean {
    private int LouPanID;
    private String LouPanName;
    private int JingJiRenID;
    private String JingJiRenName;
    private String JingJiRenDianHua;
    /**
     * GouMaiTime and YongJinTime are raw strings; nothing here parses or checks their format, so
     * every producer and reader must agree on it.
     */
    private String GouMaiTime;
    /**
     * A float keeps only about seven significant digits, so large amounts stored here can lose
     * precision.
     */
    private float YongJin;
    private String YongJinState;
    private String YongJinTime;
    private int DianShu;

    /**
     * Each parameter differs from its field only in the case of the first letter, so a plain
     * assignment reaches the field without this.
     */
    public void setLouPanID(int louPanID) {
        LouPanID = louPanID;
    }

    public void setLouPanName(String louPanName) {
        LouPanName = louPanName;
    }

    public void setJingJiRenID(int jingJiRenID) {
        JingJiRenID = jingJiRenID;
    }

    public void setJingJiRenName(String jingJiRenName) {
        JingJiRenName = jingJiRenName;
    }

    public void setJingJiRenDianHua(String jingJiRenDianHua) {
        JingJiRenDianHua = jingJiRenDianHua;
    }

    public void setGouMaiTime(String gouMaiTime) {
        GouMaiTime = gouMaiTime;
    }

    public void setYongJin(float yongJin) {
        YongJin = yongJin;
    }

    public void setYongJinState(String yongJinState) {
        YongJinState = yongJinState;
    }

    public void setYongJinTime(String yongJinTime) {
        YongJinTime = yongJinTime;
    }

    public void setDianShu(int dianShu) {
        DianShu = dianShu;
    }

    public int getLouPanID() {
        return LouPanID;
    }

    public String getLouPanName() {
        return LouPanName;
    }

    public int getJingJiRenID() {
        return JingJiRenID;
    }

    public String getJingJiRenName() {
        return JingJiRenName;
    }

    public String getJingJiRenDianHua() {
        return JingJiRenDianHua;
    }

    public String getGouMaiTime() {
        return GouMaiTime;
    }

    public float getYongJin() {
        return YongJin;
    }

    public String getYongJinState() {
        return YongJinState;
    }

    public String getYongJinTime() {
        return YongJinTime;
    }

    public int getDianShu() {
        return DianShu;
    }
}
