/*
 * Holds one record as six String fields, four int fields and two lists. Each of the twelve fields
 * has one getter and setter that store the value unchanged.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

/**
 * 游客的bean
 */
public class CustomerTicketBean extends BaseBean {

    private int ID;
    private String JingJiRenName;
    private String KeHuName;
    private String KeHuDianHua;
    private String BaoBeiTime;
    private String StateName;
    private int LvYouMenPiaoID;
    private String LvYouMenPiaoName;
    /**
     * Price and DaiLiPrice are int, so they hold whole units only; a fractional amount must be
     * rounded or scaled before it is set, and nothing compares the two.
     */
    private int Price;
    private int DaiLiPrice;
    /**
     * List<?> leaves the element type open: elements come back as Object and must be cast by
     * callers, and through this type only null can be added.
     */
    private List<?> QianYueImage;
    private List<?> FuKuanImage;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getJingJiRenName() {
        return JingJiRenName;
    }

    public void setJingJiRenName(String JingJiRenName) {
        this.JingJiRenName = JingJiRenName;
    }

    public String getKeHuDianHua() {
        return KeHuDianHua;
    }

    public void setKeHuDianHua(String KeHuDianHua) {
        this.KeHuDianHua = KeHuDianHua;
    }

    public String getKeHuName() {
        return KeHuName;
    }

    public void setKeHuName(String KeHuName) {
        this.KeHuName = KeHuName;
    }

    public int getLvYouMenPiaoID() {
        return LvYouMenPiaoID;
    }

    public void setLvYouMenPiaoID(int LvYouMenPiaoID) {
        this.LvYouMenPiaoID = LvYouMenPiaoID;
    }

    public String getLvYouMenPiaoName() {
        return LvYouMenPiaoName;
    }

    public void setLvYouMenPiaoName(String LvYouMenPiaoName) {
        this.LvYouMenPiaoName = LvYouMenPiaoName;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public int getDaiLiPrice() {
        return DaiLiPrice;
    }

    public void setDaiLiPrice(int DaiLiPrice) {
        this.DaiLiPrice = DaiLiPrice;
    }

    public String getBaoBeiTime() {
        return BaoBeiTime;
    }

    public void setBaoBeiTime(String BaoBeiTime) {
        this.BaoBeiTime = BaoBeiTime;
    }

    public List<?> getQianYueImage() {
        return QianYueImage;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getQianYueImage; the same holds for setFuKuanImage.
     */
    public void setQianYueImage(List<?> QianYueImage) {
        this.QianYueImage = QianYueImage;
    }

    public List<?> getFuKuanImage() {
        return FuKuanImage;
    }

    public void setFuKuanImage(List<?> FuKuanImage) {
        this.FuKuanImage = FuKuanImage;
    }
}
