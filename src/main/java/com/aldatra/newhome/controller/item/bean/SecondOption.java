/*
 * Groups six lists of SecondOptionBean choices under one BaseNameBean. Each list is stored and
 * returned by reference, so a selection flag changed on an element through setSelected is seen by
 * anyone holding the same list.
 */
package com.aldatra.newhome.controller.item.bean;

import java.util.List;

public class SecondOption extends BaseNameBean {
    /**
     * SecondOptionBean has only a three-argument constructor, so each element must be built with
     * an id, a name and a remark. Any of these lists may be null until its setter runs, so callers
     * should check before iterating.
     */
    private List<SecondOptionBean> ZhuangXiuType, ChaoXiangType,
            ChanQuanNianXianType, FangWuType, ZhuZhaiType, Tag;

    public List<SecondOptionBean> getZhuangXiuType() {
        return ZhuangXiuType;
    }

    public void setZhuangXiuType(List<SecondOptionBean> zhuangXiuType) {
        ZhuangXiuType = zhuangXiuType;
    }

    public List<SecondOptionBean> getChaoXiangType() {
        return ChaoXiangType;
    }

    public void setChaoXiangType(List<SecondOptionBean> chaoXiangType) {
        ChaoXiangType = chaoXiangType;
    }

    public List<SecondOptionBean> getChanQuanNianXianType() {
        return ChanQuanNianXianType;
    }

    public void setChanQuanNianXianType(
            List<SecondOptionBean> chanQuanNianXianType) {
        ChanQuanNianXianType = chanQuanNianXianType;
    }

    public List<SecondOptionBean> getFangWuType() {
        return FangWuType;
    }

    public void setFangWuType(List<SecondOptionBean> fangWuType) {
        FangWuType = fangWuType;
    }

    public List<SecondOptionBean> getZhuZhaiType() {
        return ZhuZhaiType;
    }

    public void setZhuZhaiType(List<SecondOptionBean> zhuZhaiType) {
        ZhuZhaiType = zhuZhaiType;
    }

    public List<SecondOptionBean> getTag() {
        return Tag;
    }

    public void setTag(List<SecondOptionBean> tag) {
        Tag = tag;
    }

}
