/*
 * Stateless single-instance Function that maps a SecondOptionBean to its getName(). Any other
 * argument type throws ClassCastException.
 */
package com.aldatra.newhome.fragment;

import com.aldatra.newhome.controller.item.bean.SecondOptionBean;

final class NameExtractor implements net.collection.filter.Function {

    private static final NameExtractor INSTANCE = new NameExtractor();

    private NameExtractor() {
    }

    public static net.collection.filter.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object optionBean) {
        return ((SecondOptionBean) optionBean).getName();
    }
}
