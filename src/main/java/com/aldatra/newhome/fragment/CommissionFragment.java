/*
 * Shows a fixed list of commission records that are passed in through newInstance, with nothing
 * fetched page by page. loadData turns 100 dp into the pixel size of the row image, and
 * createItemView later uses that size when it resizes each image. After the activity is created
 * the list footer progress view is removed. Each row shows the project name, which can carry the
 * dispel_debt tag, plus its dates, the amount in 元, an optional house-type label with a 带看 or 成交
 * badge, and an image loaded through Picasso.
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
import com.aldatra.newhome.controller.item.DJCommissionItem;

import java.util.List;

public class CommissionFragment extends BaseListFragment<DJCommissionItem> {
    /**
     * Pixel width of the row image, set in loadData from DensityUtil.dp2px(…, 100); imageHeight is
     * set the same way.
     */
    private int imageWidth;
    private int imageHeight;

    public static Fragment newInstance(List<DJCommissionItem> list) {
        CommissionFragment fragment = new CommissionFragment();
        fragment.setItems(list);
        return fragment;
    }

    @Override
    public void loadPage(int page) {
        // The items all come from newInstance, so loading a page only refreshes the view state and
        // never adds rows.
        updateViewState();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadData() {


        imageWidth = DensityUtil.dp2px(getActivity(), 100);
        imageHeight = DensityUtil.dp2px(getActivity(), 100);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The whole list is already present, so the progress footer from the base list fragment is
        // taken off the list view once the base setup has run.
        getListView().removeFooterView(footerProgress);
    }


    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        // A new row view is inflated on every call; no earlier view is reused.
        View currentView = inflater.inflate(R.layout.mine_commission, parent, false);
        final DJCommissionItem item = getItem(position);
        ViewHelper helper = new ViewHelper(currentView);
        // When ShowDiZhangFang is set, concatHtml appends the dispel_debt string to the name,
        // wrapped in parentheses, colored #E66E38 and preceded by two &nbsp; spaces.
        if (item.ShowDiZhangFang) {
            String bg = "&nbsp;&nbsp;<font color='#E66E38' >(" + getString(R.string.dispel_debt) + ")</font>";
            helper.selectView(R.id.builder_name).setText(SpanUtils.concatHtml(item.LouPanName, bg));
        } else {
            helper.selectView(R.id.builder_name).setText(item.LouPanName);
        }

        helper.selectView(R.id.jl_time).setText("成交日期 :" + item.JiLuTime);
        // The house type and badge are set only when HuXingName is not exactly "". A null
        // HuXingName passes this check. A YongJinType other than 带看 or 成交 leaves info_type as the
        // layout defines it.
        if (!"".equals(item.HuXingName)) {
            helper.selectView(R.id.mianji).setText(item.HuXingName);
            TextView infoType = (TextView) helper.selectView(R.id.info_type).target;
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

        helper.selectView(R.id.yj_time).setText("预计结佣日期 :" + item.JieYongTime);
        helper.selectView(R.id.yongjin).setText(item.YongJin + "元");
        ImageView imgBuilder = findView(currentView, R.id.image_builder);
        // The URL is IMAGE_BASE_URL followed by item.ImageUrl. If loading fails, default_error is
        // shown. The image is resized to imageWidth by imageHeight and center-cropped into
        // image_builder.
        Picasso.with(getActivity())
                .load(ApiConfig.IMAGE_BASE_URL + item.ImageUrl)
                .error(R.drawable.default_error)
                .resize(imageWidth, imageHeight)
                .centerCrop()
                .into(imgBuilder);


        return currentView;
    }
}
