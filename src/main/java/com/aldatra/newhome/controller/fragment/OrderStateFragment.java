package com.aldatra.newhome.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.item.OrderStateItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户状态选择
 */
public class OrderStateFragment extends BaseListFragment<OrderStateItem> {

    /**
     * Set only through setListener; a click is ignored while it is null.
     */
    OnOrderStateSelectedListener listener;

    @Override
    public void loadData() {

    }

    /**
     * Fills a missing Name from the item's State on first render and writes it back into the item.
     * This relies on session, which is set only in onActivityCreated, so rows must not render
     * before that.
     */
    @Override
    public View createItemView(LayoutInflater inflater,
                               ViewGroup container,
                               int position) {
        OrderStateItem item = getItem(position);
        if (StringUtils.isEmpty(item.Name)) {
            item.Name = session.getOrderStateName(item.State);
        }
        TextView view = (TextView) inflater.inflate(R.layout.builder_search_text, container, false);
        view.setText(item.Name + "(" + item.Number + ")");
        return view;
    }

    @Override
    public void onItemClick(int position) {

        if (listener != null) {
            listener.onSelected(getItem(position));
        }
    }

    public void setListener(OnOrderStateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 数据管理器
     */
    UserSession session;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = UserSession.getInstance(getActivity());
    }

    public static OrderStateFragment newInstance(PostRequest dataLoader) {
        OrderStateFragment fragment = new OrderStateFragment();
        fragment.dataLoader = dataLoader;
        fragment.itemClass = OrderStateItem.class;
        return fragment;
    }

    /**
     * Returns the "data" field of the response; if the body is not JSON or has no "data", it falls
     * back to the base parser.
     */
    @Override
    public String parseResponse(String content) {

        String dataJson;

        try {
            dataJson = new JSONObject(content).getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
            dataJson = super.parseResponse(content);
        }

        return dataJson;

    }

    /**
     * Puts a summary row, ID and State -1, in front of the state rows. The sum runs over every
     * state row. For example, Numbers 2, 3 and 5 give total 10, shown as "全部客户(10)".
     */
    @Override
    protected void updateViewState() {
        super.updateViewState();

        int total = 0;
        for (int i = 0; i < getAdapter().getCount(); i++) {
            total += ((OrderStateItem) getAdapter().getItem(i)).Number;
        }

        OrderStateItem item = new OrderStateItem();
        item.ID = -1;
        item.Name = "全部客户";
        item.Number = total;
        item.State = -1;

        getAdapter().addItem(0, item);

    }

    public interface OnOrderStateSelectedListener {
        void onSelected(OrderStateItem item);
    }

}
