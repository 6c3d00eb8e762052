/*
 * Base for named entries: a public ID and Name, set by the two-argument constructor or left at 0
 * and null by the no-argument one.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class BaseName extends BaseBean {

    public int ID;
    public String Name;

    public BaseName(int id, String name) {
        this.ID = id;
        this.Name = name;
    }

    public BaseName() {

    }
}
