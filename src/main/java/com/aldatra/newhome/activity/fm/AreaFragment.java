package com.aldatra.newhome.activity.fm;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvotia.callback.Callback;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.item.AreaItem;

import java.util.List;

/**
 * Drawer list of the session's districts; a pick goes to the callback if one is set, else to a host
 * that implements ItemSelectListener.
 */
public class AreaFragment extends Fragment implements AdapterView.OnItemClickListener {

    private Callback callback;
    private ItemSelectListener listener;
    private String selectedName;

    public static AreaFragment newInstance() {
        return new AreaFragment();
    }

    public void setSelectedName(String name) {
        this.selectedName = name;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ItemSelectListener) {
            listener = (ItemSelectListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment_impl, null, false);
        List<AreaItem> areas = UserSession.getInstance(getActivity()).getAreaList();
        AreaAdapter adapter = new AreaAdapter(getActivity(), areas);
        for (int i = 0; i < adapter.getCount(); i++) {
            AreaItem item = adapter.getAreaItem(i);
            item.isSelected = item.Name != null && item.Name.equals(selectedName);
            if (item.isSelected) {
                adapter.setSelectedPosition(i);
            }
        }
        ListView listView = (ListView) view.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaItem item = (AreaItem) parent.getItemAtPosition(position);
        if (callback != null) {
            callback.onComplete(item);
        } else if (listener != null) {
            listener.onItemSelected(position, item);
        }
    }
}
