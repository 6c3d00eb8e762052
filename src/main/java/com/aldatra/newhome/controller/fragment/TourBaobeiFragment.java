/*
 * Lists customers already reported for a tour, page by page, from the given PostRequest. Each row
 * shows the customer name, the phone in grey, a phone-icon button that dials it, and the 已带看
 * travel date. Tapping a row opens CustomerListRunning with the report ID, the type code 11060 and
 * a title built from the customer name. skipRefresh lets the first resume after creation pass
 * without reloading, so only later resumes fetch page one again.
 */
package com.aldatra.newhome.controller.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.ViewHelper;
import com.zalvotia.view.IconButton;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder2.CustomerListRunning;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.TourBaoBeiBean;

/**
 * 已报备
 */
public class TourBaobeiFragment extends BaseListFragment<TourBaoBeiBean> {

	/**
	 * Set again in onActivityCreated and cleared at the end of each onResume.
	 */
	private boolean skipRefresh = true;

	@Override
	public void onItemClick(final int i) {

		// A tap is ignored while the list is empty.
		if (getItems().size() > 0) {
			TourBaoBeiBean item = getItem(i);
			Bundle bundle = new Bundle();
			bundle.putInt("runningId", item.getID());
			bundle.putInt("type", 11060);
			bundle.putString("title", item.getKeHuName() + "-" + "报备进度");
			openActivity(CustomerListRunning.class, bundle);

		}
	}

	@Override
	public void loadData() {
		// Here loadData only removes list dividers.
		getListView().setDividerHeight(0);

	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,
			int position) {
		View view = inflater.inflate(R.layout.item_customer_order, parent,
				false);
		final TourBaoBeiBean bean = getItem(position);
		ViewHelper helper = new ViewHelper(view);
		TextView tv_phone = helper.selectView(R.id.tv_phone).getTextView();

		// The layout must hold an IconButton at icbtn_call, since the view is cast directly.
		IconButton icbtn_call = (IconButton) helper.selectView(R.id.icbtn_call).target;

		TextView tv_time = helper.selectView(R.id.tv_time).getTextView();
		helper.selectView(R.id.tv_name).setText(bean.getKeHuName());
		// The phone and time fields are hidden; tv_loupan carries the phone number instead.
		tv_phone.setVisibility(View.GONE);
		tv_time.setVisibility(View.GONE);
		
		helper.selectView(R.id.tv_loupan).setText(
				SpanUtils.formatHtml("%s",
						"<font color='#888888'>" +
								bean.getKeHuDianHua()
								+ "</font>"
				));
		
		// The cast only works if the button sits in a LinearLayout. The margin of 16 is in raw
		// pixels.
		android.widget.LinearLayout.LayoutParams param= (android.widget.LinearLayout.LayoutParams) icbtn_call.getLayoutParams();
		param.rightMargin=16;
		icbtn_call.setLayoutParams(param);
		
		// Clearing the text and padding and putting a transparent drawable on the left leaves only
		// the phone background visible.
		icbtn_call.setBackground(getResources().getDrawable(R.drawable.phone));		
		icbtn_call.setText("");
		icbtn_call.setPadding(0, 0, 0, 0);
		icbtn_call.setCompoundDrawables(getResources().getDrawable(android.R.color.transparent), null, null, null);
		
		
		icbtn_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NetworkUtils.dialNumber(getContext(),bean.getKeHuDianHua());
			}
		});
		
		
		// The travel date is wrapped in full-width brackets after 已带看.
		helper.selectView(R.id.baobei_info).setText("已带看（" + bean.getChuXingDate() + "）");
		
		
		// 图标
		TextView tv_call = helper.selectView(R.id.tv_call_jjren).getTextView();
		// Puts the phonef icon on the tv_call_jjren label through SpanUtils.
		SpanUtils.setCompoundDrawable(tv_call, R.drawable.phonef, new Rect(2, 0,
				16, 0), 1);
		return view;

	}

	public static TourBaobeiFragment newInstance(PostRequest dataLoader) {
		TourBaobeiFragment fragment = new TourBaobeiFragment();
		fragment.dataLoader = dataLoader;
		fragment.firstPage = 1;
		fragment.pageKey = "Page";
		fragment.itemClass = TourBaoBeiBean.class;
		return fragment;
	}

	@Override
	public String parseResponse(String response) {
		return JsonUtils.getData(response);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		skipRefresh = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to this screen after the first resume reloads page 1, so report changes made
		// elsewhere show up.
		if (!skipRefresh) {
			loadPage(firstPage);
		}
		skipRefresh = false;
	}
}
