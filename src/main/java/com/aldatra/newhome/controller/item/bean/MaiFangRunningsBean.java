/*
 * Carries one record of identifiers, display flags and strings, together with a nested progress
 * model, text rows and two image lists. The two static nested classes hold the Dian/Xian slot data
 * and the row data; the outer bean only stores references to them. Every accessor passes values
 * straight through, so any meaning given to colors, texts or the JinDu number is applied by
 * whatever code reads this bean. Two members are marked @Deprecated yet are still stored and
 * returned normally.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class MaiFangRunningsBean extends BaseBean {
    /**
     * 在进行的销售流程的类型
     */
    @Deprecated
    private int RunningType;
    //销售流程Id
    private int ID;
    // 楼盘ID
    private int LouPanID;
    // 楼盘名
    private String LouPanName;
    // 备注
    @Deprecated
    private String Remark;
    //过期提示
    private String GuoQiTiShi;
    //是否显示地掌房
    private boolean ShowDiZhangFang;
    //是否显示代客带看||推荐信
    private boolean ShowZhaiChiBaoBei;
    //报备电话
    private String BaoBeiDianHua;
    //阶段显示界面
    private JinDuTiaoBean JinDuTiao;
    //进度显示
    private List<JinDuTextBean> JinDuText;
    //是否显示红点
    private boolean ShowHongDian;
    //带看确认图片
    private List<DaiKanQueRenImageBean> DaiKanQueRenImage;
    //成交确认图片
    private List<DaiKanQueRenImageBean> ChengJiaoQueRenImage;

    @Deprecated
    public int getRunningType() {
        return RunningType;
    }
    @Deprecated
    public void setRunningType(int RunningType) {
        this.RunningType = RunningType;
    }

    /**
     * ID and LouPanID are separate ints that both default to 0; setting one has no effect on the
     * other.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getLouPanID() {
        return LouPanID;
    }

    public void setLouPanID(int LouPanID) {
        this.LouPanID = LouPanID;
    }

    public String getLouPanName() {
        return LouPanName;
    }

    public void setLouPanName(String LouPanName) {
        this.LouPanName = LouPanName;
    }
    /**
     * Like the RunningType accessors, these are deprecated for callers yet fully working, so
     * removing Remark would break any code still calling them.
     */
    @Deprecated
    public String getRemark() {
        return Remark;
    }
    @Deprecated
    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * GuoQiTiShi is stored as ready text; no formatting or trimming is applied here.
     */
    public String getGuoQiTiShi() {
        return GuoQiTiShi;
    }

    public void setGuoQiTiShi(String GuoQiTiShi) {
        this.GuoQiTiShi = GuoQiTiShi;
    }

    /**
     * Returns the stored JinDuTiaoBean itself, so changes a caller makes to it show up in this
     * bean; it stays null until setJinDuTiao runs.
     */
    public JinDuTiaoBean getJinDuTiao() {
        return JinDuTiao;
    }

    public void setJinDuTiao(JinDuTiaoBean JinDuTiao) {
        this.JinDuTiao = JinDuTiao;
    }

    /**
     * ShowZhaiChiBaoBei, ShowHongDian and ShowDiZhangFang are independent flags that default to
     * false; no method here derives one from another.
     */
    public boolean isShowZhaiChiBaoBei() {
        return ShowZhaiChiBaoBei;
    }

    public void setShowZhaiChiBaoBei(boolean ShowZhaiChiBaoBei) {
        this.ShowZhaiChiBaoBei = ShowZhaiChiBaoBei;
    }

    /**
     * BaoBeiDianHua is a plain String, with no format check on set.
     */
    public String getBaoBeiDianHua() {
        return BaoBeiDianHua;
    }

    public void setBaoBeiDianHua(String BaoBeiDianHua) {
        this.BaoBeiDianHua = BaoBeiDianHua;
    }

    public boolean isShowHongDian() {
        return ShowHongDian;
    }

    public void setShowHongDian(boolean ShowHongDian) {
        this.ShowHongDian = ShowHongDian;
    }

    public boolean isShowDiZhangFang() {
        return ShowDiZhangFang;
    }

    /**
     * Assigns without this because the parameter name starts in lowercase and so does not shadow
     * the field.
     */
    public void setShowDiZhangFang(boolean showDiZhangFang) {
        ShowDiZhangFang = showDiZhangFang;
    }

    /**
     * The returned list is the stored instance and may be null; an empty list and null are kept
     * distinct.
     */
    public List<JinDuTextBean> getJinDuText() {
        return JinDuText;
    }

    /**
     * A list passed in is kept by reference, not copied, so later changes by the caller show here.
     */
    public void setJinDuText(List<JinDuTextBean> JinDuText) {
        this.JinDuText = JinDuText;
    }

    /**
     * DaiKanQueRenImage and ChengJiaoQueRenImage share the element type DaiKanQueRenImageBean but
     * are separate lists; setting one leaves the other untouched.
     */
    public List<DaiKanQueRenImageBean> getDaiKanQueRenImage() {
        return DaiKanQueRenImage;
    }

    public void setDaiKanQueRenImage(List<DaiKanQueRenImageBean> DaiKanQueRenImage) {
        this.DaiKanQueRenImage = DaiKanQueRenImage;
    }

    public List<DaiKanQueRenImageBean> getChengJiaoQueRenImage() {
        return ChengJiaoQueRenImage;
    }

    public void setChengJiaoQueRenImage(List<DaiKanQueRenImageBean> ChengJiaoQueRenImage) {
        this.ChengJiaoQueRenImage = ChengJiaoQueRenImage;
    }


    /**
     * Holds four numbered Dian slots and three numbered Xian slots, each made of Strings, plus an
     * int JinDu. Nothing here parses colors or checks that a text and its color are both present.
     */
    public static class JinDuTiaoBean  extends BaseBean{
        /**
         * 小点 1的颜色
         */
        private String Dian1Color;
        /**
         * 小点 1下方文字
         */
        private String Dian1Text;
        /**
         * Dian2 through Dian4 repeat the Dian1 pattern of one color String and one text String;
         * the numeral picks the slot, and each slot is set on its own.
         */
        private String Dian2Color;
        private String Dian2Text;
        private String Dian3Color;
        private String Dian3Text;
        private String Dian4Color;
        private String Dian4Text;
        /**
         * 小线段 1颜色
         */
        private String Xian1Color;
        /**
         * 小线段 1上方文字 左
         */
        private String Xian1Text1;
        /**
         * 小线段 1上方文字 左颜色
         */
        private String Xian1Text1Color;
        /**
         * 小线段 1上方文字 右
         */
        private String Xian1Text2;
        /**
         * 小线段 1上方文字 右颜色
         */
        private String Xian1Text2Color;

        /**
         * Xian2 and Xian3 repeat the Xian1 group of five Strings: one Color, two texts, and a
         * separate color for each text.
         */
        private String Xian2Color;
        private String Xian2Text1;
        private String Xian2Text1Color;
        private String Xian2Text2;
        private String Xian2Text2Color;

        private String Xian3Color;
        private String Xian3Text1;
        private String Xian3Text1Color;
        private String Xian3Text2;
        private String Xian3Text2Color;
        /**
         * JinDu is an int with no range enforced here; it starts at 0 and holds whatever value is
         * set.
         */
        private int JinDu;

        /**
         * Each getter and setter below touches a single field with no coupling, so updating a
         * color never changes the matching text or any other slot.
         */
        public String getDian1Color() {
            return Dian1Color;
        }

        public void setDian1Color(String Dian1Color) {
            this.Dian1Color = Dian1Color;
        }

        public String getDian1Text() {
            return Dian1Text;
        }

        public void setDian1Text(String Dian1Text) {
            this.Dian1Text = Dian1Text;
        }

        public String getDian2Color() {
            return Dian2Color;
        }

        public void setDian2Color(String Dian2Color) {
            this.Dian2Color = Dian2Color;
        }

        public String getDian2Text() {
            return Dian2Text;
        }

        public void setDian2Text(String Dian2Text) {
            this.Dian2Text = Dian2Text;
        }

        public String getDian3Color() {
            return Dian3Color;
        }

        public void setDian3Color(String Dian3Color) {
            this.Dian3Color = Dian3Color;
        }

        public String getDian3Text() {
            return Dian3Text;
        }

        public void setDian3Text(String Dian3Text) {
            this.Dian3Text = Dian3Text;
        }

        public String getDian4Color() {
            return Dian4Color;
        }

        public void setDian4Color(String Dian4Color) {
            this.Dian4Color = Dian4Color;
        }

        public String getDian4Text() {
            return Dian4Text;
        }

        public void setDian4Text(String Dian4Text) {
            this.Dian4Text = Dian4Text;
        }

        public String getXian1Color() {
            return Xian1Color;
        }

        public void setXian1Color(String Xian1Color) {
            this.Xian1Color = Xian1Color;
        }

        public String getXian1Text1() {
            return Xian1Text1;
        }

        public void setXian1Text1(String Xian1Text1) {
            this.Xian1Text1 = Xian1Text1;
        }

        public String getXian1Text1Color() {
            return Xian1Text1Color;
        }

        public void setXian1Text1Color(String Xian1Text1Color) {
            this.Xian1Text1Color = Xian1Text1Color;
        }

        public String getXian1Text2() {
            return Xian1Text2;
        }

        public void setXian1Text2(String Xian1Text2) {
            this.Xian1Text2 = Xian1Text2;
        }

        public String getXian1Text2Color() {
            return Xian1Text2Color;
        }

        public void setXian1Text2Color(String Xian1Text2Color) {
            this.Xian1Text2Color = Xian1Text2Color;
        }

        public String getXian2Color() {
            return Xian2Color;
        }

        public void setXian2Color(String Xian2Color) {
            this.Xian2Color = Xian2Color;
        }

        public String getXian2Text1() {
            return Xian2Text1;
        }

        public void setXian2Text1(String Xian2Text1) {
            this.Xian2Text1 = Xian2Text1;
        }

        public String getXian2Text1Color() {
            return Xian2Text1Color;
        }

        public void setXian2Text1Color(String Xian2Text1Color) {
            this.Xian2Text1Color = Xian2Text1Color;
        }

        public String getXian2Text2() {
            return Xian2Text2;
        }

        public void setXian2Text2(String Xian2Text2) {
            this.Xian2Text2 = Xian2Text2;
        }

        public String getXian2Text2Color() {
            return Xian2Text2Color;
        }

        public void setXian2Text2Color(String Xian2Text2Color) {
            this.Xian2Text2Color = Xian2Text2Color;
        }

        public String getXian3Color() {
            return Xian3Color;
        }

        public void setXian3Color(String Xian3Color) {
            this.Xian3Color = Xian3Color;
        }

        public String getXian3Text1() {
            return Xian3Text1;
        }

        public void setXian3Text1(String Xian3Text1) {
            this.Xian3Text1 = Xian3Text1;
        }

        public String getXian3Text1Color() {
            return Xian3Text1Color;
        }

        public void setXian3Text1Color(String Xian3Text1Color) {
            this.Xian3Text1Color = Xian3Text1Color;
        }

        public String getXian3Text2() {
            return Xian3Text2;
        }

        public void setXian3Text2(String Xian3Text2) {
            this.Xian3Text2 = Xian3Text2;
        }

        public String getXian3Text2Color() {
            return Xian3Text2Color;
        }

        public void setXian3Text2Color(String Xian3Text2Color) {
            this.Xian3Text2Color = Xian3Text2Color;
        }

        /**
         * Any int is accepted, including negatives, so any range check is left to the caller.
         */
        public int getJinDu() {
            return JinDu;
        }

        public void setJinDu(int JinDu) {
            this.JinDu = JinDu;
        }
    }

    /**
     * Describes one row with a left text and a right text, each paired with a color String;
     * RightTextType is an int that no code here ties to RightText.
     */
    public static class JinDuTextBean extends BaseBean{

        private String LeftText;
        private String LeftTextColor;
        /**
         * RightTextType stays 0 when a row is built without calling its setter.
         */
        private int RightTextType;
        private String RightText;
        private String RightTextColor;


        public String getLeftText() {
            return LeftText;
        }

        public void setLeftText(String LeftText) {
            this.LeftText = LeftText;
        }

        /**
         * LeftTextColor and RightTextColor are stored separately, so a row can carry a color for
         * one side and null for the other.
         */
        public String getLeftTextColor() {
            return LeftTextColor;
        }

        public void setLeftTextColor(String LeftTextColor) {
            this.LeftTextColor = LeftTextColor;
        }

        public int getRightTextType() {
            return RightTextType;
        }

        public void setRightTextType(int RightTextType) {
            this.RightTextType = RightTextType;
        }

        public String getRightText() {
            return RightText;
        }

        public void setRightText(String RightText) {
            this.RightText = RightText;
        }

        public String getRightTextColor() {
            return RightTextColor;
        }

        public void setRightTextColor(String RightTextColor) {
            this.RightTextColor = RightTextColor;
        }
    }
}
