/*
 * Flat record extending BaseNameBean with text, count, measurement and list fields, read and
 * written only through plain accessors that neither validate nor convert. String values stay
 * exactly as set, so any parsing or unit handling belongs to callers.
 */
package com.aldatra.newhome.controller.item.bean;

import java.util.List;

public class OldBuilderListItem extends BaseNameBean {
    private String Remark;
    private String XueQu;
    private String UserName;
    private String DianHua;
    private String DiQuName;
    private String LouPanName;
    private String Address;
    /**
     * ShiShu, TingShu and WeiShu are ints that default to 0, so an unset count cannot be told
     * apart from a real zero.
     */
    private int ShiShu;
    private int TingShu;
    private int WeiShu;
    /**
     * MianJi and Price are doubles, so decimal amounts follow binary rounding; for example, 0.1 +
     * 0.2 evaluates to 0.30000000000000004, and equality checks on them can fail.
     */
    private double MianJi;
    private double Price;
    private String ZhuZhaiType;
    private String ZhuangXiuType;
    private String ChaoXiangType;
    private String FangWuType;
    private String ChanQuanNianXian;
    /**
     * JianZhuNianDai is an int, so a caller holding any other form must convert it before calling
     * setJianZhuNianDai.
     */
    private int JianZhuNianDai;
    /**
     * LouCheng and LouGao are independent ints; nothing here compares one with the other.
     */
    private int LouCheng;
    private int LouGao;
    /**
     * OrdersNumber defaults to 0; its accessors follow FenCheng's, out of field order, which has
     * no effect on behavior.
     */
    private int OrdersNumber;
    private String TeShe;
    /**
     * FenCheng is a String, so it carries any text as set, and arithmetic on it needs parsing
     * first.
     */
    private String FenCheng;//佣金
    /**
     * BeginTime and EndTime stay Strings; nothing here parses them or checks that BeginTime comes
     * before EndTime.
     */
    private String BeginTime;
    private String EndTime;
    /**
     * Tag and Images are kept by reference: getTag and getImages return the very lists given to
     * the setters, and both are null until set.
     */
    private List<String> Tag;
    private List<String> Images;


    public String getRemark() {
        return Remark;
    }

    /**
     * Setters here take lowercase parameters, so the plain assignment writes the field without
     * needing this.
     */
    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getXueQu() {
        return XueQu;
    }

    public void setXueQu(String xueQu) {
        XueQu = xueQu;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDianHua() {
        return DianHua;
    }

    public void setDianHua(String dianHua) {
        DianHua = dianHua;
    }

    public String getDiQuName() {
        return DiQuName;
    }

    public void setDiQuName(String diQuName) {
        DiQuName = diQuName;
    }

    public String getLouPanName() {
        return LouPanName;
    }

    public void setLouPanName(String louPanName) {
        LouPanName = louPanName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getShiShu() {
        return ShiShu;
    }

    public void setShiShu(int shiShu) {
        ShiShu = shiShu;
    }

    public int getTingShu() {
        return TingShu;
    }

    public void setTingShu(int tingShu) {
        TingShu = tingShu;
    }

    public int getWeiShu() {
        return WeiShu;
    }

    public void setWeiShu(int weiShu) {
        WeiShu = weiShu;
    }

    public double getMianJi() {
        return MianJi;
    }

    public void setMianJi(double mianJi) {
        MianJi = mianJi;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getZhuZhaiType() {
        return ZhuZhaiType;
    }

    public void setZhuZhaiType(String zhuZhaiType) {
        ZhuZhaiType = zhuZhaiType;
    }

    public String getZhuangXiuType() {
        return ZhuangXiuType;
    }

    public void setZhuangXiuType(String zhuangXiuType) {
        ZhuangXiuType = zhuangXiuType;
    }

    public String getChaoXiangType() {
        return ChaoXiangType;
    }

    public void setChaoXiangType(String chaoXiangType) {
        ChaoXiangType = chaoXiangType;
    }

    public String getFangWuType() {
        return FangWuType;
    }

    public void setFangWuType(String fangWuType) {
        FangWuType = fangWuType;
    }

    public String getChanQuanNianXian() {
        return ChanQuanNianXian;
    }

    public void setChanQuanNianXian(String chanQuanNianXian) {
        ChanQuanNianXian = chanQuanNianXian;
    }

    public int getJianZhuNianDai() {
        return JianZhuNianDai;
    }

    public void setJianZhuNianDai(int jianZhuNianDai) {
        JianZhuNianDai = jianZhuNianDai;
    }

    public int getLouCheng() {
        return LouCheng;
    }

    public void setLouCheng(int louCheng) {
        LouCheng = louCheng;
    }

    public int getLouGao() {
        return LouGao;
    }

    public void setLouGao(int louGao) {
        LouGao = louGao;
    }

    public String getTeShe() {
        return TeShe;
    }

    public void setTeShe(String teShe) {
        TeShe = teShe;
    }

    public String getFenCheng() {
        return FenCheng;
    }

    public void setFenCheng(String fenCheng) {
        FenCheng = fenCheng;
    }

    public int getOrdersNumber() {
        return OrdersNumber;
    }

    public void setOrdersNumber(int ordersNumber) {
        OrdersNumber = ordersNumber;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public List<String> getTag() {
        return Tag;
    }

    public void setTag(List<String> tag) {
        Tag = tag;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> images) {
        Images = images;
    }
}
