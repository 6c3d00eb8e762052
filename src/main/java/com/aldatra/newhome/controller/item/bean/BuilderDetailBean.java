/*
 * Holds a detailed record as a tree of plain data objects. At the top level are strings, ints, two
 * doubles and a boolean, one nested XiangQingBean and one KaiFaShangGuiZheBean, and lists of
 * HuXingBean, UsersBean, ImagesBean and MaiDianBean. Every accessor stores or returns its field
 * unchanged, so nothing is validated, copied or computed. HuXingBean declares its own
 * XiangQingBean and ImagesBean, which shadow the outer classes of the same names inside it, so a
 * HuXing entry's details and images use different types from the top-level ones. Only the outer
 * class extends BaseBean; the nested classes extend Object.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class BuilderDetailBean extends BaseBean {

    private int ID;
    private String Name;
    private String Remark;
    private String ZhuPrice;
    /**
     * IsZhu and IsShou are ints, not booleans, and nothing here limits their range; callers decide
     * which values mean what.
     */
    private int IsZhu;
    private int IsShou;
    private int Type;
    /**
     * Price and ZhuPrice are kept as strings, so any numeric comparison or sorting needs parsing
     * by the caller; as strings, "9" sorts after "10".
     */
    private String Price;
    private String Address;
    /**
     * A plain String here, unlike BaoBeiLouPanBean, where QuYu is a QuYuBean with its own ID and
     * Name.
     */
    private String QuYu;
    /**
     * YongJin and DaiKanYongJin are strings; any number inside them must be parsed by the caller,
     * and a parse failure happens there, not here.
     */
    private String YongJin;
    private String DaiKanYongJin;
    /**
     * Backs two accessor pairs, isShouChang/setShouChang and isIsShouChang/setIsShouChang, so a
     * write through either pair is seen by both getters. It defaults to false.
     */
    private boolean IsShouChang;
    /**
     * These counts are ints that default to 0, so reading zero may mean the value was never
     * supplied rather than a real count of zero.
     */
    private int ShouChangNumber;
    private int YiXiangKeHuNumber;
    private int HeZhuoJingJiRenNumber;
    private int ZhuiJinChengJiao;
    private int WoDeKeHuNumber;
    /**
     * X and Y are doubles that start at 0.0, so an unset pair reads as 0.0, 0.0 rather than as
     * missing.
     */
    private double X;
    private double Y;
    /**
     * Null until setXiangQing runs, so callers going through getXiangQing() to the nested getters
     * must check for that.
     */
    private XiangQingBean XiangQing;
    private KaiFaShangGuiZheBean KaiFaShangGuiZhe;
    /**
     * The list fields are null until set, and the setters keep the caller's list reference, so
     * later changes to that list also show through the getters.
     */
    private List<HuXingBean> HuXing;
    private List<UsersBean> Users;
    /**
     * Holds the outer ImagesBean type, not HuXingBean.ImagesBean.
     */
    private List<ImagesBean> Images;
    private List<MaiDianBean> MaiDian;
    private String ZhuYongJin;
    /**
     * These three strings are set independently; nothing keeps them consistent with each other.
     */
    private String ZhiYeGuWenDianHua;
    private String ZhiYeGuWenName;
    private String ZhiYeGuWenZhiWu;

    /**
     * Gives the same result as isIsShouChang, since both read IsShouChang.
     */
    public boolean isShouChang() {
        return IsShouChang;
    }

    /**
     * Writes the same field as setIsShouChang.
     */
    public void setShouChang(boolean shouChang) {
        IsShouChang = shouChang;
    }

    public String getZhuPrice() {
        return ZhuPrice;
    }

    public void setZhuPrice(String zhuPrice) {
        ZhuPrice = zhuPrice;
    }

    /**
     * Returns the raw int; no mapping to true or false is done here.
     */
    public int getIsZhu() {
        return IsZhu;
    }

    public void setIsZhu(int isZhu) {
        IsZhu = isZhu;
    }

    public int getIsShou() {
        return IsShou;
    }

    public void setIsShou(int isShou) {
        IsShou = isShou;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getZhiYeGuWenZhiWu() {
        return ZhiYeGuWenZhiWu;
    }

    public void setZhiYeGuWenZhiWu(String zhiYeGuWenZhiWu) {
        ZhiYeGuWenZhiWu = zhiYeGuWenZhiWu;
    }

    public String getZhiYeGuWenName() {
        return ZhiYeGuWenName;
    }

    public void setZhiYeGuWenName(String zhiYeGuWenName) {
        ZhiYeGuWenName = zhiYeGuWenName;
    }

    public String getZhiYeGuWenDianHua() {
        return ZhiYeGuWenDianHua;
    }

    public void setZhiYeGuWenDianHua(String zhiYeGuWenDianHua) {
        ZhiYeGuWenDianHua = zhiYeGuWenDianHua;
    }

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getQuYu() {
        return QuYu;
    }

    public void setQuYu(String quYu) {
        QuYu = quYu;
    }

    public String getYongJin() {
        return YongJin;
    }

    public void setYongJin(String yongJin) {
        YongJin = yongJin;
    }

    public String getDaiKanYongJin() {
        return DaiKanYongJin;
    }

    public void setDaiKanYongJin(String daiKanYongJin) {
        DaiKanYongJin = daiKanYongJin;
    }

    /**
     * Reads the same field as isShouChang, so the two can never disagree.
     */
    public boolean isIsShouChang() {
        return IsShouChang;
    }

    public void setIsShouChang(boolean isShouChang) {
        IsShouChang = isShouChang;
    }

    public int getShouChangNumber() {
        return ShouChangNumber;
    }

    public void setShouChangNumber(int shouChangNumber) {
        ShouChangNumber = shouChangNumber;
    }

    public int getYiXiangKeHuNumber() {
        return YiXiangKeHuNumber;
    }

    public void setYiXiangKeHuNumber(int yiXiangKeHuNumber) {
        YiXiangKeHuNumber = yiXiangKeHuNumber;
    }

    public int getHeZhuoJingJiRenNumber() {
        return HeZhuoJingJiRenNumber;
    }

    public void setHeZhuoJingJiRenNumber(int heZhuoJingJiRenNumber) {
        HeZhuoJingJiRenNumber = heZhuoJingJiRenNumber;
    }

    public int getZhuiJinChengJiao() {
        return ZhuiJinChengJiao;
    }

    public void setZhuiJinChengJiao(int zhuiJinChengJiao) {
        ZhuiJinChengJiao = zhuiJinChengJiao;
    }

    public int getWoDeKeHuNumber() {
        return WoDeKeHuNumber;
    }

    public void setWoDeKeHuNumber(int woDeKeHuNumber) {
        WoDeKeHuNumber = woDeKeHuNumber;
    }

    public XiangQingBean getXiangQing() {
        return XiangQing;
    }

    /**
     * Replaces the whole detail object; nothing is merged with the previous value.
     */
    public void setXiangQing(XiangQingBean xiangQing) {
        XiangQing = xiangQing;
    }

    /**
     * Returns the stored rules object itself, or null if it was never set.
     */
    public KaiFaShangGuiZheBean getKaiFaShangGuiZhe() {
        return KaiFaShangGuiZhe;
    }

    public void setKaiFaShangGuiZhe(KaiFaShangGuiZheBean kaiFaShangGuiZhe) {
        KaiFaShangGuiZhe = kaiFaShangGuiZhe;
    }

    public double getX() {
        return X;
    }

    public void setX(double x) {
        X = x;
    }

    public double getY() {
        return Y;
    }

    public void setY(double y) {
        Y = y;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean's data.
     */
    public List<HuXingBean> getHuXing() {
        return HuXing;
    }

    /**
     * Stores the given reference as is; passing null clears the list and makes getHuXing return
     * null.
     */
    public void setHuXing(List<HuXingBean> huXing) {
        HuXing = huXing;
    }

    /**
     * Like getHuXing, returns the stored reference, or null if setUsers was never called.
     */
    public List<UsersBean> getUsers() {
        return Users;
    }

    public void setUsers(List<UsersBean> users) {
        Users = users;
    }

    public List<ImagesBean> getImages() {
        return Images;
    }

    public void setImages(List<ImagesBean> images) {
        Images = images;
    }

    public List<MaiDianBean> getMaiDian() {
        return MaiDian;
    }

    public void setMaiDian(List<MaiDianBean> maiDian) {
        MaiDian = maiDian;
    }

    /**
     * Pairs a Title string with a Content string; the outer MaiDian field holds a list of these.
     */
    public static class MaiDianBean {

        /**
         * Both strings default to null, so an entry given only a title still has a null Content.
         */
        private String Title;
        private String Content;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

    /**
     * Top-level detail block reached through getXiangQing. All sixteen fields are strings with no
     * parsing or checks, so each keeps whatever text the source supplied. It is a distinct type
     * from HuXingBean.XiangQingBean, which has four different fields.
     */
    public static class XiangQingBean {

        private String JianZhuLeiXing;
        private String ChanQuanNianXian;
        private String WuYeGongShi;
        private String JianZhuMianJi;
        /**
         * This name differs from ZhuangXiuQingKuang in HuXingBean.XiangQingBean, so code copying
         * values between the two types must map the names by hand.
         */
        private String ZhuangXiuZhongKuang;
        private String ZhongHuShu;
        private String RongJiLv;
        private String LvHuaLv;
        private String CheWeiShu;
        private String CheWeiBi;
        private String JunJia;
        private String WuYeFei;
        /**
         * KaiPanTime and JiaoFangTime are strings, so no date check or time zone handling happens
         * here.
         */
        private String KaiPanTime;
        private String JiaoFangTime;
        private String KaiFaShang;
        private String KaiFaShangPinPai;

        public String getKaiPanTime() {
            return KaiPanTime;
        }

        public void setKaiPanTime(String kaiPanTime) {
            KaiPanTime = kaiPanTime;
        }

        public String getJiaoFangTime() {
            return JiaoFangTime;
        }

        public void setJiaoFangTime(String jiaoFangTime) {
            JiaoFangTime = jiaoFangTime;
        }

        public String getKaiFaShang() {
            return KaiFaShang;
        }

        public void setKaiFaShang(String kaiFaShang) {
            KaiFaShang = kaiFaShang;
        }

        public String getKaiFaShangPinPai() {
            return KaiFaShangPinPai;
        }

        public void setKaiFaShangPinPai(String kaiFaShangPinPai) {
            KaiFaShangPinPai = kaiFaShangPinPai;
        }

        public String getWuYeGongShi() {
            return WuYeGongShi;
        }

        public void setWuYeGongShi(String wuYeGongShi) {
            WuYeGongShi = wuYeGongShi;
        }

        public String getJianZhuMianJi() {
            return JianZhuMianJi;
        }

        public void setJianZhuMianJi(String jianZhuMianJi) {
            JianZhuMianJi = jianZhuMianJi;
        }

        public String getZhongHuShu() {
            return ZhongHuShu;
        }

        public void setZhongHuShu(String zhongHuShu) {
            ZhongHuShu = zhongHuShu;
        }

        public String getRongJiLv() {
            return RongJiLv;
        }

        public void setRongJiLv(String rongJiLv) {
            RongJiLv = rongJiLv;
        }

        public String getLvHuaLv() {
            return LvHuaLv;
        }

        public void setLvHuaLv(String lvHuaLv) {
            LvHuaLv = lvHuaLv;
        }

        public String getCheWeiShu() {
            return CheWeiShu;
        }

        public void setCheWeiShu(String cheWeiShu) {
            CheWeiShu = cheWeiShu;
        }

        public String getCheWeiBi() {
            return CheWeiBi;
        }

        public void setCheWeiBi(String cheWeiBi) {
            CheWeiBi = cheWeiBi;
        }

        public String getJunJia() {
            return JunJia;
        }

        public void setJunJia(String junJia) {
            JunJia = junJia;
        }

        public String getWuYeFei() {
            return WuYeFei;
        }

        public void setWuYeFei(String wuYeFei) {
            WuYeFei = wuYeFei;
        }

        public String getJianZhuLeiXing() {
            return JianZhuLeiXing;
        }

        public void setJianZhuLeiXing(String jianZhuLeiXing) {
            JianZhuLeiXing = jianZhuLeiXing;
        }

        public String getZhuangXiuZhongKuang() {
            return ZhuangXiuZhongKuang;
        }

        public void setZhuangXiuZhongKuang(String zhuangXiuZhongKuang) {
            ZhuangXiuZhongKuang = zhuangXiuZhongKuang;
        }

        public String getChanQuanNianXian() {
            return ChanQuanNianXian;
        }

        public void setChanQuanNianXian(String chanQuanNianXian) {
            ChanQuanNianXian = chanQuanNianXian;
        }
    }

    /**
     * Nine string fields with getter and setter pairs; none is parsed or checked.
     */
    public static class KaiFaShangGuiZheBean {

        private String HeZhuoFangYuan;
        private String GuiZhe;
        private String JiangLi;
        private String JieShuanZhouQi;
        private String BaoBeiGuiZhe;
        private String DaiKanGuiZhe;
        private String ChengJiaoGuiZhe;
        private String HeZhuoShiJian;
        private String RenGouJieZhi;

        public String getHeZhuoShiJian() {
            return HeZhuoShiJian;
        }

        public void setHeZhuoShiJian(String heZhuoShiJian) {
            HeZhuoShiJian = heZhuoShiJian;
        }

        public String getRenGouJieZhi() {
            return RenGouJieZhi;
        }

        public void setRenGouJieZhi(String renGouJieZhi) {
            RenGouJieZhi = renGouJieZhi;
        }

        public String getHeZhuoFangYuan() {
            return HeZhuoFangYuan;
        }

        public void setHeZhuoFangYuan(String heZhuoFangYuan) {
            HeZhuoFangYuan = heZhuoFangYuan;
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

        public String getJieShuanZhouQi() {
            return JieShuanZhouQi;
        }

        public void setJieShuanZhouQi(String jieShuanZhouQi) {
            JieShuanZhouQi = jieShuanZhouQi;
        }

        public String getBaoBeiGuiZhe() {
            return BaoBeiGuiZhe;
        }

        public void setBaoBeiGuiZhe(String baoBeiGuiZhe) {
            BaoBeiGuiZhe = baoBeiGuiZhe;
        }

        public String getDaiKanGuiZhe() {
            return DaiKanGuiZhe;
        }

        public void setDaiKanGuiZhe(String daiKanGuiZhe) {
            DaiKanGuiZhe = daiKanGuiZhe;
        }

        public String getChengJiaoGuiZhe() {
            return ChengJiaoGuiZhe;
        }

        public void setChengJiaoGuiZhe(String chengJiaoGuiZhe) {
            ChengJiaoGuiZhe = chengJiaoGuiZhe;
        }
    }

    /**
     * One entry of the HuXing list. Inside this class the simple names XiangQingBean and
     * ImagesBean resolve to its own nested classes, not the outer ones. Code outside must write
     * HuXingBean.XiangQingBean or HuXingBean.ImagesBean to name these types.
     */
    public static class HuXingBean {

        private int ID;
        private String Name;
        private String Remark;
        /**
         * MianJi is an int and cannot hold a fraction such as 89.5.
         */
        private int MianJi;
        private String Price;
        /**
         * KuChun and YiShou are independent ints, and nothing here keeps them related; for
         * example, a YiShou greater than KuChun is accepted.
         */
        private int KuChun;
        private int YiShou;
        /**
         * Typed as HuXingBean.XiangQingBean, the four-field class below, not the outer
         * XiangQingBean.
         */
        private XiangQingBean XiangQing;
        private String YongJin;
        private String YongJinJieDian;
        /**
         * Tag here is a list of strings, whereas the Tag in each ImagesBean is an untyped Object.
         */
        private List<String> Tag;
        /**
         * Elements are HuXingBean.ImagesBean, which has the same fields as the outer ImagesBean
         * but is a separate type, so a list of one cannot be assigned to a field of the other.
         */
        private List<ImagesBean> Images;

        public int getID() {
            return ID;
        }

        public void setID(int id) {
            ID = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getMianJi() {
            return MianJi;
        }

        public void setMianJi(int mianJi) {
            MianJi = mianJi;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public int getKuChun() {
            return KuChun;
        }

        public void setKuChun(int kuChun) {
            KuChun = kuChun;
        }

        public int getYiShou() {
            return YiShou;
        }

        public void setYiShou(int yiShou) {
            YiShou = yiShou;
        }

        /**
         * Returns the nested HuXingBean.XiangQingBean, or null until setXiangQing is called on
         * this entry.
         */
        public XiangQingBean getXiangQing() {
            return XiangQing;
        }

        public void setXiangQing(XiangQingBean xiangQing) {
            XiangQing = xiangQing;
        }

        public String getYongJin() {
            return YongJin;
        }

        public void setYongJin(String yongJin) {
            YongJin = yongJin;
        }

        /**
         * YongJinJieDian is a separate string from YongJin; setting one leaves the other
         * unchanged.
         */
        public String getYongJinJieDian() {
            return YongJinJieDian;
        }

        public void setYongJinJieDian(String yongJinJieDian) {
            YongJinJieDian = yongJinJieDian;
        }

        public List<String> getTag() {
            return Tag;
        }

        public void setTag(List<String> tag) {
            Tag = tag;
        }

        /**
         * Returns the stored list of HuXingBean.ImagesBean without copying it.
         */
        public List<ImagesBean> getImages() {
            return Images;
        }

        public void setImages(List<ImagesBean> images) {
            Images = images;
        }

        /**
         * Shadows the outer XiangQingBean within HuXingBean and holds four strings.
         */
        public static class XiangQingBean {

            private String HuXingYouHui;
            private String ChaoXiang;
            private String ZhuangXiuQingKuang;
            private String TuiJianLiYou;

            public String getHuXingYouHui() {
                return HuXingYouHui;
            }

            public void setHuXingYouHui(String huXingYouHui) {
                HuXingYouHui = huXingYouHui;
            }

            public String getChaoXiang() {
                return ChaoXiang;
            }

            public void setChaoXiang(String chaoXiang) {
                ChaoXiang = chaoXiang;
            }

            public String getZhuangXiuQingKuang() {
                return ZhuangXiuQingKuang;
            }

            public void setZhuangXiuQingKuang(String zhuangXiuQingKuang) {
                ZhuangXiuQingKuang = zhuangXiuQingKuang;
            }

            public String getTuiJianLiYou() {
                return TuiJianLiYou;
            }

            public void setTuiJianLiYou(String tuiJianLiYou) {
                TuiJianLiYou = tuiJianLiYou;
            }
        }

        /**
         * Field for field the same as the outer ImagesBean but a separate class, so converting
         * between them means copying each field.
         */
        public static class ImagesBean {

            private int ImageType;
            /**
             * ImageIndex and ImageType default to 0 when never set.
             */
            private int ImageIndex;
            private String ImageUrl;
            /**
             * Tag is declared Object, so callers must check its runtime type before casting.
             */
            private Object Tag;

            public int getImageType() {
                return ImageType;
            }

            public void setImageType(int imageType) {
                ImageType = imageType;
            }

            public int getImageIndex() {
                return ImageIndex;
            }

            public void setImageIndex(int imageIndex) {
                ImageIndex = imageIndex;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            /**
             * Returns the stored Object as is, so a caller that casts it must know what was set.
             */
            public Object getTag() {
                return Tag;
            }

            public void setTag(Object tag) {
                Tag = tag;
            }
        }
    }

    /**
     * One entry of the Users list, mixing int, String and Object-typed fields.
     */
    public static class UsersBean {

        private int ID;
        /**
         * UserName and DianHua are plain strings with no format check.
         */
        private String UserName;
        private String DianHua;
        private String XingBie;
        private int ChongYeNianXian;
        /**
         * FuWuXuanYan, TouXiang, LoginName and SysDaiLiName are typed Object, so their getters
         * return whatever value was stored and callers must test its type; casting to String
         * throws ClassCastException if another type was stored.
         */
        private Object FuWuXuanYan;
        private Object TouXiang;
        /**
         * UserType is an int with no range check.
         */
        private int UserType;
        private Object LoginName;
        /**
         * SysDaiLiID and SysDaiLiName are set separately; nothing here keeps the int and the name
         * in step.
         */
        private int SysDaiLiID;
        private Object SysDaiLiName;
        private String ZhiWu;
        /**
         * State is an int with no range check, and 0 is also its value when never set.
         */
        private int State;

        public int getID() {
            return ID;
        }

        public void setID(int id) {
            ID = id;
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

        public String getXingBie() {
            return XingBie;
        }

        public void setXingBie(String xingBie) {
            XingBie = xingBie;
        }

        public String getZhiWu() {
            return ZhiWu;
        }

        public void setZhiWu(String zhiWu) {
            ZhiWu = zhiWu;
        }

        public int getChongYeNianXian() {
            return ChongYeNianXian;
        }

        public void setChongYeNianXian(int chongYeNianXian) {
            ChongYeNianXian = chongYeNianXian;
        }

        public Object getFuWuXuanYan() {
            return FuWuXuanYan;
        }

        public void setFuWuXuanYan(Object fuWuXuanYan) {
            FuWuXuanYan = fuWuXuanYan;
        }

        public Object getTouXiang() {
            return TouXiang;
        }

        public void setTouXiang(Object touXiang) {
            TouXiang = touXiang;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int userType) {
            UserType = userType;
        }

        public Object getLoginName() {
            return LoginName;
        }

        public void setLoginName(Object loginName) {
            LoginName = loginName;
        }

        public int getSysDaiLiID() {
            return SysDaiLiID;
        }

        public void setSysDaiLiID(int sysDaiLiID) {
            SysDaiLiID = sysDaiLiID;
        }

        public Object getSysDaiLiName() {
            return SysDaiLiName;
        }

        public void setSysDaiLiName(Object sysDaiLiName) {
            SysDaiLiName = sysDaiLiName;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }
    }

    /**
     * Top-level image entry used by the outer Images list; ImageType and ImageIndex read as 0 when
     * the source never sets them.
     */
    public static class ImagesBean {

        private int ImageType;
        private int ImageIndex;
        /**
         * A plain string; nothing here checks its form.
         */
        private String ImageUrl;
        /**
         * Typed Object like the nested copy, and the getter returns it uncast.
         */
        private Object Tag;

        public int getImageType() {
            return ImageType;
        }

        public void setImageType(int imageType) {
            ImageType = imageType;
        }

        public int getImageIndex() {
            return ImageIndex;
        }

        public void setImageIndex(int imageIndex) {
            ImageIndex = imageIndex;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public Object getTag() {
            return Tag;
        }

        public void setTag(Object tag) {
            Tag = tag;
        }
    }
}
