/*
 * Pairs a remark string with an UploadImageView reference under a BaseNameBean; getSee returns the
 * same view object that was set.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.view.UploadImageView;

public class SeeImageView extends BaseNameBean {
    private String remark;
    private UploadImageView see;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public UploadImageView getSee() {
        return see;
    }

    public void setSee(UploadImageView see) {
        this.see = see;
    }
}
