/*
 * Client record with public fields and lists, plus a private KeHuDianHuaBean list behind a getter
 * and setter. The int state holds one of three constants, and isSelected and isBaobei each test
 * for one of them.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.controller.item.bean.KeHuDianHuaBean;

import java.util.List;

public class KehuItem extends BaseBean {


    public static final int STATE_UNSELECTED = 0;
    public static final int STATE_SELECTED = 1;
    public static final int STATE_BAOBEI = 2;

    public int ID;
    public String UserName;
    public String DianHua;
    public String XingBie;
    public List<BaoBeiBuilderItem> BaoBeiLouPan;
    public List<HouseTypeItem> HuXingYiXing;
    /**
     * MinPrice and MaxPrice are set independently; nothing checks that MinPrice is not above
     * MaxPrice.
     */
    public int MinPrice;
    public int MaxPrice;
    public List<AreaItem> QuYuYiXiang;
    public String info;
    public List<MaiFangRunning> maiFangRunningList;


    private List<KeHuDianHuaBean> keHuDianHua;

    /**
     * At most one of isSelected and isBaobei can be true; the default 0 makes both false.
     */
    public int state;

    public boolean isSelected() {
        return state == STATE_SELECTED;
    }

    public boolean isBaobei() {
        return state == STATE_BAOBEI;
    }

    public List<KeHuDianHuaBean> getKeHuDianHua() {
        return keHuDianHua;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getKeHuDianHua.
     */
    public void setKeHuDianHua(List<KeHuDianHuaBean> keHuDianHua) {
        this.keHuDianHua = keHuDianHua;
    }
}
