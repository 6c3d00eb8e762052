/*
 * Groups one UserInfoBean, a list of ImageListBean and a list of main-type entries behind plain
 * accessors, with the same member types as HousesBean.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class JinRongBean extends BaseBean {

    private UserInfoBean JinRongGuWen;
    private List<ImageListBean> ImageList;
    /**
     * This list reuses JiaZhengMainTypeListBean as its element type, so entries here and in
     * HousesBean share one class.
     */
    private List<JiaZhengMainTypeListBean> JinRongMainTypeList;

    public UserInfoBean getJinRongGuWen() {
        return JinRongGuWen;
    }

    public void setJinRongGuWen(UserInfoBean jinRongGuWen) {
        JinRongGuWen = jinRongGuWen;
    }

    public List<ImageListBean> getImageList() {
        return ImageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        ImageList = imageList;
    }

    public List<JiaZhengMainTypeListBean> getJinRongMainTypeList() {
        return JinRongMainTypeList;
    }

    public void setJinRongMainTypeList(List<JiaZhengMainTypeListBean> jinRongMainTypeList) {
        JinRongMainTypeList = jinRongMainTypeList;
    }
}
