/*
 * Data holder extending BaseBean that mixes public fields with private fields behind get/set
 * pairs. It also builds a full image address from ImageUrl and the configured base URL.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.util.StringUtils;
import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.config.ApiConfig;

public class BuilderItem extends BaseBean {

    public int ID;
    public String Name;
    public String ImageUrl;
    public String Price;
    public int QuYuID;
    public String[] TuiJianHuXing;

    public String DaiKanYongJin;
    public int HeZhuoJingJiRenNumber;
    public int YiXiangKeHuNumber;
    public String JieShuanZhouQi;
    public String YongJin;
    public int ZhuiJinChengJiao;
    public boolean JiangLi;

    /**
     * Returns an empty string when StringUtils.isEmpty reports ImageUrl empty, otherwise plain
     * concatenation. For example, ImageUrl "/a.jpg" gives ApiConfig.baseUrl followed by "/a.jpg",
     * so ImageUrl must be relative to that base.
     */
    public String getImage() {
        return StringUtils.isEmpty(ImageUrl) ? "" : (ApiConfig.baseUrl + ImageUrl);
    }
    public String getZhuYongJin() {
        return ZhuYongJin;
    }
    public void setZhuYongJin(String zhuYongJin) {
        ZhuYongJin = zhuYongJin;
    }

    /**
     * The private fields below are reached only through their accessor pairs; the int fields read
     * 0 until set.
     */
    private String ZhuYongJin;
    private String ZhuPrice;
    private int ZhiDing;
    private int IsShou;
    private int IsZhu;


    /**
     * A public field separate from the private IsShouChang; isIsShouChang and setIsShouChang read
     * and write only that private field.
     */
    public boolean IsShowChang;

    public boolean isIsShouChang() {
        return IsShouChang;
    }

    public void setIsShouChang(boolean isShouChang) {
        IsShouChang = isShouChang;
    }

    private boolean IsShouChang;

    public String getZhuPrice() {
        return ZhuPrice;
    }

    public void setZhuPrice(String zhuPrice) {
        ZhuPrice = zhuPrice;
    }

    public int getZhiDing() {
        return ZhiDing;
    }

    public void setZhiDing(int zhiDing) {
        ZhiDing = zhiDing;
    }

    public int getIsZhu() {
        return IsZhu;
    }

    public void setIsZhu(int isZhu) {
        IsZhu = isZhu;
    }

    public int getIsShou() {
        return IsShou;
    }

    public void setIsShou(int isShou) {
        IsShou = isShou;
    }
}
