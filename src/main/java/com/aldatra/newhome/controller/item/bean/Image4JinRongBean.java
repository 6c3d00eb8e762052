/*
 * Holds an image file name and an int ID; unlike ImageListBean, it stores a file name instead of
 * an ImageUrl field.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class Image4JinRongBean extends BaseBean {

    private String ImageFileName;
    private int ID;

    public String getImageFileName() {
        return ImageFileName;
    }

    public void setImageFileName(String ImageFileName) {
        this.ImageFileName = ImageFileName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
