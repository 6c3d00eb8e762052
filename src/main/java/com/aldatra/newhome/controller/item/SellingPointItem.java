/*
 * Holds a Title and Content pair; the two-argument constructor fills both, while the no-argument
 * one leaves both null.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

/**
 * 卖点
 */
public class SellingPointItem extends BaseBean {

    public SellingPointItem(String title, String content) {
        Title = title;
        Content = content;
    }

    public SellingPointItem() {

    }

    public String Title;
    public String Content;
}
