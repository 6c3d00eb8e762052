/*
 * Public-field holder in which every field is a String, whatever its content, so values stay as
 * received and nothing is parsed; unset fields read null.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class OtherDetailItem extends BaseBean {
    public String WuYeFei;

    public String KaiPanTime;
    public String JiaoFangTime;
    public String WuYeGongShi;
    public String KaiFaShang;

    public String KaiFaShangPinPai;

    public String ZhongHuShu;
    public String RongJiLv;
    public String LvHuaLv;
    public String ZhuangXiuZhongKuang;
    public String JunJia;
    public String ChanQuanNianXian;


    public String CheWeiShu;

    public String JianZhuMianJi;

    public String JianZhuLeiXing;
    public String CheWeiBi;
}
