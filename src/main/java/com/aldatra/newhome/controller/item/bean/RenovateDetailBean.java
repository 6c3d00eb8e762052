/*
 * Plain data holder that extends BaseNameBean with string, int and list fields, each read and
 * written only through a matching getter and setter. No method validates, converts or links
 * fields, so every value comes back exactly as it was set. Reading an unset field yields null for
 * the strings and the list, and 0 for the ints.
 */
package com.aldatra.newhome.controller.item.bean;

import java.util.List;

public class RenovateDetailBean extends BaseNameBean {
    /**
     * None of these strings is parsed or formatted here, so any numeric or structured meaning in
     * them is left to whoever reads them.
     */
    private String BaoJia, Address, DiQuName, YongJin, GuiZhe, ImageUrl,
            JiangLi, FuZheRenName, FuZheRenDianHua, YouHuiXinXi, Remark;
    /**
     * These counts are primitive ints, so a value that was never set reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int HeZhuoJingJiRenNumber, YiXiangKeHuNumber, WoDeKeHuNumber;
    /**
     * X and Y are Strings here, unlike the double X and Y in StoreInfo, so code that moves values
     * between the two classes must convert them.
     */
    private String X, Y, JieShuanZhouQi;
    /**
     * ImageList is kept apart from the single ImageUrl string, and setting one does not touch the
     * other.
     */
    private List<String> ImageList;
    private String BaoBeiGuiZhe, DaiKanGuiZhe, ChengJiaoGuiZhe;

    public String getBaoJia() {
        return BaoJia;
    }

    public void setBaoJia(String baoJia) {
        BaoJia = baoJia;
    }

    public List<String> getImageList() {
        return ImageList;
    }

    public void setImageList(List<String> imageList) {
        // Stores the caller's list reference itself, not a copy, so later changes to that list
        // show through getImageList.
        ImageList = imageList;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDiQuName() {
        return DiQuName;
    }

    public void setDiQuName(String diQuName) {
        DiQuName = diQuName;
    }

    public String getYongJin() {
        return YongJin;
    }

    public void setYongJin(String yongJin) {
        YongJin = yongJin;
    }

    public int getHeZhuoJingJiRenNumber() {
        return HeZhuoJingJiRenNumber;
    }

    public void setHeZhuoJingJiRenNumber(int heZhuoJingJiRenNumber) {
        HeZhuoJingJiRenNumber = heZhuoJingJiRenNumber;
    }

    public int getYiXiangKeHuNumber() {
        return YiXiangKeHuNumber;
    }

    public void setYiXiangKeHuNumber(int yiXiangKeHuNumber) {
        YiXiangKeHuNumber = yiXiangKeHuNumber;
    }

    public String getJieShuanZhouQi() {
        return JieShuanZhouQi;
    }

    public void setJieShuanZhouQi(String jieShuanZhouQi) {
        JieShuanZhouQi = jieShuanZhouQi;
    }

    public int getWoDeKeHuNumber() {
        return WoDeKeHuNumber;
    }

    public void setWoDeKeHuNumber(int woDeKeHuNumber) {
        WoDeKeHuNumber = woDeKeHuNumber;
    }

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }

    public String getGuiZhe() {
        return GuiZhe;
    }

    public void setGuiZhe(String guiZhe) {
        GuiZhe = guiZhe;
    }

    public String getJiangLi() {
        return JiangLi;
    }

    public void setJiangLi(String jiangLi) {
        JiangLi = jiangLi;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getFuZheRenName() {
        return FuZheRenName;
    }

    public void setFuZheRenName(String fuZheRenName) {
        FuZheRenName = fuZheRenName;
    }

    public String getFuZheRenDianHua() {
        return FuZheRenDianHua;
    }

    public void setFuZheRenDianHua(String fuZheRenDianHua) {
        FuZheRenDianHua = fuZheRenDianHua;
    }

    public String getYouHuiXinXi() {
        return YouHuiXinXi;
    }

    public void setYouHuiXinXi(String youHuiXinXi) {
        YouHuiXinXi = youHuiXinXi;
    }

    public String getBaoBeiGuiZhe() {
        return BaoBeiGuiZhe;
    }

    public void setBaoBeiGuiZhe(String v) {
        // The setters from here on name their parameter v and assign through this, with the same
        // effect as the setters above.
        this.BaoBeiGuiZhe = v;
    }

    public String getDaiKanGuiZhe() {
        return DaiKanGuiZhe;
    }

    public void setDaiKanGuiZhe(String v) {
        this.DaiKanGuiZhe = v;
    }

    public String getChengJiaoGuiZhe() {
        return ChengJiaoGuiZhe;
    }

    public void setChengJiaoGuiZhe(String v) {
        this.ChengJiaoGuiZhe = v;
    }
}
