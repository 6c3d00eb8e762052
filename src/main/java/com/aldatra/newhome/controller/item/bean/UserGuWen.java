/*
 * Extends BaseNameBean with the strings DianHua, Remark and ZhiWu and an ID and name pair for
 * ZhuangXiuGongShi, each behind a plain getter and setter.
 */
package com.aldatra.newhome.controller.item.bean;

public class UserGuWen extends BaseNameBean {
    /**
     * DianHua, Remark and ZhiWu have package-private access, so classes in this package can read
     * them without the getters.
     */
    String DianHua;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    String Remark;

    public String getDianHua() {
        return DianHua;
    }

    public void setDianHua(String dianHua) {
        DianHua = dianHua;
    }

    public String getZhiWu() {
        return ZhiWu;
    }

    public void setZhiWu(String zhiWu) {
        ZhiWu = zhiWu;
    }

    String ZhiWu;

    /**
     * An int, so it reads 0 until set rather than null.
     */
    private int ZhuangXiuGongShiID;

    public int getZhuangXiuGongShiID() {
        return ZhuangXiuGongShiID;
    }

    public void setZhuangXiuGongShiID(int zhuangXiuGongShiID) {
        ZhuangXiuGongShiID = zhuangXiuGongShiID;
    }

    public String getZhuangXiuGongShiName() {
        return ZhuangXiuGongShiName;
    }

    public void setZhuangXiuGongShiName(String zhuangXiuGongShiName) {
        ZhuangXiuGongShiName = zhuangXiuGongShiName;
    }

    private String ZhuangXiuGongShiName;

}
