package com.aldatra.newhome.controller.item.bean;

public class SecondOptionBean extends BaseNameBean {
    private String Remark, Tag;
    /**
     * The getter is isSelected() and the setter is setSelected, so bean introspection sees the
     * property as "selected".
     */
    private boolean isSelected;

    /**
     * id and name go to the BaseNameBean constructor. Tag stays null and the selection flag starts
     * false.
     */
    public SecondOptionBean(String id, String name, String remark) {
        super(id, name);
        this.Remark = remark;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
