/*
 * Public-field holder of one profile; UserType and state are raw ints with no constants defined
 * here, so any meaning of their values is set by the callers.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class WorkerDetailItem extends BaseBean {

    public int ID;
    public int UserType;
    public int state;
    public String ZhiWu;
    public int ChongYeNianXian;
    public String TouXiang;
    public String UserName;
    public String XingBie;
    public String DianHua;
    public String FuWuXuanYan;
}
