/*
 * Public-field holder for one entry whose three lists start empty, so a fresh object has no null
 * lists, while jinDuTiao and the strings start null.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MaiFangRunning extends BaseBean {

    public int ID;
    public int LouPanID;
    public String LouPanName;
    public String BaoBeiDianHua;
    public String Remark;
    public JinDuTiao jinDuTiao;
    public List<JinDuText> jinDuTextList = new ArrayList<>();
    public List<ImageItem> DaiKanQueRenImage = new ArrayList<>();
    public List<ImageItem> ChengJiaoQueRenImage = new ArrayList<>();

    public boolean ShowZhaiChiBaoBei;
    public boolean ShowDiZhangFang;
    public String GuoQiTiShi;
    public boolean ShowHongDian;

}
