/*
 * Holds one image entry as an int type, an int index, a URL string and an untyped Tag, each behind
 * a plain getter and setter. It has the same fields as ImagesBean, except that Tag here is Object
 * rather than String.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class DaiKanQueRenImageBean extends BaseBean {
    private int ImageType;
    private int ImageIndex;
    private String ImageUrl;
    /**
     * Tag accepts any object, so readers must check and cast its type before use.
     */
    private Object Tag;

    public int getImageType() {
        return ImageType;
    }

    public void setImageType(int ImageType) {
        this.ImageType = ImageType;
    }

    public int getImageIndex() {
        return ImageIndex;
    }

    public void setImageIndex(int ImageIndex) {
        this.ImageIndex = ImageIndex;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public Object getTag() {
        return Tag;
    }

    public void setTag(Object Tag) {
        this.Tag = Tag;
    }
}
