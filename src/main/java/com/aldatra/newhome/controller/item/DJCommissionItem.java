/*
 * Public-field data holder extending BaseBean: strings plus an int YongJin and a boolean
 * ShowDiZhangFang, which default to 0 and false.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class DJCommissionItem extends BaseBean {
    public String ImageUrl;
    public String JieYongTime;
    public String LouPanName;
    public String HuXingName;
    public int YongJin;
    public String JiLuTime;
    public String YongJinType;

    public boolean ShowDiZhangFang;

}
