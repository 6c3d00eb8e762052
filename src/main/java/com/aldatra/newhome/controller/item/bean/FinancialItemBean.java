/*
 * Holds one item: an ID, Name, Icon, NodeNumber, MoBan and a list of AttrBean. It also has a
 * static helper that picks an attribute from such a list by its sign. The list setter keeps the
 * caller's reference.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

import java.util.List;

import net.collection.filter.CollectionFilter;
import net.collection.filter.Predicate;

public class FinancialItemBean extends BaseBean {

    private int ID;
    private String Name;
    private String Icon;
    private int NodeNumber;
    private int MoBan;
    private List<AttrBean> Attr;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public int getNodeNumber() {
        return NodeNumber;
    }

    public void setNodeNumber(int NodeNumber) {
        this.NodeNumber = NodeNumber;
    }

    public int getMoBan() {
        return MoBan;
    }

    public void setMoBan(int MoBan) {
        this.MoBan = MoBan;
    }

    public List<AttrBean> getAttr() {
        return Attr;
    }

    public void setAttr(List<AttrBean> Attr) {
        this.Attr = Attr;
    }

    /**
     * 返回第一个 sign 转小写后与给定值相同的属性，没有则返回 null
     */
    public static AttrBean filterAttr(List<AttrBean> list, final String sign) {
        // Only the bean's sign is lowercased, not the argument, so the sign passed in must already
        // be lowercase: an attribute with sign "ABC" matches "abc" but never "ABC". A null sign
        // argument matches nothing because equals(null) is false, while an attribute whose getSign
        // returns null makes toLowerCase throw NullPointerException.
        List<AttrBean> listFilter = CollectionFilter.filter(list, new Predicate<AttrBean>() {
            @Override
            public boolean apply(AttrBean bean) {
                return bean.getSign().toLowerCase().equals(sign);

            }
        });
        // No match, including an empty input list, yields null, so callers must check the result;
        // with several matches only element 0 of the filtered list is returned.
        return listFilter.size() > 0 ? listFilter.get(0) : null;
    }
}
