/*
 * Names four list kinds by text label; a map filled once when the enum loads turns a label back
 * into its kind.
 */
package com.aldatra.newhome.activity;

import java.util.HashMap;
import java.util.Map;

public enum ListType {

    TOUR("Tour"),

    JINRONG("JinRongItemList"),

    JIAZHENG("ZhuangXiuGongShiList"),
    RENOVATE("ZhuangXiuGongShiList");

    private String label;

    private static final Map<String, ListType> LOOKUP = new HashMap<>();
    ListType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

    static {
        // JIAZHENG and RENOVATE share a label, so RENOVATE's later put wins that key.
        for (ListType each : ListType.values()) {
            LOOKUP.put(each.toString(), each);
        }
    }

    public static ListType fromLabel(String label) {
        return LOOKUP.get(label);
    }
}
