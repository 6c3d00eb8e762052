/*
 * Shows a paged list of commission and refund records, styling each row by its state string. There
 * are three cases: two refund states get red text and a return icon; two settled states color
 * their state and commission by state; any other state is all black. Rows are inflated fresh for
 * each position, so one row's red styling never carries over to another row. Paging works as in
 * the other list fragments: 15 rows per page, first page 1, key "Page", and the payload is taken
 * out by JsonUtils.getData.
 */
package com.aldatra.newhome.controller.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.ChallengeCupDetailItem;
import com.aldatra.newhome.controller.item.bean.ConsumeItem;

import java.util.ArrayList;
import java.util.List;

public class ConsumeFragment extends BaseListFragment<ConsumeItem> {
    List<Object> items = new ArrayList<>();

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void loadData() {


    }

    @Override
    public View createItemView(LayoutInflater inflater,
                               ViewGroup container,
                               int position) {
        // Fresh inflation per row is what lets the branches below skip resetting colors and
        // drawables.
        View view = inflater.inflate(R.layout.item_challenge_detail, container, false);
        final ConsumeItem item = getItem(position);
        ViewHelper holder = new ViewHelper(view);

        TextView tvOrderTime = holder.selectView(R.id.tv_order_time).getTextView();
        TextView tvOrderState = holder.selectView(R.id.tv_order_state).getTextView();
        TextView tvOrderName = holder.selectView(R.id.tv_order_name).getTextView();
        TextView tvOrderCommission = holder.selectView(R.id.tv_order_commission).getTextView();
        TextView tvOrderPrice = holder.selectView(R.id.tv_order_price).getTextView();
        TextView tvOrderRatio = holder.selectView(R.id.tv_order_ratio).getTextView();

        // getState() must not be null, since equals is called on its result.
        if (item.getState().equals("待退款") || item.getState().equals("已退款")) {
            tvOrderTime.setText(item.getCreateTime());
            tvOrderTime.setTextColor(getResources().getColor(R.color.red));
            Drawable dt = getResources().getDrawable(R.drawable.tuihuo);
            // setCompoundDrawables draws with the drawable's own bounds, which are otherwise
            // empty, so they are set here; the left inset of 4 narrows it, e.g. a 40 px wide icon
            // spans 4 to 40.
            dt.setBounds(4, 0, dt.getMinimumWidth(), dt.getMinimumHeight());
            tvOrderTime.setCompoundDrawables(null, null, dt, null);
            tvOrderName.setText(item.getShuoMing());
            tvOrderName.setTextColor(getResources().getColor(R.color.red));
            tvOrderPrice.setText("￥" + item.getAmount());
            tvOrderPrice.setTextColor(getResources().getColor(R.color.red));

            // The two refund states get different value colors, while their labels stay red.
            String color = item.getState().equals("待退款")?"#000000":"#40e0d0";
            tvOrderState.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#ff0000" + "'>状态：</font>",
                    "<font color='" + color + "'>" + item.getState() + "</font>"));
            tvOrderCommission.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#ff0000" + "'>退款：</font>",
                    "<font color='" + color + "'>" + item.getYongJin() + "</font>"));
            tvOrderRatio.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#ff0000" + "'>比例：</font>",
                    "<font color='" + "#000000" + "'>" + item.getFenChengBiLi() + "</font>"));
        } else if (item.getState().equals("已审核") || item.getState().equals("已结佣")) {
            // The two settled states differ only in the color of the state and commission values;
            // the ratio stays black.
            String color = item.getState().equals("已结佣")?"#FF0000":"#00FF00";
            tvOrderTime.setText(item.getCreateTime());
            tvOrderName.setText(item.getShuoMing());
            tvOrderPrice.setText("￥" + item.getAmount());
            tvOrderState.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#000000" + "'>状态：</font>",
                    "<font color='" + color + "'>" + item.getState() + "</font>"));
            tvOrderCommission.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#000000" + "'>佣金：</font>",
                    "<font color='" + color + "'>" + item.getYongJin() + "</font>"));
            tvOrderRatio.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#000000" + "'>比例：</font>",
                    "<font color='" + "#000000" + "'>" + item.getFenChengBiLi() + "</font>"));
        } else {
            // Any other state, including unknown strings, uses black for every label and value.
            String color = "#000000";
            tvOrderTime.setText(item.getCreateTime());
            tvOrderName.setText(item.getShuoMing());
            tvOrderPrice.setText("￥" + item.getAmount());
            tvOrderState.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#000000" + "'>状态：</font>",
                    "<font color='" + color + "'>" + item.getState() + "</font>"));
            tvOrderCommission.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#000000" + "'>佣金：</font>",
                    "<font color='" + color + "'>" + item.getYongJin() + "</font>"));
            tvOrderRatio.setText(SpanUtils.formatHtml("%s %s", "<font color='" + "#000000" + "'>比例：</font>",
                    "<font color='" + color + "'>" + item.getFenChengBiLi() + "</font>"));
        }


        return view;
    }


    public static Fragment newInstance(PostRequest dataLoader, ChallengeCupDetailItem challengeCupDetailItem) {
        // Changes the caller's loader in place, so every later request through it asks for 15
        // rows.
        dataLoader.putParam("Rows", 15L);

        ConsumeFragment fragment = new ConsumeFragment();
        fragment.dataLoader = dataLoader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass = ConsumeItem.class;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates unchanged to the base list view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String parseResponse(String content) {
        // Returns only the payload part of the response for the base class to parse.
        return JsonUtils.getData(content);
    }
}
