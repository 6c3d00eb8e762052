/*
 * Groups one UserInfoBean, a list of ImageListBean and a list of JiaZhengMainTypeListBean behind
 * plain getters and setters; JinRongBean has the same three member types.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

/**
 * 房屋bean
 */
public class HousesBean extends BaseBean {
    /**
     * This field is named JiaZhengGuWen but typed UserInfoBean, while GuWenAddress has a field of
     * the same name typed List<UserGuWen>.
     */
    private UserInfoBean JiaZhengGuWen;

    private List<ImageListBean> ImageList;
    private List<JiaZhengMainTypeListBean> JiaZhengMainTypeList;

    public List<ImageListBean> getImageList() {
        return ImageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        ImageList = imageList;
    }

    public List<JiaZhengMainTypeListBean> getJiaZhengMainTypeList() {
        return JiaZhengMainTypeList;
    }

    public void setJiaZhengMainTypeList(List<JiaZhengMainTypeListBean> jiaZhengMainTypeList) {
        JiaZhengMainTypeList = jiaZhengMainTypeList;
    }

    public UserInfoBean getJiaZhengGuWen() {
        return JiaZhengGuWen;
    }

    public void setJiaZhengGuWen(UserInfoBean jiaZhengGuWen) {
        JiaZhengGuWen = jiaZhengGuWen;
    }

}
