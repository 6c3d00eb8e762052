/*
 * Database-mapped city record that adds a required parent identifier to the named bean, plus a
 * static lookup that finds a city in a list by that parent identifier.
 */
package com.aldatra.newhome.dao.model;

import com.j256.ormlite.field.DatabaseField;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;

import java.util.List;

import net.collection.filter.CollectionFilter;
import net.collection.filter.Predicate;

public class Citys extends BaseNameBean {
    @DatabaseField(columnName = "parentId", canBeNull = false)
    private String ParentID;

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    /**
     * Filters the whole list and returns the first match in list order, or null when nothing
     * matches; a null parentID just makes equals return false.
     */
    static public Citys getByParent(List<Citys> list,final String parentID){
        List<Citys> c = CollectionFilter.filter(list, new Predicate<Citys>() {
            @Override
            public boolean apply(Citys citys) {
                return citys.getParentID().equals(parentID);
            }
        });
        if(c.size()>0) return c.get(0);
        else return null;
    }
}
