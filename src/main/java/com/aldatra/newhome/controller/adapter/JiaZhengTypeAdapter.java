/*
 * Lists JiaZhengTypeListBean names as text rows over the caller's list. A tapped row's bean goes
 * to the Callback given to setOnItemClickListener.
 */
package com.aldatra.newhome.controller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseArrayAdapter;
import com.zalvotia.callback.Callback;
import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.item.bean.JiaZhengTypeListBean;

import java.util.List;

public class JiaZhengTypeAdapter extends BaseArrayAdapter<JiaZhengTypeListBean> {

	Callback listener;
	public JiaZhengTypeAdapter(List<JiaZhengTypeListBean> items) {
		this.items = items;
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.add_customer_list, parent, false);
		TextView tv = (TextView) view.findViewById(R.id.name);

		final JiaZhengTypeListBean item = getItem(position);
		tv.setText(item.getName());

		// The listener field is read at tap time, so a listener set after the rows are drawn still
		// receives taps. While it is null, taps are ignored.
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onComplete(item);
			}
		});

		return view;
	}

	public void setOnItemClickListener(Callback listener) {
		this.listener = listener;
	}
}
