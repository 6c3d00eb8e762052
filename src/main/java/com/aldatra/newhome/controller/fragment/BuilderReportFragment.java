/*
 * Lists entries of the kind given by the ListType passed to newInstance and lets the user report a
 * customer against a tapped entry. Pages come from the inherited dataLoader, and parseResponse
 * picks the array stored under the type's name. updateViewState marks rows already reported, using
 * their State. A confirmed tap posts through apiClient, which setApiClient must supply; without
 * it, confirming does nothing.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.customer.SearchBaoBei;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.item.KehuItem;
import com.aldatra.newhome.controller.item.SearchBaoBeiBuilderItem;

import org.json.JSONException;
import org.json.JSONObject;

public class BuilderReportFragment extends BaseListFragment<SearchBaoBeiBuilderItem> {
	UserSession session;
	/**
	 * Set by newInstance; decides the response key and request parameter for this instance.
	 */
	SearchBaoBei.ListType searchType;
	PostRequest apiClient;

	public void setApiClient(PostRequest apiClient) {
		this.apiClient = apiClient;
	}

	/**
	 * Null until a report succeeds, then holds the customer parsed from the response's "data"
	 * field.
	 */
	public KehuItem reportedCustomer;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		session = UserSession.getInstance(getActivity());

	}

	@Override
	public void onItemClick(final int position) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
		builder.setTitle("是否报备" + getItem(position).Name).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (apiClient != null) {
					// The ID goes under a different parameter name for each list type. Any other
					// type posts with no ID added.
					switch (searchType) {
					case BUILDER:
						apiClient.addParam("LouPanID", Integer.valueOf(getItem(position).ID));
						break;
					case RENOVATE:
						apiClient.addParam("ZhuangXiuGongShiID", Integer.valueOf(getItem(position).ID));

						break;
					case JIAZHENG:
						apiClient.addParam("JiaZhengGongShiID", Integer.valueOf(getItem(position).ID));

						break;
					case JINRONG:
						apiClient.addParam("JinRongTypeID", Integer.valueOf(getItem(position).ID));
						break;

					default:
						break;
					}

					apiClient.postWithProgress("报备进行中...", new HttpRequest.Callback() {
						@Override
						public void onSuccess(String response) {
							showToast("报备成功");
							// The row is marked before the body is parsed, so a malformed body
							// still shows the report as done and only leaves reportedCustomer
							// unchanged.
							getItem(position).isSelected = true;
							getAdapter().notifyDataSetChanged();
							try {
								JSONObject obj = new JSONObject(response);
								reportedCustomer = new Gson().fromJson(obj.getString("data"), KehuItem.class);
							} catch (JSONException e) {
								e.printStackTrace();
								LogUtil.infoExample("data is  wrong");
							}
						}

						@Override
						public void onFail(int code, String msg) {
							showToast("报备失败");
						}
					});
				}
			}
		}).setNegativeButton("取消", null).show();
	}

	public void filterByDistrict(int id) {
		if (id != -1) {
			// An id of -1 drops the district filter, and any other id filters by that district.
			// loadPage(0) then reloads from the first page.
			dataLoader.addParam("DiQuID", id);
		} else {
			dataLoader.remove("DiQuID");
		}
		loadPage(0);
	}

	@Override
	public void loadData() {
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.search_text, parent, false);
		SearchBaoBeiBuilderItem item = getItem(position);
		if (StringUtils.isEmpty(item.AreaName)) {
			// A blank AreaName is looked up from the session by DiQuID, using 0 when DiQuID is
			// empty. The result is stored back on the item, so later binds skip the lookup.
			item.AreaName = session.getAreaName(StringUtils.isEmpty(item.DiQuID) ? 0 : Integer.valueOf(item.DiQuID));
		}
		TextView tv = findView(view, R.id.text);
		// JINRONG rows show the bare name. Other types prefix the area in brackets, as in
		// "[area]name".
		if (searchType != SearchBaoBei.ListType.JINRONG)
			tv.setText("[" + item.AreaName + "]" + item.Name);
		else
			tv.setText(item.Name);
		TextView tv_isselected = findView(view, R.id.is_selected);

		tv.setSelected(item.isSelected);
		tv_isselected.setVisibility(!item.isSelected ? View.GONE : View.VISIBLE);
		return view;

	}

	@Override
	protected void updateViewState() {
		super.updateViewState();
		for (int i = 0; i < getAdapter().getCount(); i++) {
			// State 0, State 3 and negative values count as not reported. Any other positive
			// State, such as 1 or 2, marks the row as reported.
			getItem(i).isSelected = getItem(i).State > 0 && getItem(i).State != 3;
		}

	}

	@Override
	public String parseResponse(String response) {
		try {
			JSONObject obj = new JSONObject(response);
			getAdapter().setLoading(true);
			// The list sits under the key equal to the enum constant's name, such as BUILDER. The
			// adapter is already marked loading before the read. If the key is missing, the base
			// parser handles the whole response.
			return obj.getString(searchType.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return super.parseResponse(response);
	}

	public static BuilderReportFragment newInstance(PostRequest dataLoader, SearchBaoBei.ListType type) {
		BuilderReportFragment f = new BuilderReportFragment();
		f.dataLoader = dataLoader;
		f.searchType = type;
		f.itemClass = SearchBaoBeiBuilderItem.class;
		return f;
	}
}
