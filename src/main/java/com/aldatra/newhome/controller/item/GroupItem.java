/*
 * Named entry extending BaseName that carries a list of BaseNameBean children.
 */
package com.aldatra.newhome.controller.item;

import com.aldatra.newhome.controller.item.bean.BaseNameBean;

import java.util.List;

public class GroupItem extends BaseName {

    /**
     * Package-private and null until setChild is called; the setter stores the given list itself,
     * so later changes to that list show here.
     */
    List<BaseNameBean> child;

    public List<BaseNameBean> getChild() {
        return child;
    }

    public void setChild(List<BaseNameBean> child) {
        this.child = child;
    }
}
