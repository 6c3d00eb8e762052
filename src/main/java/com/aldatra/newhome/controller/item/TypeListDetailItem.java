/*
 * Public-field holder for one list entry that nests a TypeDetailItem and an image list; Price and
 * YongJin are Strings, while MianJi, KuChun and YiShou are ints.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class TypeListDetailItem extends BaseBean {

    public int ID;
    public String Name;
    public String Price;
    public int MianJi;
    public int KuChun;
    public int YiShou;
    public String YongJin;
    public TypeDetailItem XiangQing;
    public List<ImageItem> Images;
    public String Remark;
    public String YongJinJieDian;
    /**
     * Tag is an array, unlike the List fields beside it, and is null until assigned.
     */
    public String[] Tag;
}
