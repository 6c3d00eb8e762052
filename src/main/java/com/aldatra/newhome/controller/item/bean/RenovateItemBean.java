/*
 * Smaller data holder that extends BaseNameBean with an int row number and five strings, exposed
 * only through pass-through getters and setters.
 */
package com.aldatra.newhome.controller.item.bean;

public class RenovateItemBean extends BaseNameBean {
    /**
     * RowID is 0 until its setter runs.
     */
    private int RowID;
    /**
     * DiQuName, JiangLi, YongJin and ImageUrl share names with fields of RenovateDetailBean, but
     * neither class extends the other, so nothing copies values between them.
     */
    private String DiQuName, JiangLi, YongJin, YongJinZhangQi, ImageUrl;

    public int getRowID() {
        return RowID;
    }

    public void setRowID(int rowID) {
        RowID = rowID;
    }

    public String getDiQuName() {
        return DiQuName;
    }

    public void setDiQuName(String diQuName) {
        DiQuName = diQuName;
    }

    public String getJiangLi() {
        return JiangLi;
    }

    public void setJiangLi(String jiangLi) {
        JiangLi = jiangLi;
    }

    public String getYongJin() {
        return YongJin;
    }

    public void setYongJin(String yongJin) {
        YongJin = yongJin;
    }

    public String getYongJinZhangQi() {
        return YongJinZhangQi;
    }

    public void setYongJinZhangQi(String yongJinZhangQi) {
        YongJinZhangQi = yongJinZhangQi;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

}
