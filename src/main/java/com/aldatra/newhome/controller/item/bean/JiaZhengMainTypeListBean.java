package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

/**
 * A main service category (one floor on the 家政/金融 page) and the service types under it.
 */
public class JiaZhengMainTypeListBean extends BaseBean {
    private String Name;
    private List<JiaZhengTypeListBean> JiaZhengTypeList;
    private List<JiaZhengTypeListBean> JinRongTypeList;

    public String getName() {
        return Name;
    }

    public List<JiaZhengTypeListBean> getJiaZhengTypeList() {
        return JiaZhengTypeList;
    }

    public List<JiaZhengTypeListBean> getJinRongTypeList() {
        return JinRongTypeList;
    }
}
