/*
 * Shows a paged feed of posts with title, topic, publish time and up to three thumbnails, and
 * opens DynamicDetail with the post when its detail area is tapped. newInstance sets 15 rows per
 * page on the given PostRequest and hands it to the base list. parseResponse also drives a red-dot
 * image on the main activity held in ApiConfig, using a KeHuHongDian flag in each reply, before
 * returning the data part.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.ViewHelper;
import com.zalvotia.view.ImagesGridView;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.dynamic.DynamicDetail;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.DynamicItem;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicFragment2 extends BaseListFragment<DynamicItem> {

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
		final DynamicItem item = getItem(position);
		ViewHelper helper = new ViewHelper(view);
		helper.selectView(R.id.title).setText(item.BiaoTi);
		helper.selectView(R.id.zhuti).setText(item.ZhuTi);
		helper.selectView(R.id.time).setText(item.FaBuTime);
		// 图片
		ImagesGridView gridView = findView(view, R.id.gridView);
		// A null or empty image list hides the grid.
		if (item.Images == null || item.Images.size() <= 0)
			gridView.setVisibility(View.GONE);
		else {

			// total is capped at the first three URLs for the thumbnails; total_images lists them
			// all. With two images, both strings hold the same two comma-joined URLs.
			int length = item.Images.size();
			if (length > 3)
				length = 3;
			String total = "";
			for (int i = 0; i < length; i++) {
				if (i == 0)
					total += ApiConfig.IMAGE_BASE_URL
							+ item.Images.get(i).ImageUrl;
				else
						total += "," + ApiConfig.IMAGE_BASE_URL
								+item.Images.get(i).ImageUrl ;
			}
			String total_images = "";
			for (int j = 0; j < item.Images.size(); j++) {
				if (j == 0) {
					total_images += ApiConfig.IMAGE_BASE_URL
							+ item.Images.get(j).ImageUrl;
				} else {
					total_images += "," + ApiConfig.IMAGE_BASE_URL
							+ item.Images.get(j).ImageUrl;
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
						// Only the post is passed; no title extra is sent here.
						intent.putExtra("item", item);
						startActivity(intent);
					}
				});
		return view;
	}

	public static Fragment newInstance(PostRequest dataLoader) {
		dataLoader.putParam("Rows", 15l);
		DynamicFragment2 fragment = new DynamicFragment2();
		fragment.dataLoader = dataLoader;
		fragment.firstPage = 1;
		fragment.pageKey = "Page";
		fragment.itemClass = DynamicItem.class;
		return fragment;
	}

	@Override
	public String parseResponse(String response) {

		// If the reply is not JSON or lacks KeHuHongDian or data, the exception is printed and the
		// raw reply is returned. A missing flag also leaves the red dot as it was.
		try {
			JSONObject json = new JSONObject(response);
			// A flag of 1 shows the dot; any other number makes it INVISIBLE, so it still keeps
			// its space. Nothing is touched while mainActivity is null.
			if (json.getInt("KeHuHongDian") == 1) {
				if (ApiConfig.mainActivity != null) {
					ApiConfig.mainActivity.imageViewhongdian3.setVisibility(View.VISIBLE);
				}
			} else {
				if (ApiConfig.mainActivity != null) {
					ApiConfig.mainActivity.imageViewhongdian3.setVisibility(View.INVISIBLE);
				}
			}
			response = json.getString("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
