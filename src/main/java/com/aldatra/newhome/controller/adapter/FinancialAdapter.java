/*
 * Renders each financial entry as a square icon with its name, loading the icon through Picasso
 * from ICON_BASE_URL plus the item's icon path. Taps on the icon, not on the whole row, pass the
 * item to the Callback given to setOnItemClickListener. While no callback is set, taps do nothing.
 */
package com.aldatra.newhome.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalvotia.base.BaseArrayAdapter;
import com.zalvotia.callback.Callback;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.bean.FinancialItemBean;

import java.util.List;

public class FinancialAdapter extends BaseArrayAdapter<FinancialItemBean> {

	Callback listener;

	private int imageWidth = 126;
	private int imageHeight = 126;
	Context context;

	public FinancialAdapter(Context context, List<FinancialItemBean> items) {
		this.items = items;
		this.context = context;
		// The 126 defaults are replaced here: icons are one eighth of the screen width and square,
		// so a 1080 px wide screen gives 135 x 135.
		imageWidth = AppContext.getInstance().getScreenWidth() / 8;
		imageHeight = imageWidth;
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,
                  int position) {
		View view = inflater.inflate(R.layout.item_imageview_list, parent,
				false);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_item);
		TextView tv = (TextView) view.findViewById(R.id.tv_name);
		final FinancialItemBean item = getItem(position);
		// Resizing and then applying centerCrop fills the square without distortion. The
		// placeholder shows while the icon loads, and default_error shows if the load fails.
		Picasso.with(context).load(ApiConfig.ICON_BASE_URL + item.getIcon()).error(R.drawable.default_error).placeholder(R.drawable.default_image)
				.resize(imageWidth, imageHeight)
				.centerCrop().into(iv);
		tv.setText(item.getName());

		iv.setOnClickListener(new View.OnClickListener() {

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
