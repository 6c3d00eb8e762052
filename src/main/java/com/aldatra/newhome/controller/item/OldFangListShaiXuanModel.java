/*
 * Public-field holder of filter values; every field except the String DiQuID is an int that reads
 * 0 when unset.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class OldFangListShaiXuanModel extends BaseBean {

    public String DiQuID;
    public int ZhuZhaiType;
    public int ChaoXiangType;
    public int ZhuangXiuType;
    public int Price;
    public int MianJi;
    public int FangLing;
    public int ShiShu;
    public int FangWuType;

}
