/*
 * Adds a Phone String to BaseName, read and written through one getter and setter with no format
 * check.
 */
package com.aldatra.newhome.controller.item.bean;

import com.aldatra.newhome.controller.item.BaseName;

/**
 * 客户的bean
 */
public class Contacts extends BaseName {
    private String Phone;
    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
