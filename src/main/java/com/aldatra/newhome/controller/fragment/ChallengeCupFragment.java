/*
 * Renders a paged list of challenge-cup activities. Each row shows a name, an HTML remark, a
 * colored time range, a commission line and up to three image thumbnails, and has a detail link
 * that opens DynamicDetail. newInstance writes the page size into the given PostRequest and hands
 * it to the base list along with the first page number, the page key and the item class.
 * parseResponse unwraps each reply with JsonUtils.getData. Taps on the row itself do nothing,
 * because onItemClick is empty.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.ViewHelper;
import com.zalvotia.view.ImagesGridView;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.dynamic.DynamicDetail;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.ChallangeCupItem;

public class ChallengeCupFragment extends BaseListFragment<ChallangeCupItem> {

	@Override
	public void onItemClick(final int i) {

	}

	@Override
	public void loadData() {

	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,
			int position) {
		View view = inflater.inflate(R.layout.item_dynamic, parent, false);
		final ChallangeCupItem item = getItem(position);
		ViewHelper helper = new ViewHelper(view);
		helper.selectView(R.id.title).setText(item.getName());
		helper.selectView(R.id.zhuti).setText(Html.fromHtml(item.getRemark()));
		// The label is black, and both ends of the range are orange, joined by 至.
		helper.selectView(R.id.time)
				.getTextView()
				.setText(
						SpanUtils.formatHtml("%s %s 至 %s",
								"<font color=black>时间：</font>",
								"<font color='#FFA500'>" + item.getBeginTime()
										+ "</font>",
								"<font color='#FFA500'>" + item.getEndTime()
										+ "</font>"));
		// A second layout is inflated and appended into lout_over to hold the commission line. The
		// helper is rebound to it, so the following selectView calls search this inner layout
		// rather than the row.
		View lay_kehu = inflater.inflate(R.layout.item_kehu, parent, false);
		helper = new ViewHelper(lay_kehu);
		TextView tv_name = helper.selectView(R.id.name).getTextView();
		tv_name.setText(SpanUtils.formatHtml("%s %s", "<font color=black>佣金："
				+ "</font>",
				"<font color='#FFA500'>" + item.getYongJin() + "</font>"));
		tv_name.setTextSize(16);
		TextView tv_phone = helper.selectView(R.id.phone).getTextView();
		tv_phone.setText(SpanUtils.formatHtml("%s %s   %s %s %s",
				"<font color=black>报备：" + "</font>",
				"<font color='#FFA500'>" + item.getBaoBeiNumber() + "</font>",
				"<font color=black>人  成交：" + "</font>",
				"<font color='#FFA500'>" + item.getChengJiaoNumber() + "</font>",
				"<font color=black>人" + "</font>"));
		// The report and deal counts are set on the phone view, which is then hidden, so only the
		// commission line is visible.
		tv_phone.setVisibility(View.GONE);
		helper.selectView(R.id.is_selected).target.setVisibility(View.GONE);
		// A top padding of minus six pixels pulls the appended block up toward the content above
		// it.
		lay_kehu.setPadding(0, -6, 0, 0);
		helper.selectView(R.id.lout_over).addChild(lay_kehu);

		// 图片
		ImagesGridView gridView = findView(view, R.id.gridView);
		// A null or empty image list hides the grid entirely.
		if (item.getImages() == null || item.getImages().size() <= 0)
			gridView.setVisibility(View.GONE);
		else {

			// total holds at most the first three full URLs for the thumbnails, while total_images
			// below holds every URL. Each URL is prefixed with IMAGE_BASE_URL and joined by
			// commas. With five images, total joins images 0 to 2 and total_images joins all five.
			int length = item.getImages().size();

			if (length > 3)
				length = 3;
			String total = "";
			for (int i = 0; i < length; i++) {
				if (i == 0)
					total += ApiConfig.IMAGE_BASE_URL
							+ item.getImages().get(i).getImageUrl();
				else
					total += "," + ApiConfig.IMAGE_BASE_URL
							+ item.getImages().get(i).getImageUrl();

			}
			String total_images = "";
			for (int j = 0; j < item.getImages().size(); j++) {
				if (j == 0) {
					total_images += ApiConfig.IMAGE_BASE_URL
							+ item.getImages().get(j).getImageUrl();
				} else {
					total_images += "," + ApiConfig.IMAGE_BASE_URL
							+ item.getImages().get(j).getImageUrl();
				}
			}
			gridView.setImages(total);

			gridView.setAllImages(total_images);
		}

		// 动态详情
		view.findViewById(R.id.dynamic_detail).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								DynamicDetail.class);
						// The whole item is passed as the item extra, with the screen title fixed
						// to 活动详情.
						intent.putExtra("item", item);
						intent.putExtra("title", "活动详情");
						startActivity(intent);
					}
				});
		return view;
	}

	public static Fragment newInstance(PostRequest dataLoader) {
		// The row count goes into the caller's own PostRequest, so every request sent through it
		// asks for 15 rows.
		dataLoader.putParam("Rows", 15l);
		ChallengeCupFragment fragment = new ChallengeCupFragment();
		fragment.dataLoader = dataLoader;
		fragment.firstPage = 1;
		fragment.pageKey = "Page";
		fragment.itemClass = ChallangeCupItem.class;
		return fragment;
	}

	@Override
	public String parseResponse(String response) {
		return JsonUtils.getData(response);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
