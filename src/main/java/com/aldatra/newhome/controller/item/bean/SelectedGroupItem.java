package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.controller.item.HouseTypeItem;

import java.util.List;

/**
 * One filter group: its tag name (AREA, TYPE, Price, Line, ...) and its options.
 */
public class SelectedGroupItem extends BaseBean {
    private String tagName;
    private List<HouseTypeItem> list;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<HouseTypeItem> getList() {
        return list;
    }

    public void setList(List<HouseTypeItem> list) {
        this.list = list;
    }
}
