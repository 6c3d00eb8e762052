/*
 * Backs a draggable grid whose items are maps holding an image resource id under "item_image" and
 * a label under "item_text". Through the DragGridAdapter methods, moveItem reorders the caller's
 * list in place. setSelectedPosition marks one cell, which the next draw shows as a hidden image
 * with a ". . ." label.
 */
package com.aldatra.newhome.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.framework.DragGridAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ItemGridAdapter extends BaseAdapter implements DragGridAdapter {

	private List<HashMap<String, Object>> items;
	private LayoutInflater inflater;
	private int selectedPosition = -1;// 选中的位置

	public ItemGridAdapter(Context context, List<HashMap<String, Object>> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call, so the hidden image and placeholder label of the
		// marked cell never carry over to another position.
		View view = inflater.inflate(R.layout.item_grid, null);
		ImageView imageview = (ImageView) view.findViewById(R.id.item_image);
		TextView textview = (TextView) view.findViewById(R.id.item_text);
		imageview.setImageResource((Integer) items.get(position).get("item_image"));
		textview.setText((CharSequence) items.get(position).get("item_text"));

		if (position == selectedPosition) {
			imageview.setVisibility(View.INVISIBLE);
			textview.setText(". . .");
		}
		return view;
	}

	@Override
	public void moveItem(int startposition, int endposition) {
		HashMap<String, Object> item = items.get(startposition);
		// target > current
		if (startposition < endposition) {
			// Adjacent swaps shift every item between the two positions by one place. Moving 1 to
			// 3 in [A,B,C,D,E] gives [A,C,D,B,E].
			for (int start = startposition; start < endposition; start++) {
				Collections.swap(items, start, start + 1);
			}
		} else if (startposition > endposition) {
			// target< current
			for (int start = startposition; start > endposition; start--) {
				Collections.swap(items, start, start - 1);
			}
		}
		items.set(endposition, item);
	}

	@Override
	public void setSelectedPosition(int position) {
		// A position outside the list, such as the initial -1, marks no cell. The change shows
		// once notifyDataSetChanged redraws the grid.
		this.selectedPosition = position;
		notifyDataSetChanged();
	}
}
