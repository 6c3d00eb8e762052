/*
 * Holds an int ID and an image URL for one list entry; HousesBean and JinRongBean keep lists of
 * these.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class ImageListBean extends BaseBean {
    private int ID;
    private String ImageUrl;
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }
}
