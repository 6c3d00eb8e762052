/*
 * Four public String fields with no logic; each stays null until assigned.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class TypeDetailItem extends BaseBean {

    public String ZhuangXiuQingKuang;

    public String HuXingYouHui;


    public String ChaoXiang;


    public String TuiJianLiYou;


}
