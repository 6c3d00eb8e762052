/*
 * Public-field holder for one search entry, plus an isSelected flag that defaults to false.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class SearchBaoBeiBuilderItem extends BaseBean {

    public int ID;
    public String Name;
    public String DiQuID;
    public int QuYuID;
    public int State;
    public String AreaName;

    public boolean isSelected;
}
