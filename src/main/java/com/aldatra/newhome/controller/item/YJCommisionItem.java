/*
 * Public-field holder for one record; YongJin is an int, so amounts here have no fractional part,
 * unlike the doubles in OrderItem.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class YJCommisionItem extends BaseBean {

    public int YongJin;
    public String JieYongTime;
    public String YongJinType;
    public String ImageUrl;
    public String LouPanName; /*楼盘名称*/
    public String HuXingName;


    public String JiLuTime;
    public boolean ShowDiZhangFang;

}
