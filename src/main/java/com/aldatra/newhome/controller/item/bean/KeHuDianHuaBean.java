/*
 * Holds one entry of the KeHuDianHua lists. It is filled either by setters after the empty
 * constructor or all at once by the four-argument constructor.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class KeHuDianHuaBean extends BaseBean {
    private int ID;
    private String DianHua;
    private String Remark;
    private boolean IsMoRen;

    /**
     * Leaves ID at 0, both strings null and IsMoRen false until setters run.
     */
    public KeHuDianHuaBean() {

    }

    public KeHuDianHuaBean(int ID, String DianHua, String Remark, boolean IsMoRen) {
        this.ID = ID;
        this.DianHua = DianHua;
        this.Remark = Remark;
        this.IsMoRen = IsMoRen;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDianHua() {
        return DianHua;
    }

    public void setDianHua(String DianHua) {
        this.DianHua = DianHua;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * Under JavaBeans naming, this getter and setIsMoRen describe a property called isMoRen, while
     * the field is IsMoRen.
     */
    public boolean isIsMoRen() {
        return IsMoRen;
    }

    public void setIsMoRen(boolean IsMoRen) {
        this.IsMoRen = IsMoRen;
    }
}
