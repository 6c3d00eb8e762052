/*
 * Public-field holder grouping the values for one record; unset ints read 0 and the strings and
 * lists read null, as Java's defaults give.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class OldFangAddModel extends BaseBean {

    public String LouPanName;
    public String Name;
    /**
     * MianJi and Price are floats of about seven significant digits.
     */
    public float MianJi;
    public int ZhuZhaiTypeID;
    public int ChaoXiangTypeID;
    public int ZhuangXiuTypeID;
    public int IsDaiKuan;
    public float Price;
    public int LouCheng;
    public int LouGao;
    public int UserID;
    /**
     * DiQuID is a String, unlike the int ID fields around it.
     */
    public String DiQuID;
    public int ChanQuanNianXianID;
    public String TeShe;
    public String XueQu;
    public String Remark;
    public List<Integer> Tag;
    public List<String> Images;
    public int FangWuTypeID;
    public String Address;
    public int ShiShu;
    public int TingShu;
    public int WeiShu;
    public String FenCheng;
    public int JianZhuNianDai;
    public int DayNumber;
    public int ID;


}
