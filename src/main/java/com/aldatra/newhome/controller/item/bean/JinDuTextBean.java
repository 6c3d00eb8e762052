/*
 * Holds the text and colour for the left and right sides of one entry, plus an int RightTextType,
 * all set and read through plain accessors.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

/**
 * 金融界面步骤界面的bean
 */
public class JinDuTextBean extends BaseBean {

    private String LeftText;
    /**
     * Colours are Strings with no format check; the getter returns exactly the text the setter
     * received.
     */
    private String LeftTextColor;
    /**
     * RightTextType is the only int field, and the bean gives no meaning to its values; any int is
     * accepted.
     */
    private int RightTextType;
    private String RightText;
    private String RightTextColor;

    public String getLeftText() {
        return LeftText;
    }

    public void setLeftText(String LeftText) {
        this.LeftText = LeftText;
    }

    public String getLeftTextColor() {
        return LeftTextColor;
    }

    public void setLeftTextColor(String LeftTextColor) {
        this.LeftTextColor = LeftTextColor;
    }

    public int getRightTextType() {
        return RightTextType;
    }

    public void setRightTextType(int RightTextType) {
        this.RightTextType = RightTextType;
    }

    public String getRightText() {
        return RightText;
    }

    public void setRightText(String RightText) {
        this.RightText = RightText;
    }

    public String getRightTextColor() {
        return RightTextColor;
    }

    public void setRightTextColor(String RightTextColor) {
        this.RightTextColor = RightTextColor;
    }
}
