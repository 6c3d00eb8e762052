/*
 * Extends BaseNameBean with plain string, int and list fields, all behind getter and setter pairs
 * that store and return values unchanged. Only the inherited ID and Name carry ORMLite column
 * annotations; the fields declared here carry none.
 */
package com.aldatra.newhome.controller.item.bean;

import java.util.List;

/**
 * Uses the implicit no-arg constructor, which runs BaseNameBean's empty one, so ID and Name start
 * null.
 */
public class ChallangeCupItem extends BaseNameBean {
    private String Remark;
    /**
     * BeginTime and EndTime are plain strings; nothing here checks that one precedes the other.
     */
    private String BeginTime;
    private String EndTime;
    private String YongJin;

    private String DaiKanYongJin;

    public String getDaiKanYongJin() {
        return DaiKanYongJin;
    }

    public void setDaiKanYongJin(String daiKanYongJin) {
        DaiKanYongJin = daiKanYongJin;
    }

    public String getFenXiangIcon() {
        return FenXiangIcon;
    }

    public void setFenXiangIcon(String fenXiangIcon) {
        FenXiangIcon = fenXiangIcon;
    }

    /**
     * Declared below its accessors, which Java allows because a field's scope covers the whole
     * class body.
     */
    private String FenXiangIcon;
    private String YongJinZhangQi;
    /**
     * These ints default to 0 if never set, so a zero count may also mean the value was absent.
     */
    private int State;
    private int BaoBeiNumber;
    private int ChengJiaoNumber;
    private String FenXiangUrl;
    private String FenXianRemark;
    /**
     * The getter hands back this stored list itself, so changes made through it affect the list
     * this object holds; it is null until setImages runs.
     */
    private List<ImagesBean> Images;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getYongJin() {
        return YongJin;
    }

    public void setYongJin(String yongJin) {
        YongJin = yongJin;
    }

    public String getYongJinZhangQi() {
        return YongJinZhangQi;
    }

    public void setYongJinZhangQi(String yongJinZhangQi) {
        YongJinZhangQi = yongJinZhangQi;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getBaoBeiNumber() {
        return BaoBeiNumber;
    }

    public void setBaoBeiNumber(int baoBeiNumber) {
        BaoBeiNumber = baoBeiNumber;
    }

    public int getChengJiaoNumber() {
        return ChengJiaoNumber;
    }

    public void setChengJiaoNumber(int chengJiaoNumber) {
        ChengJiaoNumber = chengJiaoNumber;
    }

    public String getFenXiangUrl() {
        return FenXiangUrl;
    }

    public void setFenXiangUrl(String fenXiangUrl) {
        FenXiangUrl = fenXiangUrl;
    }

    public List<ImagesBean> getImages() {
        return Images;
    }

    public void setImages(List<ImagesBean> images) {
        Images = images;
    }

    public String getFenXianRemark() {
        return FenXianRemark;
    }

    public void setFenXianRemark(String fenXianRemark) {
        FenXianRemark = fenXianRemark;
    }
}
