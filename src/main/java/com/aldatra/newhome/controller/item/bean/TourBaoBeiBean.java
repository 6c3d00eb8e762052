/*
 * Data holder extending BaseBean with an int ID, text fields, two int amounts and two image lists.
 * All members are pass-through accessors with no validation or conversion.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class TourBaoBeiBean extends BaseBean {

    private int ID;
    private String JingJiRenName;
    private String KeHuDianHua;
    private String KeHuName;
    /**
     * LvYouXianLuID and LvYouXianLuName are set independently, and nothing keeps them consistent
     * with each other.
     */
    private int LvYouXianLuID;
    private String LvYouXianLuName;
    /**
     * ChuXingDate is a String, not a date type, so no parsing happens here and any format passes
     * through as given.
     */
    private String ChuXingDate;
    private String StateName;
    /**
     * Price and DaiLiPrice are ints, so they hold whole numbers only, and a fractional amount
     * needs an explicit cast or rounding before it can be set.
     */
    private int Price;
    private int DaiLiPrice;
    /**
     * BaoBeiTime is plain text as well.
     */
    private String BaoBeiTime;
    /**
     * QianYueImage and FuKuanImage share the ImagesBean element type but are separate lists.
     * Setting one leaves the other unchanged, and each stays null until it is set.
     */
    private List<ImagesBean> QianYueImage;
    private List<ImagesBean> FuKuanImage;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getJingJiRenName() {
        return JingJiRenName;
    }

    public void setJingJiRenName(String jingJiRenName) {
        JingJiRenName = jingJiRenName;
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

    public int getLvYouXianLuID() {
        return LvYouXianLuID;
    }

    public void setLvYouXianLuID(int lvYouXianLuID) {
        LvYouXianLuID = lvYouXianLuID;
    }

    public String getLvYouXianLuName() {
        return LvYouXianLuName;
    }

    public void setLvYouXianLuName(String lvYouXianLuName) {
        LvYouXianLuName = lvYouXianLuName;
    }

    public String getChuXingDate() {
        return ChuXingDate;
    }

    public void setChuXingDate(String chuXingDate) {
        ChuXingDate = chuXingDate;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public int getDaiLiPrice() {
        return DaiLiPrice;
    }

    public void setDaiLiPrice(int daiLiPrice) {
        DaiLiPrice = daiLiPrice;
    }

    public String getBaoBeiTime() {
        return BaoBeiTime;
    }

    public void setBaoBeiTime(String baoBeiTime) {
        BaoBeiTime = baoBeiTime;
    }

    public List<ImagesBean> getQianYueImage() {
        return QianYueImage;
    }

    public void setQianYueImage(List<ImagesBean> qianYueImage) {
        QianYueImage = qianYueImage;
    }

    public List<ImagesBean> getFuKuanImage() {
        return FuKuanImage;
    }

    public void setFuKuanImage(List<ImagesBean> fuKuanImage) {
        FuKuanImage = fuKuanImage;
    }

}
