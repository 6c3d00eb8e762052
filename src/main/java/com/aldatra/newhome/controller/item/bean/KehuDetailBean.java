/*
 * Extends UserNameBean with a price pair and several lists, exposed through plain getters and
 * setters that neither check nor copy.
 */
package com.aldatra.newhome.controller.item.bean;

import java.util.List;

/**
 * 客户详情Item
 */
public class KehuDetailBean extends UserNameBean {

    /**
     * MinPrice and MaxPrice are set independently and both start at 0; nothing here keeps MinPrice
     * at or below MaxPrice.
     */
    private int MinPrice;
    private int MaxPrice;
    /**
     * These three lists are typed List<?>, so callers can read their elements only as Object and
     * must cast them; KehuItemBean gives the same-named lists concrete element types.
     */
    private List<?> QuYuYiXiang;
    private List<?> HuXingYiXing;
    private List<?> BaoBeiLouPan;
    /**
     * KeHuDianHua and MaiFangRunnings keep their element types, so their entries need no cast.
     */
    private List<KeHuDianHuaBean> KeHuDianHua;
    private List<MaiFangRunningsBean> MaiFangRunnings;

    public int getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(int MinPrice) {
        this.MinPrice = MinPrice;
    }

    public int getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(int MaxPrice) {
        this.MaxPrice = MaxPrice;
    }

    public List<?> getQuYuYiXiang() {
        return QuYuYiXiang;
    }

    public void setQuYuYiXiang(List<?> QuYuYiXiang) {
        this.QuYuYiXiang = QuYuYiXiang;
    }

    public List<?> getHuXingYiXing() {
        return HuXingYiXing;
    }

    public void setHuXingYiXing(List<?> HuXingYiXing) {
        this.HuXingYiXing = HuXingYiXing;
    }

    public List<?> getBaoBeiLouPan() {
        return BaoBeiLouPan;
    }

    public void setBaoBeiLouPan(List<?> BaoBeiLouPan) {
        this.BaoBeiLouPan = BaoBeiLouPan;
    }

    public List<KeHuDianHuaBean> getKeHuDianHua() {
        return KeHuDianHua;
    }

    public void setKeHuDianHua(List<KeHuDianHuaBean> KeHuDianHua) {
        this.KeHuDianHua = KeHuDianHua;
    }

    public List<MaiFangRunningsBean> getMaiFangRunnings() {
        return MaiFangRunnings;
    }

    public void setMaiFangRunnings(List<MaiFangRunningsBean> MaiFangRunnings) {
        this.MaiFangRunnings = MaiFangRunnings;
    }
}
