/*
 * Shows a paged list of orders with customer, agent and commission details. Each row has a detail
 * link that passes the order's ID and project name to a callback set through setListener.
 * newInstance sets up paging starting at page 1. updateViewState restyles the ListView with
 * spacing and a grey background before the base class does its own update.
 */
package com.aldatra.newhome.controller.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.BaseName;
import com.aldatra.newhome.controller.item.OrderItem;

public class OrderAdapter extends BaseListFragment<OrderItem> {
    /**
     * Static and package-visible, so one value is shared by all instances. Rows are filled only
     * while it is 0.
     */
    static int viewMode = 0;
    Callback listener;

    @Override
    protected void updateViewState() {
        // A transparent 18 px divider on a light grey background makes each row look like a
        // separate card.
        getListView().setDivider(getResources().getDrawable(R.color.transparent));
        getListView().setDividerHeight(18);
        getListView().setBackground(getResources().getDrawable(R.color.gray_light));
        super.updateViewState();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_order, parent, false);

        // When viewMode is 0, a second view is inflated and bound. Otherwise the first, unfilled
        // view is returned.
        if (viewMode == 0) {
            view = inflater.inflate(R.layout.item_order, parent, false);
            bindItem(view, position);
        }

        return view;
    }

    void bindItem(View view, int position) {
        final OrderItem item = getItem(position);

        ViewHelper hp = new ViewHelper(view);
        // appendText adds to the text already in the layout. Because the view is new on each call,
        // the text does not build up across rows.
        hp.selectView(R.id.tv_name).appendText(item.getLouPanName());
        hp.selectView(R.id.tv_kehu).setText(SpanUtils.formatHtml("%s：%s %s", new Object[]{
                "<font color='#000000'>客户</font>",
                "<font color='#000000'>" + item.getKeHuName() + "</font>",
                "<font color='#888888'>" + item.getKeHuDianHua() + "</font>"}));
        hp.selectView(R.id.tv_jjren).setText(SpanUtils.formatHtml("%s：%s %s", new Object[]{
                "<font color='#000000'>经纪人</font>",
                "<font color='#000000'>" + item.getJingJiRenName() + "</font>",
                "<font color='#888888'>" + item.getJingJiRenDianHua() + "</font>"}));
        // The commission is cut to an int before formatting, so 1234.9 shows as "1234元". The
        // settled and unsettled amounts below are cut the same way.
        hp.selectView(R.id.tv_zong_yongjin).appendText(String.format("%d元", (int) item.getYongJin()));
        hp.selectView(R.id.tv_yongjin_ed).setText(SpanUtils.formatHtml("%s：%s", new Object[]{
                "<font color='#000000'>已结</font>",
                "<font color='#FE3500'>" + (int) item.getYiJieYongJin() + "</font>"}));
        hp.selectView(R.id.tv_yongjin_no).setText(SpanUtils.formatHtml("%s：%s", new Object[]{
                "<font color='#000000'>未结</font>",
                "<font color='#FE3500'>" + (int) item.getWeiJieYongJIn() + "</font>"}));
        hp.selectView(R.id.tv_date_state).setText(SpanUtils.formatHtml("%s %s", new Object[]{
                "<font color='#888888'>" + item.getLastTime() + "</font>",
                "<font color='#888888'>" + item.getState() + "</font>"}));
        hp.selectView(R.id.tv_baobei_detail).mView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing happens until setListener has been called with a callback. The callback
                // gets the order's ID and project name.
                if (listener != null)
                    listener.onComplete(new BaseName(item.ID, item.getLouPanName()));
            }
        });
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Unlike the listing fragments, this does not add a page size to the request.
     */
    public static OrderAdapter newInstance(PostRequest dataLoader) {
        OrderAdapter f = new OrderAdapter();
        f.dataLoader = dataLoader;
        f.firstPage = 1;
        f.pageKey = "Page";
        f.itemClass = OrderItem.class;
        return f;
    }

    @Override
    public String parseResponse(String response) {
        return JsonUtils.getData(response);
    }
}
