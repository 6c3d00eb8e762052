/*
 * Shows a two-group filter built from a server response. A State group comes from the response's
 * Tag field and is shown as a grid; a Line group comes from its data array and is shown as a
 * single-choice list with one highlighted row. parseResponse turns the response into those groups,
 * marks any item with ID 0 as selected and returns the groups as a JSON array; createItemView then
 * builds a different layout for each group tag. Clicks in the Line list rewrite every isSelected
 * flag in that group, and getSelectedGroups later collects the flagged items of each group.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.base.BaseListFragment;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.adapter.BaseListAdapter;
import com.aldatra.newhome.controller.adapter.HouseTypeSelectAdapter;
import com.aldatra.newhome.controller.item.BaseName;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.item.bean.SelectedGroupItem;
import com.aldatra.newhome.controller.item.bean.TourBean;
import com.aldatra.newhome.view.TextGridView;

import net.collection.filter.CollectionFilter;
import net.collection.filter.Function;
import net.collection.filter.Predicate;

import java.util.ArrayList;
import java.util.List;

public class LineStateFilterPage extends BaseListFragment<SelectedGroupItem> {

    /**
     * Set per instance by newInstance.
     */
    List<SelectedGroupItem> groups;
    Callback listener;
    private HouseTypeSelectAdapter gridAdapter;

    public static LineStateFilterPage newInstance(PostRequest dataLoader, List<SelectedGroupItem> selectedGroups) {
        LineStateFilterPage page = new LineStateFilterPage();
        page.groups = selectedGroups;
        page.dataLoader = dataLoader;
        page.firstPage = 1;
        page.pageKey = "Page";
        page.itemClass = SelectedGroupItem.class;
        return page;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public String parseResponse(String data) {
        // The loading state and autoLoad are set before any parsing, so both hold even if the JSON
        // below fails to parse.
        getAdapter().setLoading(true);
        autoLoad = true;
        // The data array holds the tour lines and the Tag field holds the states; TypeToken is
        // needed because Gson cannot infer a generic list element type from a plain class.
        List<TourBean> beans = new Gson().fromJson(JsonUtils.getData(data), new TypeToken<List<TourBean>>() {
        }.getType());

        List<BaseName> tags = new Gson().fromJson(JsonUtils.getField(data, "Tag"), new TypeToken<List<BaseName>>() {
        }.getType());

        List<SelectedGroupItem> result = new ArrayList<>();


        SelectedGroupItem state = new SelectedGroupItem();
        List<HouseTypeItem> stateList = CollectionFilter.map(tags, new Function<BaseName, HouseTypeItem>() {
            @Override
            public HouseTypeItem apply(BaseName item) {
                HouseTypeItem houseTypeItem = new HouseTypeItem();
                houseTypeItem.Name = item.Name;
                houseTypeItem.ID = item.ID;
                // Only a state with ID 0 starts selected, so with tags of IDs 0, 1 and 2 the grid
                // opens with the first one marked.
                houseTypeItem.isSelected = (houseTypeItem.ID == 0);
                return houseTypeItem;
            }
        });
        state.setTagName("State");
        state.setList(stateList);
        result.add(state);

        SelectedGroupItem line = new SelectedGroupItem();
        List<HouseTypeItem> lineList = CollectionFilter.map(beans, new Function<TourBean, HouseTypeItem>() {
            @Override
            public HouseTypeItem apply(TourBean item) {
                HouseTypeItem houseTypeItem = new HouseTypeItem();
                houseTypeItem.ID = item.getID();
                // Line names carry their ID in brackets; for example, ID 12 titled Coast becomes
                // [12]Coast.
                houseTypeItem.Name = "[" + houseTypeItem.ID + "]" + item.getTitle();
                houseTypeItem.isSelected = (houseTypeItem.ID == 0);
                return houseTypeItem;
            }
        });
        line.setTagName("Line");
        line.setList(lineList);
        result.add(line);


        if (listener != null) {
            listener.onComplete(new BaseNameBean("1", "yes"));
        }


        // The groups are serialized back to JSON as an array of SelectedGroupItem, the itemClass
        // that newInstance sets.
        return new Gson().toJson(result);
    }

    /**
     * The local list shadows the groups field, which is left as it is. Each Line or State group
     * yields a group holding only its selected items, or a null list when none is selected.
     */
    public List<SelectedGroupItem> getSelectedGroups() {
        List<SelectedGroupItem> list = getItems();
        List<SelectedGroupItem> groups = new ArrayList<>();
        for (SelectedGroupItem group : list) {
            SelectedGroupItem selectedGroupItem = new SelectedGroupItem();
            switch (group.getTagName()) {
                case "Line":
                    selectedGroupItem.setTagName(group.getTagName());
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
                case "State":
                    selectedGroupItem.setTagName(group.getTagName());
                    selectedGroupItem.setList(selectedOnly(group.getList()));
                    groups.add(selectedGroupItem);
                    break;
            }
        }
        return groups;
    }

    List<HouseTypeItem> selectedOnly(List<HouseTypeItem> list) {
        list = CollectionFilter.filter(list, new Predicate<HouseTypeItem>() {
            @Override
            public boolean apply(HouseTypeItem item) {
                return item.isSelected;
            }
        });
        // An empty selection becomes null rather than an empty list.
        if (list.size() <= 0) return null;
        return list;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {

    }


    /**
     * Left empty; the groups for this page come from parseResponse.
     */
    @Override
    public void loadData() {

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {

        // This inflation is kept only for unknown tags, which get the grid layout with no title
        // set; the Line and State cases replace it with their own view.
        View view = inflater.inflate(R.layout.item_grid_selected, parent, false);

        final SelectedGroupItem item = getItem(position);

        switch (item.getTagName()) {
            case "Line":
                view = inflater.inflate(R.layout.item_selected2, parent, false);
                TextView tv_title = findView(view, R.id.tv_title);
                tv_title.setText("线路");
                ListView lineList = findView(view, R.id.listView);
                // Single choice mode means setItemChecked keeps at most one row checked at a time.
                lineList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                lineList.setSelector(getResources().getDrawable(R.drawable.selector_drawer_menu));
                final LineAdapter adapter = new LineAdapter(getActivity(), item.getList());
                // Preselects any ID 0 row in both the adapter and the item flags; with several ID
                // 0 rows all are flagged, but the adapter keeps only the last position, so only
                // that row is highlighted.
                for (int i = 0; i < item.getList().size(); i++) {
                    if (item.getList().get(i).ID == 0) {
                        adapter.setSelectedPosition(i);
                        item.getList().get(i).isSelected = true;
                    }
                }
                lineList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Clearing every flag before setting the clicked one keeps at most one
                        // selected Line item, which is what getSelectedGroups then reports.
                        HouseTypeItem clicked = (HouseTypeItem) parent.getItemAtPosition(position);
                        LogUtil.infoMessage("on item click ,position=" + position + " item=" + clicked);
                        ((ListView) parent).setItemChecked(position, true);
                        if (clicked != null) {
                            for (HouseTypeItem houseTypeItem : item.getList()) {
                                houseTypeItem.isSelected = false;
                            }
                            clicked.isSelected = true;
                            // The adapter position and the item flag must change together, because
                            // getView highlights a row only when both agree.
                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                lineList.setAdapter(adapter);
                // Runs after setAdapter, because fitListHeight returns early while the list has no
                // adapter.
                fitListHeight(lineList);
                // Checks row 0 of the ListView whichever row the ID 0 loop preselected; the
                // highlight drawn in getView follows the adapter position instead.
                lineList.setItemChecked(0, true);
                break;
            case "State":
                view = inflater.inflate(R.layout.item_grid_selected, parent, false);
                TextView tv_title2 = findView(view, R.id.tv_title);
                tv_title2.setText("状态");
                TextGridView gridView = findView(view, R.id.grid_customer);
                gridView.setVisibility(View.VISIBLE);
                // Overwritten on each State row, so it keeps only the grid adapter created last.
                gridAdapter = new HouseTypeSelectAdapter(item.getList());
                gridView.setAdapter(gridAdapter);
                break;
            default:
                break;
        }


        return view;
    }

    /**
     * Sums the measured height of every row, adds the dividers between rows and sets the total as
     * the list's height. Example: 3 rows of 40 px with 2 px dividers give 120 + 2 × 2 = 124 px.
     * The adapter must be a LineAdapter and the layout params must be MarginLayoutParams, or the
     * casts throw.
     */
    public void fitListHeight(ListView listView) {
        LineAdapter listAdapter = (LineAdapter) listView.getAdapter();
        if (listAdapter == null) return;
        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an unspecified spec of size 0, so each row reports its natural
            // height; getView is called with a null convertView, so a fresh row is inflated for
            // each measurement.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        params.height = totalHeight + (dividerHeight * (listAdapter.getCount() - 1));
        ViewGroup.MarginLayoutParams mtp = (ViewGroup.MarginLayoutParams) params;
        // Margins are in pixels, 8 on each side.
        mtp.setMargins(8, 8, 8, 8);
        listView.setLayoutParams(params);
    }

    /**
     * Inner class, so getView can call the fragment's getResources; it highlights the row whose
     * position matches selectedPosition.
     */
    class LineAdapter extends BaseListAdapter<HouseTypeItem> {

        public LineAdapter(Context context, List<HouseTypeItem> items) {
            super(context, items);

            // White serves as both the text color of the selected row and the background of the
            // unselected rows.
            highlightColor = context.getResources().getColor(R.color.white);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHelper holder;
            // Rows are reused through a ViewHelper stored as the view's tag; a new row is inflated
            // only when no convertView is passed in.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.builder_search_text, null);
                holder = new ViewHelper(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHelper) convertView.getTag();
            }
            HouseTypeItem item = items.get(position);

            TextView itemText = holder.selectView(R.id.text).getTextView();
            itemText.setText(item.Name);

            // A row is highlighted only if it is at selectedPosition and its item is flagged, so a
            // stale position alone highlights nothing.
            final boolean isSelected = (position == selectedPosition) && item.isSelected;

            if (isSelected) {
                itemText.setBackground(getResources().getDrawable(R.drawable.cir_background2));
                itemText.setTextColor(highlightColor);



            } else {
                itemText.setBackgroundColor(highlightColor);
                itemText.setTextColor(Color.DKGRAY);

            }


            return convertView;
        }
    }
}
