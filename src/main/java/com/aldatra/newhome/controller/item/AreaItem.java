/*
 * Named entry that adds a public selection flag and an int Number to BaseName, plus a static
 * lookup of a Name by ID.
 */
package com.aldatra.newhome.controller.item;

import java.util.List;

import net.collection.filter.CollectionFilter;
import net.collection.filter.Predicate;

public class AreaItem extends BaseName {

    public boolean isSelected;
    public int Number;

    public AreaItem(int id, String name, boolean isSelected) {
        super(id,name);
        this.isSelected = isSelected;
    }

    public AreaItem() {

    }

    /**
     * Filters list for entries whose ID equals quyuId parsed as an integer, and returns the first
     * match's Name. If none match, including for an empty list, it returns the fixed fallback
     * string. A quyuId that is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    public static String getAreaName(List<AreaItem> list, final String quyuId){
        List<AreaItem> l=CollectionFilter.filter(list, new Predicate<AreaItem>() {
            @Override
            public boolean apply(AreaItem areaItem) {
                return areaItem.ID==Integer.valueOf(quyuId);
            }
        });
        return l.size()>0?l.get(0).Name:"未知";
    }
}
