/*
 * Lists districts with their item counts and passes a tapped DiQuBean to the Callback from
 * setOnItemClickListener. With showAll set, updateViewState adds a synthetic entry with ID "0" at
 * position 0, whose count is the sum of all rows. It skips this when the data already holds an ID
 * "0" entry. Without showAll, the adapter is simply marked loaded.
 */
package com.aldatra.newhome.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.item.bean.DiQuBean;

public class DistrictFragment extends BaseListFragment<DiQuBean> {
	UserSession session;
	Callback listener;
	/**
	 * Set per instance by newInstance.
	 */
	boolean showAll;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		session = UserSession.getInstance(getActivity());

	}

	@Override
	public void onItemClick(int position) {
		// Taps that arrive before a listener is set are ignored.
		if (listener != null) {
			listener.onComplete(getItem(position));
		}
	}

	public void setOnItemClickListener(Callback l) {
		this.listener = l;
	}

	@Override
	public void loadData() {
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
		DiQuBean item = getItem(position);
		if (StringUtils.isEmpty(item.getName())) {
			// Blank names are filled from the cache. DiQuID must parse as an int, and session is
			// only set once the activity is created.
			item.setName(session.getAreaName(Integer.valueOf(item.getDiQuID())));
		}

		TextView tv = (TextView) inflater.inflate(R.layout.builder_search_text, parent, false);

		tv.setText(item.getName() + "(" + item.getNumber() + ")");

		return tv;
	}

	public static DistrictFragment newInstance(PostRequest dataLoader, boolean showAll) {
		DistrictFragment f = new DistrictFragment();
		f.showAll = showAll;
		// A null loader leaves dataLoader unset and sets currentPage to 1 and autoLoad to true
		// instead.
		if (dataLoader == null) {
			f.currentPage = 1;
			f.autoLoad = true;
		} else {
			f.dataLoader = dataLoader;
		}
		f.itemClass = DiQuBean.class;
		return f;
	}

	@Override
	public String parseResponse(String response) {
		// Marking the adapter loaded stops further paging.
		getAdapter().setLoading(true);
		return JsonUtils.getData(response);
	}

	@Override
	protected void updateViewState() {
		boolean isNoAllItem = true;
		int totalNum = 0;
		// Row counts of 3, 5 and 2 give the synthetic entry a count of 10. Every row's DiQuID must
		// be non-null, because equals is called on it.
		for (int i = 0; i < getAdapter().getCount(); i++) {
			DiQuBean item = (DiQuBean) getAdapter().getItem(i);
			totalNum += item.getNumber();
			if (item.getDiQuID().equals("0")) {
				isNoAllItem = false;
			}
		}
		if (showAll) {
			if (isNoAllItem) {
				DiQuBean bean = new DiQuBean("0", "全部", false);
				bean.setNumber(totalNum);
				setItem(0, bean);

			}
		} else {
			getAdapter().setLoading(true);
		}

		super.updateViewState();
	}

}
