/*
 * Holds one step record as an int RowID and four Strings (JinDu, Color, State and Time), each set
 * and read through plain accessors.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

public class JinRongStepBean extends BaseBean {

    private int RowID;
    /**
     * JinDu is a String here but an int in JinDuTiaoBean, so moving a value between them needs
     * parsing, which fails on non-numeric text.
     */
    private String JinDu;
    private String Color;
    private String State;
    private String Time;

    public int getRowID() {
        return RowID;
    }

    public void setRowID(int RowID) {
        this.RowID = RowID;
    }

    public String getJinDu() {
        return JinDu;
    }

    public void setJinDu(String JinDu) {
        this.JinDu = JinDu;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
