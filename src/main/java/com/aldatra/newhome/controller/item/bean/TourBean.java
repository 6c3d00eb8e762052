/*
 * Data holder extending BaseBean with int ID and Price plus six strings, all exposed through
 * pass-through accessors; TourTicketBean extends it.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class TourBean extends BaseBean {
    /**
     * ID and Price are declared together, and both are 0 until set.
     */
    private int ID, Price;
    /**
     * PriceShow is independent of Price, so setting either one leaves the other as it was.
     */
    private String PriceShow, Title, MainImageUrl, YongJin, FuZheRenName,
            FuZheRenDianHua;

    public String getPriceShow() {
        return PriceShow;
    }

    public void setPriceShow(String priceShow) {
        PriceShow = priceShow;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter has the same name as the field, so this is required; without it, the
     * assignment would only overwrite the parameter.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public String getYongJin() {
        return YongJin;
    }

    public void setYongJin(String yongJin) {
        YongJin = yongJin;
    }

    public String getMainImageUrl() {
        return MainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        MainImageUrl = mainImageUrl;
    }

    public String getFuZheRenName() {
        return FuZheRenName;
    }

    public void setFuZheRenName(String fuZheRenName) {
        FuZheRenName = fuZheRenName;
    }

    public String getFuZheRenDianHua() {
        return FuZheRenDianHua;
    }

    public void setFuZheRenDianHua(String fuZheRenDianHua) {
        FuZheRenDianHua = fuZheRenDianHua;
    }
}
