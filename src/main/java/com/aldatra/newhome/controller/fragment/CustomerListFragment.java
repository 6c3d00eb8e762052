/*
 * Lists customers page by page. Each row shows a red-dot marker, a gender icon, the name, phone,
 * intent and report progress, plus a call button. Tapping a row opens CustomerDetail by customer
 * ID. parseResponse pulls the KeHuList string out of each reply. skipRefresh makes the first
 * resume after the activity is created skip reloading, while each later resume, for example
 * returning from the detail screen, reloads the first page.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.customer.CustomerDetail;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.KehuInfoItem;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListFragment extends BaseListFragment<KehuInfoItem> {

	private boolean skipRefresh = true;

	@Override
	public void onItemClick(final int i) {
		// A tap is ignored while no rows are loaded.
		if (getItems().size() > 0) {
			KehuInfoItem item = getItem(i);
			Intent intent = new Intent(getActivity(), CustomerDetail.class);
			intent.putExtra("kehuid", item.ID);
			startActivity(intent);
		}
	}

	@Override
	public void loadData() {
		// Here loadData only removes the list dividers.
		getListView().setDividerHeight(0);

	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,
			int position) {
		View view = inflater.inflate(R.layout.item_customer, parent, false);
		final KehuInfoItem item = getItem(position);

		ViewHelper helper = new ViewHelper(view);
		if (item.HongDian == true) {
			helper.selectView(R.id.image_hongdian).show();
		} else {
			helper.selectView(R.id.image_hongdian).hide();
		}

		// Any value other than exactly 先生, including null, gets the woman icon.
		if ("先生".equals(item.XingBie))
			helper.selectView(R.id.image_sex).setImageResource(
					R.drawable.man);

		else
			helper.selectView(R.id.image_sex).setImageResource(
					R.drawable.woman);
		// load desc
		helper.selectView(R.id.name).setText(item.UserName);
		helper.selectView(R.id.phone).setText(item.DianHua);
		helper.selectView(R.id.info).setText(item.YiXiang);


		// Empty progress text falls back to the data_nothing string followed by 报备信息.
		helper.selectView(R.id.baobei_info).setText(StringUtils.isEmpty(item.MaiFangRunning) 
				? getString(R.string.data_nothing)+"报备信息" : item.MaiFangRunning );

		view.findViewById(R.id.callPhone).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						NetworkUtils.callNumber(getContext(),item.DianHua);
					}
				});
		return view;
	}

	public static CustomerListFragment newInstance(PostRequest dataLoader) {
		CustomerListFragment fragment = new CustomerListFragment();
		fragment.dataLoader = dataLoader;
		fragment.firstPage = 1;
		fragment.pageKey = "Page";
		fragment.itemClass = KehuInfoItem.class;
		return fragment;
	}

	@Override
	public String parseResponse(String response) {
		// If the reply is not a JSON object or lacks KeHuList, the exception is printed and the
		// raw reply is returned unchanged.
		try {
			JSONObject json = new JSONObject(response);
			System.out.print(json.getString("KeHuList"));
			response = json.getString("KeHuList");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		skipRefresh = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onActivityCreated sets the flag to true, so the first onResume skips the load and clears
		// it. Any later onResume then reloads page firstPage, which is 1.
		if (!skipRefresh) {
			loadPage(firstPage);
		}
		skipRefresh = false;
	}

}
