/*
 * Public-field holder for one client record whose int state takes one of three constants, with
 * isSelected true only for STATE_SELECTED.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class KehuInfoItem extends BaseBean {

    public static final int STATE_UNSELECTED = 0;
    public static final int STATE_SELECTED = 1;
    public static final int STATE_BAOBEI = 2;

    public int ID;
    public String UserName;
    public String DianHua;
    /**
     * DianHua is a single string and DianHuaList a separate list; nothing here keeps the two in
     * step.
     */
    public List<KeHuDianHuaItem> DianHuaList;
    public String XingBie;
    public String YiXiang;
    public String MaiFangRunning;//买房历程

    public boolean LouPanBaoBei;
    public boolean DiZhangFangBaoBei;

    public boolean JinRongTypeBaoBei;
    public boolean JinRongGongShiBaoBei;
    public boolean JiaZhengGongShiBaoBei;
    public boolean ZhuangXiuGongShiBaoBei;
    public boolean HongDian;

    /**
     * Defaults to 0, which equals STATE_UNSELECTED; STATE_BAOBEI (2) also makes isSelected return
     * false.
     */
    public int state;

    public boolean isSelected() {
        return state == STATE_SELECTED;
    }
}
