/*
 * Extends StoreInfo with one list of UserGuWen; its setter keeps the caller's list reference
 * unchanged.
 */
package com.aldatra.newhome.controller.item.bean;

import java.util.List;

public class GuWenAddress extends StoreInfo {

    private List<UserGuWen> JiaZhengGuWen;
    public List<UserGuWen> getJiaZhengGuWen() {
        return JiaZhengGuWen;
    }

    public void setJiaZhengGuWen(List<UserGuWen> JiaZhengGuWen) {
        this.JiaZhengGuWen = JiaZhengGuWen;
    }
}
