/*
 * Holds eight independent lists of HouseTypeItem under one BaseBean, each with its own getter and
 * setter and no shared state between them. The lists are kept by reference and may be null until
 * set. Nothing here checks for duplicates or empty lists.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.controller.item.HouseTypeItem;

import java.util.List;

/**
 * 标签数据
 */
public class TagName extends BaseBean {

    /**
     * Price, MianJi and ShiShu are lists here, unlike the single values with the same names in
     * SecondHouse, so each holds several HouseTypeItem entries rather than one number.
     */
    private List<HouseTypeItem> Price, MianJi, ShiShu, ZhuangXiuType,
            ChaoXiangType, FangWuType, ZhuZhaiType, FangLing;

    public List<HouseTypeItem> getPrice() {
        return Price;
    }

    public void setPrice(List<HouseTypeItem> price) {
        this.Price = price;
    }

    public List<HouseTypeItem> getMianJi() {
        return MianJi;
    }

    public void setMianJi(List<HouseTypeItem> mianJi) {
        this.MianJi = mianJi;
    }

    public List<HouseTypeItem> getShiShu() {
        return ShiShu;
    }

    public void setShiShu(List<HouseTypeItem> shiShu) {
        this.ShiShu = shiShu;
    }

    public List<HouseTypeItem> getZhuangXiuType() {
        return ZhuangXiuType;
    }

    public void setZhuangXiuType(List<HouseTypeItem> zhuangXiuType) {
        this.ZhuangXiuType = zhuangXiuType;
    }

    public List<HouseTypeItem> getChaoXiangType() {
        return ChaoXiangType;
    }

    public void setChaoXiangType(List<HouseTypeItem> chaoXiangType) {
        this.ChaoXiangType = chaoXiangType;
    }

    public List<HouseTypeItem> getFangWuType() {
        return FangWuType;
    }

    public void setFangWuType(List<HouseTypeItem> fangWuType) {
        this.FangWuType = fangWuType;
    }

    public List<HouseTypeItem> getZhuZhaiType() {
        return ZhuZhaiType;
    }

    public void setZhuZhaiType(List<HouseTypeItem> zhuZhaiType) {
        this.ZhuZhaiType = zhuZhaiType;
    }

    public List<HouseTypeItem> getFangLing() {
        return FangLing;
    }

    public void setFangLing(List<HouseTypeItem> fangLing) {
        // This setter assigns without this, unlike the other setters here. The result is the same
        // because the parameter name differs from the field name in case.
        FangLing = fangLing;
    }

}
