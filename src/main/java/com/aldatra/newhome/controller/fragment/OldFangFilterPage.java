/*
 * Builds a filter sheet from two sources: district choices from UserSession, and the Price, MianJi
 * and ShiShu option lists from the response's data object. parseResponse assembles these into four
 * groups, preselects the first option of each server-provided group and returns them as JSON.
 * createItemView shows each group as a titled grid. getSelectedGroups reports only the selected
 * items of each recognised tag.
 */
package com.aldatra.newhome.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvotia.base.BaseListFragment;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.JsonUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.adapter.HouseTypeSelectAdapter;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.OldFangListShaiXuanModel;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.item.bean.SelectedGroupItem;
import com.aldatra.newhome.controller.item.bean.TagName;
import com.aldatra.newhome.view.TextGridView;

import net.collection.filter.CollectionFilter;
import net.collection.filter.Function;
import net.collection.filter.Predicate;

import java.util.ArrayList;
import java.util.List;

public class OldFangFilterPage extends BaseListFragment<SelectedGroupItem> {


    /**
     * Static, so each newInstance call replaces the model for every instance of this page.
     */
    static OldFangListShaiXuanModel filterModel;
    Callback listener;
    private UserSession session;
    private HouseTypeSelectAdapter gridAdapter;

    public static OldFangFilterPage newInstance(PostRequest dataLoader, OldFangListShaiXuanModel model) {
        filterModel = model;
        OldFangFilterPage page = new OldFangFilterPage();
        page.dataLoader = dataLoader;
        page.firstPage = 1;
        page.pageKey = "Page";
        page.itemClass = SelectedGroupItem.class;
        return page;
    }

    @Override
    public void onItemClick(int position) {


    }

    @Override
    public void loadData() {
        // Only the session lookup happens here. parseResponse reads session, so this must run
        // first.
        session = UserSession.getInstance(getContext());

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {

        View view = inflater.inflate(R.layout.item_grid_selected, parent, false);

        SelectedGroupItem item = getItem(position);

        TextView tv_title = findView(view, R.id.tv_title);
        // Area, the tag parseResponse gives the district group, has no case here, so that row
        // keeps the layout's default title.
        switch (item.getTagName()) {
            case "MianJi":
                tv_title.setText("选择面积");
                break;
            case "Price":
                tv_title.setText("选择总价");
                break;
            case "ShiShu":
                tv_title.setText("选择厅室");
                break;
            case "ZhuZhaiType":
                tv_title.setText("选择类型");
                break;
            case "ZhuangXiuType":
                tv_title.setText("选择装修");
                break;
            case "FangLing":
                tv_title.setText("选择房龄");
                break;
            case "ChaoXiangType":
                tv_title.setText("选择朝向");
                break;
            case "FangWuType":
                tv_title.setText("选择产权");
                break;
            default:
                break;
        }

        // Overwritten on each call, so it holds only the adapter of the most recently created row.
        gridAdapter = new HouseTypeSelectAdapter(item.getList());
        TextGridView gridView = findView(view, R.id.grid_customer);
        gridView.setAdapter(gridAdapter);

        return view;
    }

    List<HouseTypeItem> selectedOnly(List<HouseTypeItem> list) {
        list = CollectionFilter.filter(list, new Predicate<HouseTypeItem>() {
            @Override
            public boolean apply(HouseTypeItem item) {
                return item.isSelected;
            }
        });
        // A group with no selected item gives null, not an empty list.
        if (list.size() <= 0) return null;
        return list;
    }

    /**
     * Each of the nine recognised tags yields a group with its selected items or a null list;
     * groups with any other tag are dropped.
     */
    public List<SelectedGroupItem> getSelectedGroups() {
        List<SelectedGroupItem> list = getItems();
        List<SelectedGroupItem> groups = new ArrayList<>();
        for (SelectedGroupItem group : list) {
            SelectedGroupItem selectedGroupItem = new SelectedGroupItem();

            switch (group.getTagName()) {

                case "Area":
                    selectedGroupItem.setTagName("Area");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "Price":
                    selectedGroupItem.setTagName("Price");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "MianJi":
                    selectedGroupItem.setTagName("MianJi");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "ShiShu":
                    selectedGroupItem.setTagName("ShiShu");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "ZhuZhaiType":
                    selectedGroupItem.setTagName("ZhuZhaiType");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "ZhuangXiuType":
                    selectedGroupItem.setTagName("ZhuangXiuType");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "FangLing":
                    selectedGroupItem.setTagName("FangLing");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "ChaoXiangType":
                    selectedGroupItem.setTagName("ChaoXiangType");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "FangWuType":
                    selectedGroupItem.setTagName("FangWuType");
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
            }
        }
        return groups;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public String parseResponse(String data) {
        // The loading state is set before parsing, so it holds even if the JSON below fails to
        // parse.
        getAdapter().setLoading(true);
        // The data object is read as one TagName holding several option lists; a null list from
        // getPrice, getMianJi or getShiShu would throw inside selectFirst.
        TagName options = new Gson().fromJson(JsonUtils.getData(data), TagName.class);
        List<SelectedGroupItem> list = new ArrayList<>();

        SelectedGroupItem area = new SelectedGroupItem();
        // District flags are carried over from the session's AreaItem objects rather than reset to
        // false.
        List<HouseTypeItem> areas = CollectionFilter.map(session.getDistrictList(), new Function<AreaItem, HouseTypeItem>() {
            @Override
            public HouseTypeItem apply(AreaItem item) {
                if (item.ID == 0)
                    return null;

                HouseTypeItem houseTypeItem = new HouseTypeItem();
                houseTypeItem.Name = item.Name;
                houseTypeItem.ID = item.ID;
                houseTypeItem.isSelected = item.isSelected;
                return houseTypeItem;
            }
        });
        // The ID 0 entry at position 0 starts selected even when some districts already carry a
        // selected flag, so selectedOnly can return it together with those districts.
        areas.add(0, new HouseTypeItem(0, "不限", true));
        area.setTagName("Area");
        area.setList(areas);
        list.add(area);

        SelectedGroupItem price = new SelectedGroupItem();
        price.setTagName("Price");
        price.setList(selectFirst(options.getPrice()));
        list.add(price);

        SelectedGroupItem mianji = new SelectedGroupItem();
        mianji.setTagName("MianJi");
        mianji.setList(selectFirst(options.getMianJi()));
        list.add(mianji);

        SelectedGroupItem shishu = new SelectedGroupItem();
        shishu.setTagName("ShiShu");
        shishu.setList(selectFirst(options.getShiShu()));
        list.add(shishu);


        // Fired after all groups are built but before they are returned as JSON.
        if (listener != null) {
            listener.onComplete(new BaseNameBean("1", "yes"));
        }

        // Returns four groups in the order Area, Price, MianJi, ShiShu.
        return new Gson().toJson(list);
    }

    /**
     * Sets only element 0's flag to true; the other elements keep the flag they were parsed with.
     * Example: three options parsed as false, true, false become true, true, false. An empty list
     * is returned unchanged.
     */
    List<HouseTypeItem> selectFirst(List<HouseTypeItem> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                list.get(0).isSelected = true;

        }
        return list;
    }

    /**
     * Must be set before parseResponse runs, or the completion callback is not fired.
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }

}
