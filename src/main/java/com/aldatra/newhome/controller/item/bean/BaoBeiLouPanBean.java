/*
 * Holds one record's values behind plain accessors that store and return exactly what they are
 * given. Most values are strings; the rest are three ints and a nested QuYuBean. QuYuBean pairs an
 * int ID with a Name string and, like the outer class, extends BaseBean. No field is checked,
 * parsed or derived here, so any conversion of the string-typed values happens in callers.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class BaoBeiLouPanBean extends BaseBean {
    private int ID;
    /**
     * Stays null until setQuYu is called, so callers reading getQuYu().getName() must handle that
     * case.
     */
    private QuYuBean QuYu;
    private int LouPanID;
    private String Name;
    private String YongJin;
    private String ImageUrl;
    /**
     * Price and the time fields below are strings, so ordering or arithmetic needs parsing by the
     * caller. For example, comparing two times as strings gives the right order only if both use
     * one fixed-width format.
     */
    private String Price;
    private String DaiKanYongJin;
    private String BaoBeiTime;
    private String BaoBeiJieShouTime;
    private String DaiKanTime;
    private String ChengJiaoTime;
    /**
     * Defaults to 0 when the source never sets it, which cannot be told apart from an explicit 0.
     */
    private int State;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        ID = id;
    }

    public QuYuBean getQuYu() {
        return QuYu;
    }

    public void setQuYu(QuYuBean quYu) {
        QuYu = quYu;
    }

    public int getLouPanID() {
        return LouPanID;
    }

    public void setLouPanID(int louPanID) {
        LouPanID = louPanID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getYongJin() {
        return YongJin;
    }

    public void setYongJin(String yongJin) {
        YongJin = yongJin;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getDaiKanYongJin() {
        return DaiKanYongJin;
    }

    public void setDaiKanYongJin(String daiKanYongJin) {
        DaiKanYongJin = daiKanYongJin;
    }

    public String getBaoBeiTime() {
        return BaoBeiTime;
    }

    public void setBaoBeiTime(String baoBeiTime) {
        BaoBeiTime = baoBeiTime;
    }

    public String getBaoBeiJieShouTime() {
        return BaoBeiJieShouTime;
    }

    public void setBaoBeiJieShouTime(String baoBeiJieShouTime) {
        BaoBeiJieShouTime = baoBeiJieShouTime;
    }

    public String getDaiKanTime() {
        return DaiKanTime;
    }

    public void setDaiKanTime(String daiKanTime) {
        DaiKanTime = daiKanTime;
    }

    public String getChengJiaoTime() {
        return ChengJiaoTime;
    }

    public void setChengJiaoTime(String chengJiaoTime) {
        ChengJiaoTime = chengJiaoTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class QuYuBean extends BaseBean {
        private int ID;
        private String Name;

        public int getID() {
            return ID;
        }

        public void setID(int id) {
            ID = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
