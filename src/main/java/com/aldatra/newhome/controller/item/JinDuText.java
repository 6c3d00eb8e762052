/*
 * Public-field holder extending BaseBean for left and right text strings, each with its own color
 * string, plus an int RightTextType.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class JinDuText extends BaseBean {

    public String LeftText;
    public String LeftTextColor;
    public String RightText;
    public String RightTextColor;
    public int RightTextType;

}
