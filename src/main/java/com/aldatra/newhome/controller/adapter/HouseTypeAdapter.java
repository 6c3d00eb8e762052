/*
 * Displays house types as text rows over the caller's list and marks each row selected from the
 * item's isSelected flag. It handles no taps, so only code that owns the list changes the
 * selection.
 */
package com.aldatra.newhome.controller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseArrayAdapter;
import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.item.HouseTypeItem;

import java.util.List;

public class HouseTypeAdapter extends BaseArrayAdapter<HouseTypeItem> {

	public HouseTypeAdapter(List<HouseTypeItem> items) {
		this.items = items;
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.add_customer_list, parent, false);

		TextView tv = (TextView) view.findViewById(R.id.name);
		HouseTypeItem item = getItem(position);

		tv.setText(item.Name);
		tv.setSelected(item.isSelected);

		return view;
	}

}
