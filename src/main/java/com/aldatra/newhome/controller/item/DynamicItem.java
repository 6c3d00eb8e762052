/*
 * Public-field data holder extending BaseBean with an int ID, three strings and a list of
 * ImageItem entries.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class DynamicItem extends BaseBean {

    public int ID;
    public String BiaoTi;
    public String ZhuTi;
    public List<ImageItem> Images;
    public String FaBuTime;

}
