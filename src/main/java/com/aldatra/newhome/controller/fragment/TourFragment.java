/*
 * Lists tour offers, each with a full-width image, price, commission and title. loadData fixes the
 * image size at screen width by a third of it. Each row then loads its main image at that size.
 * Tapping a row opens a web view at the detail URL with the item's ID. Paging starts at page 1
 * with key "Page", and the response is narrowed to its "data" field.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.bean.TourBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旅游
 */
public class TourFragment extends BaseListFragment<TourBean> {

    @Override
    public void onItemClick(int position) {
        // Ignores clicks while the list is still empty.
        if(getItems().size()>0){
            TourBean item = getItem(position);
            Intent intent = new Intent(getActivity(), MapWebview.class);
            intent.putExtra("title", "旅游详情");
            intent.putExtra("item", item);

            // Builds the detail URL from the item ID, e.g. ID 42 gives TOUR_DETAIL_URL + "?ID=42".
            intent.putExtra("url", ApiConfig.TOUR_DETAIL_URL+"?ID="+item.getID());

            intent.putExtra("id", item.getID()+"");
            startActivity(intent);
        }
    }

    private int screenWidth;
    private int imageHeight;

    @Override
    public void loadData() {
        screenWidth = AppContext.getInstance().getScreenWidth();
        // The banner-style height is a third of the width, so a 1080 px screen gives 1080 x 360.
        imageHeight =screenWidth/3;
    }

    @Override
    public View createItemView(LayoutInflater inflater,
                               ViewGroup container,
                               int position) {
        View view = inflater.inflate(R.layout.item_tour, container, false);
        TourBean item = getItem(position);
        ViewHelper holder = new ViewHelper(view);

        final ImageView image = (ImageView) holder.selectView(R.id.iv_top).target;

        // The image path is relative to IMAGE_HOST; Picasso resizes and center-crops it to the
        // size from loadData, so loadData must run before rows render.
        com.squareup.picasso.Picasso.with(getActivity()).load(ApiConfig.IMAGE_HOST+item.getMainImageUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_error).resize(screenWidth,imageHeight).centerCrop().into(image, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                // After a successful load the view is fixed at width x height; the cast assumes
                // the image's parent is a LinearLayout.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, imageHeight));
            }

            @Override
            public void onError() {

            }
        });

        holder.selectView(R.id.tv_price).setText("￥" + item.getPriceShow());
        holder.selectView(R.id.tv_yongjin).setText(item.getYongJin());
        holder.selectView(R.id.tv_title).setText(item.getTitle());
        return view;
    }


    public static TourFragment newInstance(PostRequest dataLoader) {
        TourFragment fragment = new TourFragment();
        fragment.dataLoader = dataLoader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass = TourBean.class;
        return fragment;
    }

    @Override
    public String parseResponse(String content) {

        try {
            // Narrows the response to "data"; if that fails the original text is handed on
            // unchanged.
            content = new JSONObject(content).getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return content;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
