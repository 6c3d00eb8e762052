/*
 * Builds a two-group filter sheet from the lists held by UserSession rather than from a server
 * response: districts under the tag AREA and residential types under TYPE. Each group is shown as
 * a titled grid of selectable items. newInstance stores the caller's earlier selection in a static
 * field. loadData then builds fresh groups, re-marks items whose ID equals the first entry of the
 * matching stored group, hands the groups to the list and fires the listener. getSelectedGroups
 * reads the selection back out, keeping only the selected items of each group.
 */
package com.aldatra.newhome.controller.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.base.BaseFilter;
import com.zalvotia.callback.Callback;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.adapter.HouseTypeSelectAdapter;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.item.bean.SelectedGroupItem;
import com.aldatra.newhome.fragment.DispelDebtFragment;
import com.aldatra.newhome.view.TextGridView;

import net.collection.filter.CollectionFilter;
import net.collection.filter.Function;
import net.collection.filter.Predicate;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeFilterPage extends BaseListFragment<SelectedGroupItem> implements BaseFilter {

    /**
     * Static, so each newInstance call replaces the stored selection for every instance of this
     * page; it may be null, which loadData checks before searching it.
     */
    static List<SelectedGroupItem> selectedGroups;
    Callback listener;
    private UserSession session;
    private HouseTypeSelectAdapter gridAdapter;

    /**
     * Sets the base fragment's paging fields (first page 1, key Page) and its item class; selected
     * may be null.
     */
    public static HouseTypeFilterPage newInstance(PostRequest dataLoader, List<SelectedGroupItem> selected) {
        selectedGroups = selected;
        HouseTypeFilterPage fragment = new HouseTypeFilterPage();
        fragment.dataLoader = dataLoader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass = SelectedGroupItem.class;
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public String parseResponse(String data) {

        // Returns an empty string; the groups for this page come from loadData, not from a parsed
        // response.
        return "";
    }

    @Override
    public void loadData() {
        // session must be assigned before buildGroups, which reads the district and type lists
        // from it.
        session = UserSession.getInstance(getContext());
        autoLoad = true;
        List<SelectedGroupItem> list = buildGroups();
        for (final SelectedGroupItem group : list) {
            // The mapped list is not kept; what matters is the in-place change to each item's
            // isSelected flag.
            CollectionFilter.map(group.getList(), new Function<HouseTypeItem, HouseTypeItem>() {
                @Override
                public HouseTypeItem apply(HouseTypeItem item) {
                    // Nothing is restored when selectedGroups has no group with this tag or its list is null.
                    // Items whose ID matches that group's first entry are marked selected.
                    SelectedGroupItem g = selectedGroups == null ? null : DispelDebtFragment.findGroupByTag(selectedGroups,group.getTagName());
                    // Example: if the stored TYPE group holds items with IDs 5 and 7, only the
                    // fresh item with ID 5 is re-marked, so at most one item per group is
                    // restored.
                    if (g != null && g.getList() != null && g.getList().get(0).ID == item.ID)
                        item.isSelected = true;
                    return item;
                }
            });
        }
        // The restore pass runs before setItems, so the groups are handed over with their marks
        // already in place.
        setItems(list);

        if (listener != null) {
            // The listener always receives the same fixed bean with the values 1 and yes, carrying
            // nothing about the groups themselves.
            listener.onComplete(new BaseNameBean("1", "yes"));
        }

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {

        View view = inflater.inflate(R.layout.item_grid_selected, parent, false);

        SelectedGroupItem item = getItem(position);

        TextView tv_title = findView(view, R.id.tv_title);
        // Tags other than AREA and TYPE keep whatever title the layout defines.
        switch (item.getTagName()) {
            case "AREA":
                tv_title.setText("选择地区");
                break;
            case "TYPE":
                tv_title.setText("住宅类型");
                break;
            default:
                break;
        }

        // The field is overwritten on each call, so it holds only the adapter of the most recently
        // created row.
        gridAdapter = new HouseTypeSelectAdapter(item.getList());
        TextGridView gridView = findView(view, R.id.grid_customer);
        gridView.setAdapter(gridAdapter);

        return view;
    }

    /**
     * A group with nothing selected is still added, with the null list that selectedOnly returns;
     * groups with any other tag are skipped.
     */
    public List<SelectedGroupItem> getSelectedGroups() {
        List<SelectedGroupItem> list = getItems();
        List<SelectedGroupItem> groups = new ArrayList<>();
        for (SelectedGroupItem group : list) {
            SelectedGroupItem selectedGroupItem = new SelectedGroupItem();

            switch (group.getTagName()) {

                case "AREA":
                    selectedGroupItem.setTagName(group.getTagName());
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "TYPE":
                    selectedGroupItem.setTagName(group.getTagName());
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
            }
        }
        return groups;
    }

    List<SelectedGroupItem> buildGroups() {
        List<SelectedGroupItem> groups = new ArrayList<>();

        SelectedGroupItem area = new SelectedGroupItem();
        // Districts with ID 0 are mapped to null rather than copied; an ID 0 entry is then
        // inserted at the front as the unselected first item.
        List<HouseTypeItem> areas = CollectionFilter.map(session.getDistrictList(), new Function<AreaItem, HouseTypeItem>() {

            @Override
            public HouseTypeItem apply(AreaItem item) {
                if (item.ID == 0)
                    return null;

                HouseTypeItem houseTypeItem = new HouseTypeItem();
                houseTypeItem.Name = item.Name;
                houseTypeItem.ID = item.ID;
                houseTypeItem.isSelected = false;
                return houseTypeItem;
            }
        });
        // Position 0 of the district list always holds this ID 0 entry, unselected by default.
        areas.add(0,new HouseTypeItem(0,"不限",false));
        area.setTagName("AREA");
        area.setList(areas);
        groups.add(area);


        SelectedGroupItem houseType = new SelectedGroupItem();
        // Type names get their ID in brackets, so ID 3 named Flat becomes [3]Flat; unlike
        // districts, types with ID 0 are not mapped to null.
        List<HouseTypeItem> types = CollectionFilter.map(session.getUserBean().getZhuZhaiLeiBie(), new Function<AreaItem, HouseTypeItem>() {
            @Override
            public HouseTypeItem apply(AreaItem item) {
                HouseTypeItem houseTypeItem = new HouseTypeItem();
                houseTypeItem.ID = item.ID;
                houseTypeItem.Name = "[" + houseTypeItem.ID + "]" + item.Name;
                houseTypeItem.isSelected = false;
                return houseTypeItem;
            }
        });
        types.add(0,new HouseTypeItem(0,"不限",false));
        houseType.setTagName("TYPE");
        houseType.setList(types);
        groups.add(houseType);

        return groups;

    }

    List<HouseTypeItem> selectedOnly(List<HouseTypeItem> list) {
        list = CollectionFilter.filter(list, new Predicate<HouseTypeItem>() {
            @Override
            public boolean apply(HouseTypeItem item) {
                return item.isSelected;
            }
        });
        // An empty selection becomes null, not an empty list; loadData's null check on the stored
        // group's list relies on that.
        if (list.size() <= 0) return null;
        return list;
    }


    /**
     * Must be set before loadData runs, or the completion callback is not fired.
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }


}
