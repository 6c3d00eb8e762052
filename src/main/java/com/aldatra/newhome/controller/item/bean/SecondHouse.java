/*
 * Data holder that extends BaseBean rather than BaseNameBean, so it declares its own ID and Name
 * next to its numeric and text fields. Every member is a direct getter or setter with no checks,
 * so negative or zero values pass through unchanged. Unset strings stay null and unset numbers
 * stay 0.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class SecondHouse extends BaseBean {
    private int RowID;
    private int ID;
    private String Name;
    /**
     * Price, MianJi and FenCheng are doubles, so they carry binary floating-point rounding. For
     * example, adding 0.1 and 0.2 gives 0.30000000000000004, so exact decimal comparisons should
     * allow for that.
     */
    private double Price;
    private double MianJi;
    /**
     * ShiShu, TingShu and WeiShu are three separate int counts, and nothing here combines them
     * into one value.
     */
    private int ShiShu;
    private int TingShu;
    private int WeiShu;
    /**
     * DiQuID is a String, not an int, so two IDs are compared as text.
     */
    private String DiQuID;
    private String DiQuName;
    /**
     * IsDuJia is an int rather than a boolean, so callers decide which values count as true.
     */
    private int IsDuJia;
    private double FenCheng;
    private String ImageUrl;

    public int getRowID() {
        return RowID;
    }

    public void setRowID(int rowID) {
        RowID = rowID;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter is the lowercase id, so the plain assignment reaches the field ID without
     * needing this.
     */
    public void setID(int id) {
        ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getMianJi() {
        return MianJi;
    }

    public void setMianJi(double mianJi) {
        MianJi = mianJi;
    }

    public int getShiShu() {
        return ShiShu;
    }

    public void setShiShu(int shiShu) {
        ShiShu = shiShu;
    }

    public int getTingShu() {
        return TingShu;
    }

    public void setTingShu(int tingShu) {
        TingShu = tingShu;
    }

    public int getWeiShu() {
        return WeiShu;
    }

    public void setWeiShu(int weiShu) {
        WeiShu = weiShu;
    }

    public String getDiQuID() {
        return DiQuID;
    }

    public void setDiQuID(String diQuID) {
        DiQuID = diQuID;
    }

    public String getDiQuName() {
        return DiQuName;
    }

    public void setDiQuName(String diQuName) {
        DiQuName = diQuName;
    }

    public int getIsDuJia() {
        return IsDuJia;
    }

    public void setIsDuJia(int isDuJia) {
        IsDuJia = isDuJia;
    }

    public double getFenCheng() {
        return FenCheng;
    }

    public void setFenCheng(double fenCheng) {
        FenCheng = fenCheng;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

}
