/*
 * Public-field holder for one phone entry; isSelected sits beside the data and defaults to false.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class KeHuDianHuaItem extends BaseBean {


    public boolean IsMoRen;
    public int ID;
    public String DianHua;
    public String Remark;

    public boolean isSelected;
}
