/*
 * Named entry adding a public selection flag to BaseName, set through the three-argument
 * constructor or left false by the no-argument one.
 */
package com.aldatra.newhome.controller.item;

public class HouseTypeItem extends BaseName {

    public boolean isSelected;

    public HouseTypeItem(int id, String name, boolean isSelected) {
        super(id,name);
        this.isSelected = isSelected;
    }

    public HouseTypeItem() {

    }

}
