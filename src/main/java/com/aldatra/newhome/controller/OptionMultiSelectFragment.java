/*
 * Shows the SecondOptionBean array passed as the "items" argument in a multiple-choice list and
 * lets the user toggle entries on and off. Each bean's selected flag is the shared state.
 * onActivityCreated sets it for entries whose names appear in the "data" argument or equal
 * selectedName, onItemClick flips it, and the adapter reads it to draw the check mark and
 * highlight. selectedItems holds the chosen beans for getSelectedItems. Arguments must exist
 * before onCreate, and setSelectedName must be called before onActivityCreated to take effect.
 */
package com.aldatra.newhome.controller;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvotia.util.LogUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.ItemSelectListener;
import com.aldatra.newhome.controller.adapter.BaseListAdapter;
import com.aldatra.newhome.controller.item.bean.SecondOptionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionMultiSelectFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * Fixed-size list backed by the argument array (Arrays.asList), so its beans are edited in
     * place and it cannot grow or shrink.
     */
    private List<SecondOptionBean> items;
    private boolean multiChoice = false;
    private ItemSelectListener callback;
    private BaseListAdapter listAdapter;
    private SparseBooleanArray checkedPositions;
    /**
     * Chosen beans, seeded from the "data" argument and changed by onItemClick. It is an
     * ArrayList, so unlike items it supports removal.
     */
    private List<SecondOptionBean> selectedItems;

    /**
     * Name of the entry to highlight as the current choice, matched with equals against each
     * bean's name.
     */
    String selectedName;

    public static OptionMultiSelectFragment newInstance() {
        return new OptionMultiSelectFragment();
    }

    public OptionMultiSelectFragment() {
        // Required empty public constructor
    }

    public List<SecondOptionBean> getSelectedItems() {
        // Returns the live list, not a copy, so callers see later clicks and any change they make
        // reaches this fragment.
        return this.selectedItems;
    }

    public void setSelectedName(String name) {
        this.selectedName = name;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkedPositions = new SparseBooleanArray();
        selectedItems = new ArrayList<>();
        // Both "items" and "data" must be present as SecondOptionBean arrays; if either is
        // missing, Arrays.asList throws.
        SecondOptionBean[] itemArray = (SecondOptionBean[]) getArguments().getSerializable("items");
        items = Arrays.asList(itemArray);
        SecondOptionBean[] data = (SecondOptionBean[]) getArguments().getSerializable("data");
        selectedItems.addAll(Arrays.asList(data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.list_fragment_impl, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up here because onActivityCreated, which runs later, configures this list.
        listView = (ListView) getView().findViewById(android.R.id.list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setSelector(getResources().getDrawable(R.drawable.selector_drawer_menu));
        // names of the items that were already chosen
        List<String> selectedItemsName = net.collection.filter.CollectionFilter.map(selectedItems, new net.collection.filter.Function<SecondOptionBean, String>() {
            @Override
            public String apply(SecondOptionBean m) {
                return m.getName();
            }
        });
        // Matching is by name, not identity, so beans from "data" mark the equal-named beans in
        // items, and every duplicate name is marked.
        for (SecondOptionBean item : items) {
            if (selectedItemsName.contains(item.getName())) {
                item.setSelected(true);
            }
        }
        listAdapter = new OptionAdapter(getActivity(), items);
        // A name equal to selectedName also sets the adapter's highlight position; with duplicates
        // the last match wins, and a null selectedName matches nothing.
        for (int i = 0; i < items.size(); i++) {
            SecondOptionBean item = items.get(i);
            if (item.getName().equals(this.selectedName)) {
                listAdapter.setSelectedPosition(i);
                item.setSelected(true);
            }
        }
        listView.setOnItemClickListener(this);
        listView.setDrawSelectorOnTop(true);
        checkedPositions.clear();
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_long);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    class OptionAdapter extends BaseListAdapter<SecondOptionBean> {

        public OptionAdapter(Context context, List<SecondOptionBean> objects) {
            super(context, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHelper h = null;
            // Rows are recycled: a new row stores its ViewHelper as the tag, and a reused row
            // reads it back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_kehu, null);
                h = new ViewHelper(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHelper) convertView.getTag();
            }


            h.selectView(R.id.phone).target.setVisibility(View.GONE);
            SecondOptionBean item = items.get(position);
            TextView tv = h.selectView(R.id.name).getTextView();
            tv.setText(item.getName());
            ImageView selectedFlag = (ImageView) h.selectView(com.aldatra.newhome.R.id.is_selected).target;
            // Both branches set visibility, so a recycled row does not keep the previous item's
            // check mark.
            if (item.isSelected()) {
                selectedFlag.setVisibility(View.VISIBLE);
            } else {
                selectedFlag.setVisibility(View.GONE);
            }


            // Highlight needs the row to be at the adapter's selectedPosition and still selected;
            // once that item is toggled off, its row falls back to dark gray.
            if (position == selectedPosition && item.isSelected()) {
                tv.setTextColor(highlightColor);
            } else {
                tv.setTextColor(Color.DKGRAY);
            }

            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SecondOptionBean item = (SecondOptionBean) parent.getItemAtPosition(position);
        LogUtil.infoMessage("on item click ,position=" + position + " item=" + item);
        ((ListView) parent).setItemChecked(position, true);
        if (null != item) {
            // Toggle example: tapping unselected row 2 adds its bean, flags it and moves the
            // highlight to 2. Tapping row 2 again removes the equal-named bean from selectedItems
            // and clears the flag, which leaves selectedPosition at 2 but unhighlighted.
            if (item.isSelected()) {
                SecondOptionBean b = findByName(selectedItems, item.getName());
                // Removes the bean findByName returned; if no name matches, that bean is null and
                // the list is unchanged.
                selectedItems.remove(b);
                item.setSelected(false);
                checkedPositions.delete(position);
            } else {
                selectedItems.add(item);
                item.setSelected(true);
                listAdapter.setSelectedPosition(position);
                checkedPositions.put(position, true);
            }
            // Redraws all rows so the check marks and highlight follow the changed flags.
            listAdapter.notifyDataSetChanged();
            if (null != callback) {
                callback.onItemSelected(position, item);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Returns the first bean in the list whose name equals name, or null if there is none; a bean
     * with a null name throws.
     */
    SecondOptionBean findByName(List<SecondOptionBean> items, final String name) {
        List<SecondOptionBean> found = net.collection.filter.CollectionFilter.filter(items, new net.collection.filter.Predicate<SecondOptionBean>() {
            public boolean apply(SecondOptionBean field) {
                return field.getName().equals(name);
            }
        });

        return found.size() > 0 ? found.get(0) : null;
    }
}
