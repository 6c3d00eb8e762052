/*
 * Describes an item with scalar fields, a pair of price bounds and five lists, two of whose
 * element types are nested here as static classes. Values pass in and out unchanged through
 * getters and setters. No method checks ranges, nulls or list contents. Getters return the stored
 * list instances, so a caller's changes to a returned list show up in this bean.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

/**
 * 客户Item
 */
public class KehuItemBean extends BaseBean {

    private int ID;
    private String UserName;
    private String XingBie;
    /**
     * DianHua is a single string held apart from the KeHuDianHua list; no code here keeps the two
     * in step.
     */
    private String DianHua;
    /**
     * Both bounds default to 0 and are stored as given, so MinPrice can exceed MaxPrice if a
     * caller sets them that way.
     */
    private int MinPrice;
    private int MaxPrice;
    /**
     * Each list field is null until its setter runs, so callers must handle null before iterating.
     */
    private List<QuYuYiXiangBean> QuYuYiXiang;
    private List<HuXingYiXingBean> HuXingYiXing;
    private List<BaoBeiLouPanBean> BaoBeiLouPan;
    private List<KeHuDianHuaBean> KeHuDianHua;
    private List<MaiFangRunningsBean> MaiFangRunnings;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getXingBie() {
        return XingBie;
    }

    public void setXingBie(String XingBie) {
        this.XingBie = XingBie;
    }

    public String getDianHua() {
        return DianHua;
    }

    public void setDianHua(String DianHua) {
        this.DianHua = DianHua;
    }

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

    public List<QuYuYiXiangBean> getQuYuYiXiang() {
        return QuYuYiXiang;
    }

    public void setQuYuYiXiang(List<QuYuYiXiangBean> QuYuYiXiang) {
        this.QuYuYiXiang = QuYuYiXiang;
    }

    public List<HuXingYiXingBean> getHuXingYiXing() {
        return HuXingYiXing;
    }

    public void setHuXingYiXing(List<HuXingYiXingBean> HuXingYiXing) {
        this.HuXingYiXing = HuXingYiXing;
    }

    public List<BaoBeiLouPanBean> getBaoBeiLouPan() {
        return BaoBeiLouPan;
    }

    public void setBaoBeiLouPan(List<BaoBeiLouPanBean> BaoBeiLouPan) {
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

    /**
     * Static nested, so instances need no enclosing KehuItemBean; it pairs an ID with a Name and
     * is the element type of QuYuYiXiang.
     */
    public static class QuYuYiXiangBean extends BaseBean {
        private int ID;
        private String Name;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * Has the same ID and Name shape as QuYuYiXiangBean but is a separate type, so the two lists
     * cannot share elements without conversion.
     */
    public static class HuXingYiXingBean extends BaseBean {
        private int ID;
        private String Name;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

}
