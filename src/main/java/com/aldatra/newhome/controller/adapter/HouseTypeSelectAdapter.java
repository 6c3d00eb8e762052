/*
 * Shows house types as selectable text rows over the caller's list. Selection is held in each
 * item's isSelected flag and redrawn with notifyDataSetChanged. A row tap gives single selection
 * by clearing everything through setSelectedItems(null). Callers can apply a stored selection by
 * passing a list matched on ID.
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

public class HouseTypeSelectAdapter extends BaseArrayAdapter<HouseTypeItem> {

	public HouseTypeSelectAdapter(List<HouseTypeItem> items) {
		this.items = items;
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,
                     int position) {
		View view = inflater.inflate(R.layout.add_customer_list, parent,
				false);

		TextView tv = (TextView) view.findViewById(R.id.name);
		final HouseTypeItem item = getItem(position);

		tv.setText(item.Name);
		tv.setSelected(item.isSelected);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping an unselected row clears all other rows and selects it. Tapping a row
				// that is already selected keeps it selected and only redraws.
				if (!item.isSelected) {
					setSelectedItems(null);
					item.isSelected = true;
				}
				notifyDataSetChanged();
			}
		});

		return view;
	}

	// null clears the selection; a list one shorter than the data selects everything
	public void setSelectedItems(List<HouseTypeItem> items) {
		int i;
		if (items == null) {
			for (i = 0; i < getCount(); i++) {

				getItem(i).isSelected = false;
			}
		} else {
			if (items.size() == (getCount() - 1)) {
				for (i = 0; i < getCount(); i++) {

					getItem(i).isSelected = true;
				}
			} else {
				// Rows are matched by ID: with rows A(1), B(2), C(3), D(4), E(5), a list holding
				// only ID 2 leaves just B selected.
				for (i = 0; i < getCount(); i++) {
					boolean isSelected = false;
					for (int j = 0; j < items.size(); j++) {
						if (getItem(i).ID ==(items.get(j).ID)) {
							isSelected = true;
						}
					}

					getItem(i).isSelected = isSelected;
				}
			}

		}
		this.notifyDataSetChanged();
	}
}
