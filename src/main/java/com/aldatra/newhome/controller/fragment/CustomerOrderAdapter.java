/*
 * Lists customer orders for a listing in one of two layouts chosen by listType. Type 2 shows
 * customer and agent contacts, and its call button dials the agent. Type 3 shows the customer's
 * name and phone, turns the call button into a small phone icon, and dials the customer. Every row
 * shows the state time, and tapping a row opens CustomerListRunning for that order.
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
import com.aldatra.newhome.activity.builder2.CustomerListRunning;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.OrderCustomer;

public class CustomerOrderAdapter extends BaseListFragment<OrderCustomer> {

    /**
     * Set per instance by newInstance; decides the row layout for this instance.
     */
    int listType;
    private final int sentinel = 11023;

    /**
     * Unlike the listing fragments, no page size is added to the request.
     */
    public static CustomerOrderAdapter newInstance(PostRequest dataLoader, int type) {
        CustomerOrderAdapter f = new CustomerOrderAdapter();
        f.listType = type;
        f.dataLoader = dataLoader;
        f.firstPage = 1;
        f.pageKey = "Page";
        f.itemClass = OrderCustomer.class;
        return f;
    }

    /**
     * Nothing needs to be set up before rows are built.
     */
    @Override
    public void loadData() {

    }

    @Override
    public String parseResponse(String response) {
        return JsonUtils.getData(response);
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        // Inflating without a parent means the root's layout_* attributes are not turned into
        // layout params.
        View view = inflater.inflate(R.layout.item_customer_order, null);
        ViewHelper hp = new ViewHelper(view);

        final OrderCustomer item = getItem(position);

        TextView nameView = hp.selectView(R.id.tv_phone).getTextView();
        IconButton callIV = (IconButton) hp.selectView(R.id.icbtn_call).mView;

        TextView keHuView = hp.selectView(R.id.tv_time).getTextView();

        // With listType 2, tv_phone holds the customer's name and phone and tv_time holds the
        // agent's. Any listType other than 2 or 3 fills neither and sets no call handler.
        if (listType == 2) {
            nameView.setText(String.format("%s %s", item.getKeHuName(), item.getKeHuDianHua()));
            keHuView.setText(String.format("%s %s", item.getJingJiRenName(), item.getJingJiRenDianHua()));
            callIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkUtils.dialNumber(getContext(), item.getJingJiRenDianHua());
                }
            });
        } else if (listType == 3) {
            // Type 3 moves the customer's name into tv_name, hides the two contact lines, and
            // shows the phone number in grey in tv_loupan.
            hp.selectView(R.id.tv_name).setText(item.getKeHuName());
            nameView.setVisibility(View.GONE);
            keHuView.setVisibility(View.GONE);
            hp.selectView(R.id.tv_loupan).setText(SpanUtils.formatHtml("%s", new Object[]{
                    "<font color='#888888'>" + item.getKeHuDianHua() + "</font>"}));

            // The call button is reshaped into a 36 x 36 px icon with a 16 px right margin. Its
            // text, padding and left drawable are cleared so only the phone background shows.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) callIV.getLayoutParams();
            layoutParams.rightMargin = 16;
            layoutParams.width = 36;
            layoutParams.height = 36;
            callIV.setLayoutParams(layoutParams);
            callIV.setBackground(getResources().getDrawable(R.drawable.phone));
            callIV.setText("");
            callIV.setPadding(0,0,0,0);
            callIV.setCompoundDrawables(getResources().getDrawable(android.R.color.transparent), null, null, null);
            callIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkUtils.dialNumber(getContext(), item.getKeHuDianHua());
                }
            });
        }

        // This label and the phone drawable are set for every row, whatever the listType.
        hp.selectView(R.id.baobei_info).setText("已带看（" + item.getStateTime() + "）");
        TextView tvDihua = hp.selectView(R.id.tv_call_jjren).getTextView();
        SpanUtils.setCompoundDrawable(tvDihua, R.drawable.phonef, new Rect(2, 0, 16, 0), 1);

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
        // Both branches open CustomerListRunning with the order ID as runningId and type 11061.
        // Only the title suffix differs, and listType 2 selects the first one.
        if (getItems().size() > 0) {
            final OrderCustomer item = getItem(position);
            if (listType == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("runningId", item.getID());
                bundle.putInt("type", 11061);
                bundle.putString("title", item.getKeHuName() + "-订单进度");
                startPage(CustomerListRunning.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("runningId", item.getID());
                bundle.putInt("type", 11061);
                bundle.putString("title", item.getKeHuName() + "-报备进度");
                startPage(CustomerListRunning.class, bundle);
            }
        }
    }
}
