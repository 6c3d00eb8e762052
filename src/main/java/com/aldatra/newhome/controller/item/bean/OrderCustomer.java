/*
 * Extends JingJiRen with its own ID and three String values, each passed through plain getters and
 * setters without checks.
 */
package com.aldatra.newhome.controller.item.bean;

import com.aldatra.newhome.controller.item.JingJiRen;

public class OrderCustomer extends JingJiRen {
    /**
     * ID is private to this class and defaults to 0 until setID runs.
     */
    private int ID;
    private String KeHuName;
    private String KeHuDianHua;
    /**
     * StateTime is kept as a String; nothing here parses or validates it.
     */
    private String StateTime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getKeHuName() {
        return KeHuName;
    }

    public void setKeHuName(String keHuName) {
        KeHuName = keHuName;
    }

    public String getKeHuDianHua() {
        return KeHuDianHua;
    }

    public void setKeHuDianHua(String keHuDianHua) {
        KeHuDianHua = keHuDianHua;
    }

    public String getStateTime() {
        return StateTime;
    }

    public void setStateTime(String stateTime) {
        StateTime = stateTime;
    }
}
