/*
 * Detail record for one entry, extending BaseBean, whose only state is its private fields, each
 * read and written through a get/set pair with no checks or conversion. Scalar values sit directly
 * on the outer object, while grouped values are held in nested static classes and two lists.
 * Setters store the references they are given. A list or nested object passed in, or returned by a
 * getter, is therefore shared, and later changes to it show through this object. Unset reference
 * fields stay null and numeric fields stay 0, so readers must handle both before a setter has run.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class HouseDetailItem  extends BaseBean {

    /**
     * Only ID, YongJinZhangQi, ShowIndex, YiXiangKeHu, HeZhuoJingJiRen and WoDeJingJiRen are int.
     * They read 0 until set, which cannot be told apart from a stored 0.
     */
    private int ID;
    private String ReNameQiXian;
    private String LouPanName;
    private String LouPanAddress;
    /**
     * Typed as the nested QuYuEntity, not AreaItem. To look up a name in an AreaItem list, pass
     * String.valueOf of its ID to AreaItem.getAreaName.
     */
    private QuYuEntity QuYu;
    /**
     * A double here, while DispelDebt keeps DiJia as a String, so copying between the two needs
     * parsing or formatting.
     */
    private double DiJia;
    private String ShouXuFei;
    private String DaiLiYongJin;
    /**
     * An int here but a String in DispelDebt.
     */
    private int YongJinZhangQi;
    private String GuiZhe;
    private String DaiKuanGuiZhe;
    /**
     * A String here but a boolean in DispelDebt, so the two cannot be assigned to each other
     * directly.
     */
    private String JiangLi;
    private int ShowIndex;
    /**
     * Typed as WorkerDetailItem; it stays null when no value is set, so callers of getFuZheRen
     * must check before reading from it.
     */
    private WorkerDetailItem FuZheRen;
    private int YiXiangKeHu;
    private int HeZhuoJingJiRen;
    private int WoDeJingJiRen;
    private FangYuanMiaoShuEntity FangYuanMiaoShu;
    private LouPanChanShuEntity LouPanChanShu;
    /**
     * Both lists are null until set and are kept as passed. Iterating getMaiDian or getImages
     * needs a null check, and edits to a returned list change this object's data.
     */
    private List<MaiDianEntity> MaiDian;
    private List<ImageItem> Images;

    public String getReNameQiXian() {
        return ReNameQiXian;
    }

    public void setReNameQiXian(String reNameQiXian) {
        ReNameQiXian = reNameQiXian;
    }

    /**
     * Setter parameters share the field names, so each assignment must go through this. Without
     * it, the parameter would be assigned to itself and the field left unchanged.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLouPanName(String LouPanName) {
        this.LouPanName = LouPanName;
    }

    public void setLouPanAddress(String LouPanAddress) {
        this.LouPanAddress = LouPanAddress;
    }

    public void setQuYu(QuYuEntity QuYu) {
        this.QuYu = QuYu;
    }

    public void setDiJia(double DiJia) {
        this.DiJia = DiJia;
    }

    public void setShouXuFei(String ShouXuFei) {
        this.ShouXuFei = ShouXuFei;
    }

    public void setDaiLiYongJin(String DaiLiYongJin) {
        this.DaiLiYongJin = DaiLiYongJin;
    }

    public void setYongJinZhangQi(int YongJinZhangQi) {
        this.YongJinZhangQi = YongJinZhangQi;
    }

    public void setGuiZhe(String GuiZhe) {
        this.GuiZhe = GuiZhe;
    }

    public void setDaiKuanGuiZhe(String DaiKuanGuiZhe) {
        this.DaiKuanGuiZhe = DaiKuanGuiZhe;
    }

    public void setJiangLi(String JiangLi) {
        this.JiangLi = JiangLi;
    }

    /**
     * Stored as given with no range check, so negative values are kept as they are.
     */
    public void setShowIndex(int ShowIndex) {
        this.ShowIndex = ShowIndex;
    }

    /**
     * Accepts any WorkerDetailItem, including null, and replaces the previous reference without
     * touching the old object.
     */
    public void setFuZheRen(WorkerDetailItem FuZheRen) {
        this.FuZheRen = FuZheRen;
    }

    public void setYiXiangKeHu(int YiXiangKeHu) {
        this.YiXiangKeHu = YiXiangKeHu;
    }

    public void setHeZhuoJingJiRen(int HeZhuoJingJiRen) {
        this.HeZhuoJingJiRen = HeZhuoJingJiRen;
    }

    public void setWoDeJingJiRen(int WoDeJingJiRen) {
        this.WoDeJingJiRen = WoDeJingJiRen;
    }

    public void setFangYuanMiaoShu(FangYuanMiaoShuEntity FangYuanMiaoShu) {
        this.FangYuanMiaoShu = FangYuanMiaoShu;
    }

    public void setLouPanChanShu(LouPanChanShuEntity LouPanChanShu) {
        this.LouPanChanShu = LouPanChanShu;
    }

    public void setMaiDian(List<MaiDianEntity> MaiDian) {
        this.MaiDian = MaiDian;
    }

    public void setImages(List<ImageItem> Images) {
        this.Images = Images;
    }

    public int getID() {
        return ID;
    }

    public String getLouPanName() {
        return LouPanName;
    }

    public String getLouPanAddress() {
        return LouPanAddress;
    }

    /**
     * Returns the stored QuYuEntity itself, so calling setID or setName on the result changes this
     * record.
     */
    public QuYuEntity getQuYu() {
        return QuYu;
    }

    public double getDiJia() {
        return DiJia;
    }

    public String getShouXuFei() {
        return ShouXuFei;
    }

    public String getDaiLiYongJin() {
        return DaiLiYongJin;
    }

    public int getYongJinZhangQi() {
        return YongJinZhangQi;
    }

    public String getGuiZhe() {
        return GuiZhe;
    }

    public String getDaiKuanGuiZhe() {
        return DaiKuanGuiZhe;
    }

    public String getJiangLi() {
        return JiangLi;
    }

    public int getShowIndex() {
        return ShowIndex;
    }

    public WorkerDetailItem getFuZheRen() {
        return FuZheRen;
    }

    public int getYiXiangKeHu() {
        return YiXiangKeHu;
    }

    public int getHeZhuoJingJiRen() {
        return HeZhuoJingJiRen;
    }

    public int getWoDeJingJiRen() {
        return WoDeJingJiRen;
    }

    /**
     * Returns the shared nested object, or null when setFangYuanMiaoShu was never called; check
     * for null before reading MianJi or other fields from it.
     */
    public FangYuanMiaoShuEntity getFangYuanMiaoShu() {
        return FangYuanMiaoShu;
    }

    public LouPanChanShuEntity getLouPanChanShu() {
        return LouPanChanShu;
    }

    public List<MaiDianEntity> getMaiDian() {
        return MaiDian;
    }

    public List<ImageItem> getImages() {
        return Images;
    }

    /**
     * Nested static holder of an int ID and a String Name. It does not extend BaseName or
     * BaseBean, so it cannot be used where those types are expected.
     */
    public static class QuYuEntity {

        private int ID;
        private String Name;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }

    /**
     * Nested static holder of a person record; being static, it needs no outer instance to be
     * created. XingBie, ZhiWu, FuWuXuanYan, TouXiang and LoginName are typed Object, so readers
     * must check the runtime type before casting.
     */
    public static class FuZheRenEntity {

        private int ID;
        private String UserName;
        private String DianHua;
        private Object XingBie;
        private Object ZhiWu;
        private int ChongYeNianXian;
        private Object FuWuXuanYan;
        private Object TouXiang;
        /**
         * The lowercase state, reached through setState and getState, is separate from UserType.
         * Both are int and read 0 until set.
         */
        private int state;
        private int UserType;
        private Object LoginName;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setDianHua(String DianHua) {
            this.DianHua = DianHua;
        }

        public void setXingBie(Object XingBie) {
            this.XingBie = XingBie;
        }

        public void setZhiWu(Object ZhiWu) {
            this.ZhiWu = ZhiWu;
        }

        public void setChongYeNianXian(int ChongYeNianXian) {
            this.ChongYeNianXian = ChongYeNianXian;
        }

        public void setFuWuXuanYan(Object FuWuXuanYan) {
            this.FuWuXuanYan = FuWuXuanYan;
        }

        public void setTouXiang(Object TouXiang) {
            this.TouXiang = TouXiang;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public void setLoginName(Object LoginName) {
            this.LoginName = LoginName;
        }

        public int getID() {
            return ID;
        }

        public String getUserName() {
            return UserName;
        }

        public String getDianHua() {
            return DianHua;
        }

        public Object getXingBie() {
            return XingBie;
        }

        public Object getZhiWu() {
            return ZhiWu;
        }

        public int getChongYeNianXian() {
            return ChongYeNianXian;
        }

        public Object getFuWuXuanYan() {
            return FuWuXuanYan;
        }

        public Object getTouXiang() {
            return TouXiang;
        }

        public int getState() {
            return state;
        }

        public int getUserType() {
            return UserType;
        }

        public Object getLoginName() {
            return LoginName;
        }
    }

    /**
     * Nested static holder of the FangYuanMiaoShu group. MianJi is its only double and every other
     * field is a String, each with plain accessors.
     */
    public static class FangYuanMiaoShuEntity {

        /**
         * Has the same double type as MianJi in DispelDebt, so the value can be copied across
         * without conversion.
         */
        private double MianJi;
        private String HuXing;
        private String HuXingShuoMing;
        private String ZhuZhaiLeiXing;
        private String MenPaiHao;
        private String ZhuangXiuZhuangKuang;
        private String FangWuLeiXing;
        private String JianZhuJieGou;
        private String JianZhaoNianDai;
        private String ChanQuanNianXian;
        private String ChaoXiang;

        public void setMianJi(double MianJi) {
            this.MianJi = MianJi;
        }

        public void setHuXing(String HuXing) {
            this.HuXing = HuXing;
        }

        public void setHuXingShuoMing(String HuXingShuoMing) {
            this.HuXingShuoMing = HuXingShuoMing;
        }

        public void setZhuZhaiLeiXing(String ZhuZhaiLeiXing) {
            this.ZhuZhaiLeiXing = ZhuZhaiLeiXing;
        }

        public void setMenPaiHao(String MenPaiHao) {
            this.MenPaiHao = MenPaiHao;
        }

        public void setZhuangXiuZhuangKuang(String ZhuangXiuZhuangKuang) {
            this.ZhuangXiuZhuangKuang = ZhuangXiuZhuangKuang;
        }

        public void setFangWuLeiXing(String FangWuLeiXing) {
            this.FangWuLeiXing = FangWuLeiXing;
        }

        public void setJianZhuJieGou(String JianZhuJieGou) {
            this.JianZhuJieGou = JianZhuJieGou;
        }

        public void setJianZhaoNianDai(String JianZhaoNianDai) {
            this.JianZhaoNianDai = JianZhaoNianDai;
        }

        public void setChanQuanNianXian(String ChanQuanNianXian) {
            this.ChanQuanNianXian = ChanQuanNianXian;
        }

        public void setChaoXiang(String ChaoXiang) {
            this.ChaoXiang = ChaoXiang;
        }

        public double getMianJi() {
            return MianJi;
        }

        public String getHuXing() {
            return HuXing;
        }

        public String getHuXingShuoMing() {
            return HuXingShuoMing;
        }

        public String getZhuZhaiLeiXing() {
            return ZhuZhaiLeiXing;
        }

        public String getMenPaiHao() {
            return MenPaiHao;
        }

        public String getZhuangXiuZhuangKuang() {
            return ZhuangXiuZhuangKuang;
        }

        public String getFangWuLeiXing() {
            return FangWuLeiXing;
        }

        public String getJianZhuJieGou() {
            return JianZhuJieGou;
        }

        public String getJianZhaoNianDai() {
            return JianZhaoNianDai;
        }

        public String getChanQuanNianXian() {
            return ChanQuanNianXian;
        }

        public String getChaoXiang() {
            return ChaoXiang;
        }
    }

    /**
     * Nested static holder of the LouPanChanShu group. All twelve fields are Strings with plain
     * accessors, so any value that needs arithmetic must be parsed by the caller, who must also
     * handle null for fields never set.
     */
    public static class LouPanChanShuEntity {

        private String KaiPanTime;
        private String JiaoFangTime;
        private String KaiFaShang;
        private String KaiFaShangPinPai;
        private String WuYeGongShi;
        private String WuYeFei;
        private String JianZhuMianJi;
        private String ZhongHuShu;
        private String RongJiLv;
        private String LvHuaLv;
        private String CheWeiShu;
        private String CheWeiBi;

        public void setKaiPanTime(String KaiPanTime) {
            this.KaiPanTime = KaiPanTime;
        }

        public void setJiaoFangTime(String JiaoFangTime) {
            this.JiaoFangTime = JiaoFangTime;
        }

        public void setKaiFaShang(String KaiFaShang) {
            this.KaiFaShang = KaiFaShang;
        }

        public void setKaiFaShangPinPai(String KaiFaShangPinPai) {
            this.KaiFaShangPinPai = KaiFaShangPinPai;
        }

        public void setWuYeGongShi(String WuYeGongShi) {
            this.WuYeGongShi = WuYeGongShi;
        }

        public void setWuYeFei(String WuYeFei) {
            this.WuYeFei = WuYeFei;
        }

        public void setJianZhuMianJi(String JianZhuMianJi) {
            this.JianZhuMianJi = JianZhuMianJi;
        }

        public void setZhongHuShu(String ZhongHuShu) {
            this.ZhongHuShu = ZhongHuShu;
        }

        public void setRongJiLv(String RongJiLv) {
            this.RongJiLv = RongJiLv;
        }

        public void setLvHuaLv(String LvHuaLv) {
            this.LvHuaLv = LvHuaLv;
        }

        public void setCheWeiShu(String CheWeiShu) {
            this.CheWeiShu = CheWeiShu;
        }

        public void setCheWeiBi(String CheWeiBi) {
            this.CheWeiBi = CheWeiBi;
        }

        public String getKaiPanTime() {
            return KaiPanTime;
        }

        public String getJiaoFangTime() {
            return JiaoFangTime;
        }

        public String getKaiFaShang() {
            return KaiFaShang;
        }

        public String getKaiFaShangPinPai() {
            return KaiFaShangPinPai;
        }

        public String getWuYeGongShi() {
            return WuYeGongShi;
        }

        public String getWuYeFei() {
            return WuYeFei;
        }

        public String getJianZhuMianJi() {
            return JianZhuMianJi;
        }

        public String getZhongHuShu() {
            return ZhongHuShu;
        }

        public String getRongJiLv() {
            return RongJiLv;
        }

        public String getLvHuaLv() {
            return LvHuaLv;
        }

        public String getCheWeiShu() {
            return CheWeiShu;
        }

        public String getCheWeiBi() {
            return CheWeiBi;
        }
    }

    /**
     * Nested static Title and Content pair. Instances make up the outer MaiDian list, which keeps
     * them in the order of the list passed to setMaiDian.
     */
    public static class MaiDianEntity {

        private String Title;
        private String Content;

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }
    }
}
