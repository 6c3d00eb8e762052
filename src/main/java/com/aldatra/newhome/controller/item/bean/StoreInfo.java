/*
 * Data holder that extends BaseNameBean with two doubles, three strings and a list of UserGuWen
 * entries, all exposed through pass-through accessors.
 */
package com.aldatra.newhome.controller.item.bean;

import java.util.List;

public class StoreInfo extends BaseNameBean {
    /**
     * X and Y are doubles here, so an unset value reads as 0.0, which cannot be told apart from a
     * real 0.0.
     */
    private double X, Y;
    private String Address, DiQuID, DiQuName;
    /**
     * The list is held by reference, so the getter returns the very list that was set, or null if
     * none was.
     */
    private List<UserGuWen> ZhuangXiuGuWen;

    public double getX() {
        return X;
    }

    public void setX(double x) {
        X = x;
    }

    public double getY() {
        return Y;
    }

    public void setY(double y) {
        Y = y;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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

    public List<UserGuWen> getZhuangXiuGuWen() {
        return ZhuangXiuGuWen;
    }

    public void setZhuangXiuGuWen(List<UserGuWen> zhuangXiuGuWen) {
        ZhuangXiuGuWen = zhuangXiuGuWen;
    }

}
