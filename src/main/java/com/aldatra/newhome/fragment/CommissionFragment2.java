/*
 * Shows a fixed list of YJCommisionItem records handed in through newInstance, one row per item,
 * with no paging and no click action. loadData turns a 100 dp size into pixels once, and
 * createItemView uses that size for each row's image. onActivityCreated removes the base list's
 * loading footer because no further pages arrive. Each row fills its text fields from the item,
 * styles a tag by YongJinType, and loads the item's image through Picasso.
 */
package com.aldatra.newhome.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.YJCommisionItem;

import java.util.List;

public class CommissionFragment2 extends BaseListFragment<YJCommisionItem> {

    /**
     * Supplies all rows up front; loadPage fetches nothing, so these items are everything the
     * fragment shows.
     */
    public static Fragment newInstance(List<YJCommisionItem> items) {
        CommissionFragment2 fragment = new CommissionFragment2();
        fragment.setItems(items);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadPage(int page) {
        // No request is made for any page; the view state is only refreshed from the items already
        // held.
        updateViewState();
    }

    @Override
    public void loadData() {
        // createItemView reads these sizes, so loadData must have run before rows are built.
        imageWidth = DensityUtil.dip2px(getActivity(), 100.0F);
        imageHeight = DensityUtil.dip2px(getActivity(), 100.0F);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The base list's footer spinner is removed because nothing more will load.
        getListView().removeFooterView(footerProgress);
    }

    private int imageWidth;
    private int imageHeight;

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup container, int position) {
        // A new row view is inflated on every call; no recycled view is reused.
        final View view = inflater.inflate(R.layout.mine_commission, container, false);
        final YJCommisionItem item = getItem(position);

        ViewHelper h = new ViewHelper(view);

        // When ShowDiZhangFang is set, the name is followed by two non-breaking spaces and the
        // dispel_debt string in parentheses, colored through HTML and joined by
        // SpanUtils.concatHtml.
        if (item.ShowDiZhangFang) {
            String title = "&nbsp;&nbsp;<font color='#E66E38' >(" + getString(R.string.dispel_debt) + ")</font>";
            h.selectView(R.id.builder_name).setText(SpanUtils.concatHtml(item.LouPanName, title));
        } else {
            h.selectView(R.id.builder_name).setText(item.LouPanName);
        }
        h.selectView(R.id.jl_time).setText("成交日期 :" + item.JiLuTime);
        // An empty HuXingName leaves both mianji and the info_type tag at their layout defaults.
        if (!"".equals(item.HuXingName)) {
            h.selectView(R.id.mianji).setText(item.HuXingName);
            TextView infoType = (TextView) h.selectView(R.id.info_type).target;
            // Only the YongJinType values 带看 and 成交 restyle the tag; any other value keeps the
            // layout's text and look.
            if ("带看".equals(item.YongJinType)) {
                infoType.setText("带看");
                infoType.setTextColor(getResources().getColor(R.color.daikan));
                infoType.setBackgroundResource(R.drawable.lvquan);
            } else if ("成交".equals(item.YongJinType)) {
                infoType.setText("成交");
                infoType.setTextColor(getResources().getColor(R.color.chengjiao));
                infoType.setBackgroundResource(R.drawable.juquan);
            }
        }
        h.selectView(R.id.yj_time).setText("结佣日期 :" + item.JieYongTime);
        h.selectView(R.id.yongjin).setText(item.YongJin + "元");

        ImageView imageBuilder = findView(view, R.id.image_builder);
        // The image path is appended to ApiConfig.IMAGE_BASE_URL, resized to the precomputed size
        // and center-cropped; a failed load shows default_error.
        Picasso.with(getActivity()).load(ApiConfig.IMAGE_BASE_URL + item.ImageUrl)
                .error(R.drawable.default_error).resize(imageWidth, imageHeight).centerCrop().into(imageBuilder);
        return view;
    }


}
