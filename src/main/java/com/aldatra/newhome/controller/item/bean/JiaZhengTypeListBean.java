/*
 * Holds one type entry as an int ID and eight String fields, including ImageUrl. Each field has a
 * plain getter and setter with no checks.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class JiaZhengTypeListBean extends BaseBean {

    private int ID;
    private String Name;
    private String Remark;
    private String FuWuFanWei;
    /**
     * ShouFeiBiaoZhun, ChengJiaoJiangLi and JieShuanZhouQi are free text; the bean imposes no
     * format, length or non-null rule on any of them.
     */
    private String ShouFeiBiaoZhun;
    /**
     * YongJin is a String here, while ConsumeItem keeps a field of the same name as a double.
     * Moving a value between the two needs parsing or formatting by the caller, and non-numeric
     * text would fail to parse.
     */
    private String YongJin;
    private String ChengJiaoJiangLi;
    private String JieShuanZhouQi;
    private String ImageUrl;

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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getFuWuFanWei() {
        return FuWuFanWei;
    }

    public void setFuWuFanWei(String FuWuFanWei) {
        this.FuWuFanWei = FuWuFanWei;
    }

    public String getShouFeiBiaoZhun() {
        return ShouFeiBiaoZhun;
    }

    public void setShouFeiBiaoZhun(String ShouFeiBiaoZhun) {
        this.ShouFeiBiaoZhun = ShouFeiBiaoZhun;
    }

    public String getYongJin() {
        return YongJin;
    }

    public void setYongJin(String YongJin) {
        this.YongJin = YongJin;
    }

    public String getChengJiaoJiangLi() {
        return ChengJiaoJiangLi;
    }

    public void setChengJiaoJiangLi(String ChengJiaoJiangLi) {
        this.ChengJiaoJiangLi = ChengJiaoJiangLi;
    }

    public String getJieShuanZhouQi() {
        return JieShuanZhouQi;
    }

    public void setJieShuanZhouQi(String JieShuanZhouQi) {
        this.JieShuanZhouQi = JieShuanZhouQi;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }
}
