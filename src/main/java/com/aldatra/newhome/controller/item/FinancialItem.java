/*
 * Deprecated named entry extending BaseName with a private icon string, an int NodeNumber and an
 * attribute list, each behind a get/set pair.
 */
package com.aldatra.newhome.controller.item;

import java.util.List;

@Deprecated
public class FinancialItem  extends BaseName{

    private String Icon;
    private int NodeNumber;
    /**
     * Because the list is List<?>, setAttr accepts a list of any element type. Readers get
     * elements only as Object and cannot add non-null elements without a cast.
     */
    private List<?> Attr;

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

    public List<?> getAttr() {
        return Attr;
    }

    public void setAttr(List<?> Attr) {
        this.Attr = Attr;
    }
}
