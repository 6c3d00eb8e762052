/*
 * Holds one user-related payload as plain fields behind getters and setters, extending BaseBean: a
 * GeRenXinXiBean, a BaseNameBean DiQu, several AreaItem lists, an Integer Tabs list,
 * OrderStateItem entries and HouseTypeItem tags. No method does anything beyond reading or
 * replacing a field, so each value stays null until a setter assigns it.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.OrderStateItem;

import java.util.List;

public class UserBean extends BaseBean {
    private GeRenXinXiBean GeRenXinXi;
    private BaseNameBean DiQu;
    /**
     * QuYuList, JiaZhengType, DiQuList and ZhuZhaiLeiBie all share the AreaItem element type, so
     * the compiler will not catch a list passed to the wrong setter.
     */
    private List<AreaItem> QuYuList;
    private List<AreaItem> JiaZhengType;

    public List<Integer> getTabs() {
        return Tabs;
    }

    public void setTabs(List<Integer> tabs) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getTabs.
        Tabs = tabs;
    }

    private List<Integer> Tabs;
    private List<AreaItem> DiQuList;

    public List<OrderStateItem> getMaiFangRunningState() {
        return MaiFangRunningState;
    }

    public void setMaiFangRunningState(List<OrderStateItem> maiFangRunningState) {
        MaiFangRunningState = maiFangRunningState;
    }

    private List<OrderStateItem> MaiFangRunningState;

    private List<HouseTypeItem> HuXingTag;//户型标签

    public List<AreaItem> getZhuZhaiLeiBie() {
        return ZhuZhaiLeiBie;
    }

    public void setZhuZhaiLeiBie(List<AreaItem> zhuZhaiLeiBie) {
        ZhuZhaiLeiBie = zhuZhaiLeiBie;
    }

    private List<AreaItem> ZhuZhaiLeiBie;//住宅类别

    public List<AreaItem> getJiaZhengType() {
        return JiaZhengType;
    }

    public void setJiaZhengType(List<AreaItem> jiaZhengType) {
        JiaZhengType = jiaZhengType;
    }

    public GeRenXinXiBean getGeRenXinXi() {
        return GeRenXinXi;
    }

    public void setGeRenXinXi(GeRenXinXiBean geRenXinXi) {
        GeRenXinXi = geRenXinXi;
    }

    public BaseNameBean getDiQu() {
        return DiQu;
    }

    public void setDiQu(BaseNameBean diQu) {
        DiQu = diQu;
    }

    public List<AreaItem> getQuYuList() {
        return QuYuList;
    }

    public void setQuYuList(List<AreaItem> quYuList) {
        QuYuList = quYuList;
    }

    public List<AreaItem> getDiQuList() {
        return DiQuList;
    }

    public void setDiQuList(List<AreaItem> diQuList) {
        DiQuList = diQuList;
    }

    public List<HouseTypeItem> getHuXingTag() {
        return HuXingTag;
    }

    public void setHuXingTag(List<HouseTypeItem> huXingTag) {
        HuXingTag = huXingTag;
    }
}
