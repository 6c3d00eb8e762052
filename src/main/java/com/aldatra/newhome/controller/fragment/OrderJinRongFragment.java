/*
 * Shows one card per order record from the paged response: store name, customer and owner
 * contacts, handler, status, type, fee and report time. There is no header and no row-click
 * behaviour. The only interaction is each card's detail button, which passes a BaseName of the
 * order's ID and LouPan name to the Callback set through setClickListener. create() sets up the
 * loader and paging, and parseResponse hands the extraction to JsonUtils.getData.
 */
package com.aldatra.newhome.controller.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.aldatra.newhome.controller.item.bean.OrderJinRongBean;

public class OrderJinRongFragment extends BaseListFragment<OrderJinRongBean> {


    /**
     * The name passed to create() for this instance.
     */
    String storeName = "";
    /**
     * Null until setClickListener is called, and detail taps are ignored while it is null.
     */
    Callback clickListener;

    @Override
    protected void updateViewState() {
        // Reapplied on every state update: a transparent 18 px gap between cards and a light gray
        // list background, followed by the base visibility logic.
        getListView().setDivider(getResources().getDrawable(R.color.transparent));
        getListView().setDividerHeight(18);
        getListView().setBackground(getResources().getDrawable(R.color.gray_light));
        super.updateViewState();
    }

    @Override public void onItemClick(int position) {
    }

    @Override
    public void loadData() {

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup container, int position) {
        View convertView = inflater.inflate(R.layout.item_order_4jinrong, container, false);
        final OrderJinRongBean bean = getItem(position);
        ViewHelper vh = new ViewHelper(convertView);
        // The same storeName from create() goes on every card.
        vh.selectView(R.id.tv_store_name).appendText(storeName);
        // Formats the name in black and the phone in grey, joined by a space; the seller line
        // below follows the same pattern.
        vh.selectView(R.id.tv_kehu_phone).setText(SpanUtils.formatHtml("%s %s", "<font color='#000000'>" + bean.getKeHuName() + "</font>", "<font color='#888888'>" + bean.getKeHuDianHua() + "</font>"));
        vh.selectView(R.id.tv_sale_phone).setText(SpanUtils.formatHtml("%s %s", "<font color='#000000'>" + bean.getFangZhuName() + "</font>", "<font color='#888888'>" + bean.getFangZhuDianHua() + "</font>"));
        vh.selectView(R.id.tv_user_operate).appendText(bean.getBanJianRenUserName());
        SpannableString ss = SpanUtils.buildTwoToneTextWithSpan(getContext(), "状态：", bean.getJinDuName(),
                new ForegroundColorSpan(getResources().getColor(R.color.loupan_red)));

        // The 14 dip size span covers only the value. It starts after the 3-character label and
        // ends at label plus value, e.g. a 3-character status spans 3 to 6.
        ss.setSpan(new AbsoluteSizeSpan(14, true), "状态：".length(), ("状态：" + bean.getJinDuName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//文字大小
        vh.selectView(R.id.tv_state).setText(ss);

        SpannableString ss1 = SpanUtils.buildTwoToneTextWithSpan(getContext(), "类型：", bean.getJinRongItemName(), new ForegroundColorSpan(getResources().getColor(R.color.loupan_red)));
        ss1.setSpan(new AbsoluteSizeSpan(14, true), "类型：".length(), ("类型：" + bean.getJinRongItemName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//文字大小
        vh.selectView(R.id.tv_type).setText(ss1);

        // A null colour span leaves the fee in the default colour, so only the size span is
        // applied.
        SpannableString ss2 = SpanUtils.buildTwoToneTextWithSpan(getContext(), "费用：", bean.getDaiLiYongJin(), null);
        ss2.setSpan(new AbsoluteSizeSpan(14, true), "费用：".length(), ("费用：" + bean.getDaiLiYongJin()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//文字大小
        vh.selectView(R.id.tv_free).setText(ss2);
        vh.selectView(R.id.tv_date_state).setText(SpanUtils.formatHtml("%s： %s", "<font color='#888888'>报备时间</font>", "<font color='#888888'>" + bean.getBaoBeiTime() + "</font>"));
        // The listener captures this row's final bean, so each button reports its own order.
        vh.selectView(R.id.tv_baobei_detail).target.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(clickListener!=null) {
                    clickListener.onComplete(new BaseName(bean.getID(), bean.getLouPanName()));
                }
            }
        });

        return convertView;
    }

    public void setClickListener(Callback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sets this instance's storeName. Paging starts at page 1 under the key "Page".
     */
    public static OrderJinRongFragment create(PostRequest loader, String name) {
        OrderJinRongFragment fragment = new OrderJinRongFragment();
        fragment.storeName = name;
        fragment.dataLoader = loader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass =OrderJinRongBean.class;
        return fragment;
    }
    @Override
    public String parseResponse(String body) {
        return JsonUtils.getData(body);
    }
}
