/*
 * Public-field image record extending BaseBean: two int values and an image URL string.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class ImageItem extends BaseBean {

    public int ImageIndex;
    public int ImageType;
    public String ImageUrl;

}
