/*
 * Holds one region entry with a String ID, a name, an int Number and a selected flag. The
 * three-argument constructor fills the ID, name and flag and leaves Number at 0.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

/**
 * 地区的bean
 */
public class DiQuBean extends BaseBean {
    public  DiQuBean(){}

    /**
     * The no-argument constructor leaves every field at its default: null Strings, 0 and false.
     */
    public  DiQuBean(String id, String name, boolean isSelected){
        DiQuID = id;
        Name = name;
        this.isSelected = isSelected;
    }
    private String DiQuID;
    private String Name;
    private int Number;

    public String getDiQuID() {
        return DiQuID;
    }

    public void setDiQuID(String diQuID) {
        DiQuID = diQuID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Declared after the methods, which Java allows; its accessors use the isSelected/setSelected
     * pairing rather than get and set.
     */
    private boolean isSelected;
}
