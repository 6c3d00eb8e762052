/*
 * Lists the reports filed under one customer, paged through the given PostRequest. Each row shows
 * the customer name and phone, a call button restyled as a bare phone icon that dials that number,
 * and the 已带看 time. Tapping a row opens CustomerBaobeiRunning with the report ID, the type code
 * 11054 and a title built from the customer name. The same skipRefresh pattern as the customer
 * list makes only resumes after the first one reload page one.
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
import com.aldatra.newhome.activity.server.tour.CustomerBaobeiRunning;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.CustomerTicketBean;

/**
 * 客户下的报备
 */
public class CustomerTicketFragment extends BaseListFragment<CustomerTicketBean> {

	/**
	 * Stays true until the first onResume after onActivityCreated has passed.
	 */
	private boolean skipRefresh = true;

	@Override
	public void onItemClick(final int i) {

		if (getItems().size() > 0) {
			CustomerTicketBean item = getItem(i);
			Bundle bundle = new Bundle();
			bundle.putInt("runningId", item.getID());
			bundle.putInt("type", 11054);
			bundle.putString("title", item.getKeHuName() + "-" + "报备进度");
			openActivity(CustomerBaobeiRunning.class, bundle);

		}
	}

	@Override
	public void loadData() {
		getListView().setDividerHeight(0);

	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,
			int position) {
		View view = inflater.inflate(R.layout.item_customer_order, parent,
				false);
		final CustomerTicketBean bean = getItem(position);
		ViewHelper helper = new ViewHelper(view);
		TextView tv_phone = helper.selectView(R.id.tv_phone).getTextView();

		// The raw view is cast, so the layout must hold an IconButton at icbtn_call.
		IconButton icbtn_call = (IconButton) helper.selectView(R.id.icbtn_call).target;

		TextView tv_time = helper.selectView(R.id.tv_time).getTextView();
		
		helper.selectView(R.id.tv_name).setText(bean.getKeHuName());
		// The phone and time fields are hidden; the phone number appears in grey in tv_loupan
		// instead.
		tv_phone.setVisibility(View.GONE);
		tv_time.setVisibility(View.GONE);
		
		helper.selectView(R.id.tv_loupan).setText(
				SpanUtils.formatHtml("%s",
						"<font color='#888888'>" +
								bean.getKeHuDianHua()
								+ "</font>"
				));
		
		// The cast requires the button's parent to be a LinearLayout, otherwise it throws
		// ClassCastException. The right margin of 16 is in pixels, not dp.
		android.widget.LinearLayout.LayoutParams param= (android.widget.LinearLayout.LayoutParams) icbtn_call.getLayoutParams();
		param.rightMargin=16;
		icbtn_call.setLayoutParams(param);
		
		// The button becomes a bare icon: the background carries the phone image, the text and
		// padding are cleared, and a transparent drawable fills the left compound slot.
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
		
		
		// The report time is shown inside full-width brackets after 已带看.
		helper.selectView(R.id.baobei_info).setText("已带看（" + bean.getBaoBeiTime() + "）");
		
		
		// 图标
		TextView tv_call = helper.selectView(R.id.tv_call_jjren).getTextView();
		// Puts the phonef icon on the tv_call_jjren label through SpanUtils.
		SpanUtils.setCompoundDrawable(tv_call, R.drawable.phonef, new Rect(2, 0,
				16, 0), 1);
		return view;

	}

	public static CustomerTicketFragment newInstance(PostRequest dataLoader) {
		CustomerTicketFragment fragment = new CustomerTicketFragment();
		fragment.dataLoader = dataLoader;
		fragment.firstPage = 1;
		fragment.pageKey = "Page";
		fragment.itemClass = CustomerTicketBean.class;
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
		// The first resume after creation only clears the flag; each later resume reloads page 1.
		if (!skipRefresh) {
			loadPage(firstPage);
		}
		skipRefresh = false;
	}
}
