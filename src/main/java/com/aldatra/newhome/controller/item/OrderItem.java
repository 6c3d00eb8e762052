/*
 * Holds one order row in private fields behind getter and setter pairs on top of BaseName. Setters
 * store values as given and getters return them, with no derived amounts.
 */
package com.aldatra.newhome.controller.item;

public class OrderItem extends BaseName {
    /**
     * LastTime and State are plain strings; no format or allowed values are checked.
     */
    private String LastTime; //最后一次跟进时间
    private String State; //状态
    /**
     * YongJin, YiJieYongJin and WeiJieYongJIn are stored independently; nothing keeps YongJin
     * equal to the other two added together, so changing one means updating the others by hand.
     */
    private double YongJin; //佣金
    private double YiJieYongJin;//已结佣金
    /**
     * The field and both accessors share the spelling WeiJieYongJIn, so a rename must touch all
     * three together.
     */
    private double WeiJieYongJIn;//未结佣金
    private double ShuiDian;
    private String KeHuName; //客户姓名
    private String KeHuDianHua;//客户电话
    private String JingJiRenName;//经纪人姓名
    private String JingJiRenDianHua;//经纪人电话
    private String LouPanName;//楼盘名称

    public String getLouPanName() {
        return LouPanName;
    }

    public void setLouPanName(String louPanName) {
        LouPanName = louPanName;
    }

    public String getKeHuName() {
        return KeHuName;
    }

    public void setKeHuName(String keHuName) {
        KeHuName = keHuName;
    }

    public String getKeHuDianHua() {
        return KeHuDianHua;
    }

    public void setKeHuDianHua(String keHuDianHua) {
        KeHuDianHua = keHuDianHua;
    }

    public String getJingJiRenName() {
        return JingJiRenName;
    }

    public void setJingJiRenName(String jingJiRenName) {
        JingJiRenName = jingJiRenName;
    }

    public String getJingJiRenDianHua() {
        return JingJiRenDianHua;
    }

    public void setJingJiRenDianHua(String jingJiRenDianHua) {
        JingJiRenDianHua = jingJiRenDianHua;
    }

    public double getYongJin() {
        return YongJin;
    }

    public void setYongJin(double yongJin) {
        YongJin = yongJin;
    }

    public double getYiJieYongJin() {
        return YiJieYongJin;
    }

    public void setYiJieYongJin(double yiJieYongJin) {
        YiJieYongJin = yiJieYongJin;
    }

    public double getWeiJieYongJIn() {
        return WeiJieYongJIn;
    }

    /**
     * The parameter is spelled with a lowercase n, yet the assignment reaches the field because
     * the two names differ.
     */
    public void setWeiJieYongJIn(double weiJieYongJin) {
        WeiJieYongJIn = weiJieYongJin;
    }

    public double getShuiDian() {
        return ShuiDian;
    }

    public void setShuiDian(double shuiDian) {
        ShuiDian = shuiDian;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }
}
