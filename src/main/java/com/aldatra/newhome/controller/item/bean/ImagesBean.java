/*
 * Holds an image's type, index, URL and String Tag, each stored as given by its setter;
 * DaiKanQueRenImageBean has the same fields but with an Object Tag.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class ImagesBean extends BaseBean {

    /**
     * ImageType and ImageIndex are ints with no checks, so negative or out-of-range values are
     * stored as given.
     */
    private int ImageType;
    private int ImageIndex;
    private String ImageUrl;
    private String Tag;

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

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
