/*
 * Carries four strings through plain getter and setter pairs; nothing is validated or derived, and
 * each field stays null until its setter runs.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class AttrBean extends BaseBean {
    /**
     * The capitalized field names differ from the bean property names that the accessors imply,
     * such as icon here.
     */
    private String Icon;
    private String Name;
    private String Value;
    private String Sign;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
}
