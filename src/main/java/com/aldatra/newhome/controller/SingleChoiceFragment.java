/*
 * Shows the SecondOptionBean array from the "items" argument as a single-choice list and
 * highlights the entry named by setSelectedName. A click moves the highlight to the clicked row
 * and reports it to the host activity. The adapter's selected position and each bean's selected
 * flag together decide which row is highlighted. setSelectedName must be called before
 * onActivityCreated to take effect.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvotia.util.LogUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.ItemSelectListener;
import com.aldatra.newhome.controller.adapter.BaseListAdapter;
import com.aldatra.newhome.controller.item.bean.SecondOptionBean;

import java.util.Arrays;
import java.util.List;

public class SingleChoiceFragment extends Fragment implements AdapterView.OnItemClickListener {


    private ListView listView;
    private List<SecondOptionBean> items;

    /**
     * Set to the host activity in onAttach.
     */
    private ItemSelectListener callback;
    private BaseListAdapter listAdapter;
    private SparseBooleanArray checkedPositions;

    String selectedName;

    public static SingleChoiceFragment newInstance() {
        return new SingleChoiceFragment();
    }

    public SingleChoiceFragment() {
        // Required empty public constructor
    }

    public void setSelectedName(String name) {
        this.selectedName = name;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement ItemSelectListener.
        callback = (ItemSelectListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkedPositions = new SparseBooleanArray();
        // The "items" argument must be a SecondOptionBean array; if it is missing, Arrays.asList
        // throws. The list is fixed-size and backed by that array.
        SecondOptionBean[] itemArray = (SecondOptionBean[]) getArguments().getSerializable("items");
        items = Arrays.asList(itemArray);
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
        // Looked up here so that onActivityCreated, which runs after, can configure it.
        listView = (ListView) getView().findViewById(android.R.id.list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listAdapter = new SingleOptionAdapter(getActivity(), items);
        // Flags and highlights each bean whose name equals selectedName; with duplicates the
        // adapter position ends at the last match.
        for (int i = 0; i < items.size(); i++) {
            SecondOptionBean item = items.get(i);
            if (item.getName().equals(this.selectedName)) {
                listAdapter.setSelectedPosition(i);
                item.setSelected(true);
            }
        }
        listView.setOnItemClickListener(this);
        listView.setDrawSelectorOnTop(true);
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

    class SingleOptionAdapter extends BaseListAdapter<SecondOptionBean> {

        public SingleOptionAdapter(Context context, List<SecondOptionBean> objects) {
            super(context, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHelper h = null;
            // New rows store their ViewHelper as the tag, and recycled rows read it back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.builder_search_text, null);
                h = new ViewHelper(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHelper) convertView.getTag();
            }

            SecondOptionBean item = items.get(position);
            TextView tv = h.selectView(R.id.text).getTextView();
            tv.setText(item.getName());

            // Both colors are set so a recycled row never keeps a stale highlight; a row is
            // highlighted only at selectedPosition and with its flag set.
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
        // Beans clicked earlier keep their flag set, but only the row at the new selectedPosition
        // is highlighted. For example, clicking row 1 and then row 3 highlights row 3 alone.
        if (null != item) {
            checkedPositions.clear();
            checkedPositions.put(position, true);
            // The clicked item is flagged selected and the adapter's highlight moves to it.
            item.setSelected(true);
            listAdapter.setSelectedPosition(position);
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
}
