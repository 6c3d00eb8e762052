/*
 * Data holder extending BaseBean that combines scalar values, a single nested JinDuTiaoBean and
 * three lists. Every member is a direct getter or setter. The booleans use is-prefixed getters,
 * following the JavaBeans convention for boolean properties. Unset references read as null, ints
 * as 0 and flags as false.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class TicketRunningBean extends BaseBean {

    private int ID;
    private int LouPanID;
    private String LouPanName;
    private String Remark;
    private String GuoQiTiShi;
    /**
     * This single nested object is returned as the same instance that was set, so changes made to
     * it affect every holder of that reference.
     */
    private JinDuTiaoBean JinDuTiao;
    /**
     * ShowZhaiChiBaoBei, ShowHongDian and ShowDiZhangFang default to false until their setters
     * run.
     */
    private boolean ShowZhaiChiBaoBei;
    private String BaoBeiDianHua;
    private boolean ShowHongDian;
    private boolean ShowDiZhangFang;
    /**
     * RunningType is a plain int, and no code here limits its values.
     */
    private int RunningType;
    /**
     * JinDuText and DaiKanQueRenImage have concrete element types, while ChengJiaoQueRenImage
     * below does not.
     */
    private List<JinDuTextBean> JinDuText;
    private List<DaiKanQueRenImageBean> DaiKanQueRenImage;
    /**
     * Because it is declared List<?>, elements come out as Object and nothing but null can be
     * added through this reference, so callers must cast elements to use them.
     */
    private List<?> ChengJiaoQueRenImage;

    public int getID() {
        return ID;
    }

    /**
     * The parameter iD differs in case from the field ID, so the assignment needs no this.
     */
    public void setID(int iD) {
        ID = iD;
    }

    public int getLouPanID() {
        return LouPanID;
    }

    public void setLouPanID(int louPanID) {
        LouPanID = louPanID;
    }

    public String getLouPanName() {
        return LouPanName;
    }

    public void setLouPanName(String louPanName) {
        LouPanName = louPanName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getGuoQiTiShi() {
        return GuoQiTiShi;
    }

    public void setGuoQiTiShi(String guoQiTiShi) {
        GuoQiTiShi = guoQiTiShi;
    }

    public JinDuTiaoBean getJinDuTiao() {
        return JinDuTiao;
    }

    public void setJinDuTiao(JinDuTiaoBean jinDuTiao) {
        JinDuTiao = jinDuTiao;
    }

    public boolean isShowZhaiChiBaoBei() {
        return ShowZhaiChiBaoBei;
    }

    public void setShowZhaiChiBaoBei(boolean showZhaiChiBaoBei) {
        ShowZhaiChiBaoBei = showZhaiChiBaoBei;
    }

    public String getBaoBeiDianHua() {
        return BaoBeiDianHua;
    }

    public void setBaoBeiDianHua(String baoBeiDianHua) {
        BaoBeiDianHua = baoBeiDianHua;
    }

    public boolean isShowHongDian() {
        return ShowHongDian;
    }

    public void setShowHongDian(boolean showHongDian) {
        ShowHongDian = showHongDian;
    }

    public boolean isShowDiZhangFang() {
        return ShowDiZhangFang;
    }

    public void setShowDiZhangFang(boolean showDiZhangFang) {
        ShowDiZhangFang = showDiZhangFang;
    }

    public int getRunningType() {
        return RunningType;
    }

    public void setRunningType(int runningType) {
        RunningType = runningType;
    }

    public List<JinDuTextBean> getJinDuText() {
        return JinDuText;
    }

    public void setJinDuText(List<JinDuTextBean> jinDuText) {
        JinDuText = jinDuText;
    }

    public List<DaiKanQueRenImageBean> getDaiKanQueRenImage() {
        return DaiKanQueRenImage;
    }

    public void setDaiKanQueRenImage(
            List<DaiKanQueRenImageBean> daiKanQueRenImage) {
        DaiKanQueRenImage = daiKanQueRenImage;
    }

    public List<?> getChengJiaoQueRenImage() {
        return ChengJiaoQueRenImage;
    }

    public void setChengJiaoQueRenImage(List<?> chengJiaoQueRenImage) {
        ChengJiaoQueRenImage = chengJiaoQueRenImage;
    }

}
