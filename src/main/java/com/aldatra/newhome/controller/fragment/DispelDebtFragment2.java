/*
 * Lists discounted house listings page by page. Each row shows the building name, the floor price
 * beside a struck-through original price, a thumbnail, partner and client counts, area, loan, fee,
 * commission, summary and rename period. Tapping a row opens HouseSourceActivity with the
 * listing's ID, reward flag, commission cycle and loan. loadData converts the thumbnail size from
 * dp to pixels, and createItemView passes those values to Picasso's resize.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.dispel.HouseSourceActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.DispelDebt;

import java.text.DecimalFormat;

public class DispelDebtFragment2 extends BaseListFragment<DispelDebt> {

	/**
	 * Thumbnail size in pixels, from 100 by 77 dp. Both stay zero until loadData runs.
	 */
	private int imageWidth;
	private int imageHeight;

	@Override
	public void onItemClick(final int i) {
		if (getItems().size() > 0) {
			final DispelDebt item = getItem(i);
			Intent intent = new Intent(getActivity(), HouseSourceActivity.class);
			intent.putExtra("id", item.getID());
			intent.putExtra("jiangli", item.isJiangLi());
			intent.putExtra("zhouqi", item.getYongJinZhangQi());
			intent.putExtra("daikuan", item.getDaiKuan());
			startActivity(intent);
		}
	}

	@Override
	public void loadData() {
		imageWidth = DensityUtil.dip2px(getActivity(), 100);
		imageHeight = DensityUtil.dip2px(getActivity(), 77);
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,
			int position) {
		// With a null parent, the row root's layout_ attributes from the XML are not applied.
		View view = inflater.inflate(R.layout.item_dispel_debt, null);
		ViewHelper helper = new ViewHelper(view);
		final DispelDebt item = getItem(position);
		helper.selectView(R.id.builder_name).setText(item.getLouPanName());

		// 底价 原价
		helper.selectView(R.id.price).setText(item.getDiJia());
		TextView originAmount = (TextView) helper.selectView(R.id.tv_oldprice).target;
		// setFlags replaces every paint flag on the text with the strike-through flag alone.
		originAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		originAmount.setText(item.getYuanJia());

		ImageView image = findView(view, R.id.image_builder);
		// Loads IMAGE_BASE_URL plus the image path, resizes it to imageWidth by imageHeight and
		// center-crops it, showing default_error if loading fails.
		com.squareup.picasso.Picasso.with(getActivity())
				.load(ApiConfig.IMAGE_BASE_URL + item.getImage()).error(R.drawable.default_error)
				.resize(imageWidth, imageHeight).centerCrop().into(image);

		// Appending an empty string turns the numeric counts into text.
		helper.selectView(R.id.hzNumber).setText(item.getHeZhuoJingJiRen() + "");
		helper.selectView(R.id.khNumber).setText(item.getYiXiangKeHu() + "");
		// Groups thousands and always keeps two decimals: 1234.5 becomes 1,234.50, and since no
		// integer digit is required, 0.5 becomes .50.
		DecimalFormat format = new DecimalFormat("###,###.00");
		helper.selectView(R.id.cjNumber).setText(
				format.format(item.getMianJi())  + "㎡");
		helper.selectView(R.id.daikuan).setText(item.getDaiKuan());
		helper.selectView(R.id.shouxufei).setText(item.getShouXuFei());
		helper.selectView(R.id.yongjin).setText(item.getYongJin());
		helper.selectView(R.id.house_show).setText(item.getJianJie());
		TextView tv_vaildate = (TextView) helper.selectView(R.id.zhouqi).target;
		// Appends the rename period to the label text the layout already holds. Each call inflates
		// a fresh view, so the suffix is added only once per row.
		tv_vaildate.setText(tv_vaildate.getText() + item.getReNameQiXian());

		return view;
	}

	public static DispelDebtFragment2 newInstance(PostRequest dataLoader) {
		DispelDebtFragment2 fragment = new DispelDebtFragment2();
		fragment.dataLoader = dataLoader;
		fragment.firstPage = 1;
		fragment.pageKey = "Page";
		fragment.itemClass = DispelDebt.class;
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

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
