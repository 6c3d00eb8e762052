/*
 * Data holder extending BaseBean: an int ID and three public strings.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class AnyQuestionItem extends BaseBean {
    public int ID;
    public String FenLei;
    public String WenTi;
    public String DaAn;

}
