/*
 * Shows a list of customer orders, either route orders or ticket orders, chosen by the type number
 * in the launching intent's "item" bundle. onCreate adds a filter header to loutHeader and puts a
 * list fragment, built from a POST request, into content_frame. The option button opens
 * MulitFilter with default Line and State groups, and its result comes back to onActivityResult.
 * That method rewrites the header labels, stores the chosen IDs in lineId and stateId, and
 * rebuilds the fragment. The header must already exist when a result arrives, because the result
 * handler edits loutHeader's first child.
 */
package com.aldatra.newhome.activity.server.tour;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.LogUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.other.MulitFilter;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.fragment.CustomerTicketFragment;
import com.aldatra.newhome.controller.fragment.TourBaobeiFragment;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.bean.SelectedGroupItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.collection.filter.Predicate;

public class CustomerOrderDetail extends MyActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lout_header)
    LinearLayout loutHeader;

    /**
     * Filter values sent with every list request. lineId and stateId start at "0" and are replaced
     * by IDs from the filter result; nothing in this class assigns keyword again, so it stays
     * empty.
     */
    String lineId = "0";
    String keyword = "";
    String stateId = "0";

    /**
     * Mode read in onCreate: 11053 selects route orders and 11054 selects ticket orders. onCreate
     * and onClick both branch on it, and any other value leaves the header and content empty and
     * the option button inert.
     */
    int orderType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_single);

        ButterKnife.bind(this);

        // Assumes the intent carries an "item" bundle; TourActivity's option button builds a
        // bundle with type 11053.
        orderType = getIntent().getBundleExtra("item").getInt("type");

        toolbarTitle.setText("报备详情");

        switch (orderType) {
            case 11053:
                addLineStateFilterHeader();
                loadLineOrders();
                break;
            case 11054:
                addTicketStateFilterHeader();
                loadTicketOrders();
                break;
        }
    }


    /**
     * 添加线路/状态筛选头部
     */
    private void addLineStateFilterHeader() {
        // Inflated with no parent and then appended to loutHeader, so it becomes loutHeader's
        // first child, the view onActivityResult later reads back with getChildAt(0).
        View view = LayoutInflater.from(this).inflate(R.layout.lvyou_filter, null);
        ViewHelper viewHelper = new ViewHelper(view);
        viewHelper.selectView(R.id.tv_baobei_line).setText(SpanUtils.formatHtml("%s：%s", "线路", "<font color='#999999'>全部</font>"));
        viewHelper.selectView(R.id.tv_baobei_state).setText(SpanUtils.formatHtml("%s：%s", "状态", "<font color='#999999'>全部订单</font>"));
        loutHeader.addView(view);
    }

    private void loadLineOrders() {
        // Builds the request from the current lineId, keyword and stateId, so calling this after
        // onActivityResult updates them reloads with the new filter. Rows caps each page at 15.
        PostRequest request = RequestFactory.getInstance().getTravelRouteRunningList(this, lineId, keyword, stateId);
        request.putParam("Rows", 15L);
        TourBaobeiFragment fragment = TourBaobeiFragment.newInstance(request);
        // replace swaps out any earlier list fragment, and commitAllowingStateLoss lets this run
        // from onActivityResult even if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }


    private void addTicketStateFilterHeader() {

        View view = LayoutInflater.from(this).inflate(R.layout.lvyou_filter, null);
        ViewHelper viewHelper = new ViewHelper(view);
        viewHelper.selectView(R.id.tv_baobei_line).setText(SpanUtils.formatHtml("%s：%s", "门票", "<font color='#999999'>全部</font>"));
        viewHelper.selectView(R.id.tv_baobei_state).setText(SpanUtils.formatHtml("%s：%s", "状态", "<font color='#999999'>全部订单</font>"));
        loutHeader.addView(view);

    }

    private void loadTicketOrders() {
        PostRequest request = RequestFactory.getInstance().getTicketRunningList(this, lineId, keyword, stateId);
        request.putParam("Rows", 15L);
        CustomerTicketFragment fragment = CustomerTicketFragment.newInstance(request);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only accepted results change the filters; a cancelled filter keeps the previous labels
        // and IDs, though the log line below runs either way.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //线
                case 11062:

                    if (data != null) {
                        List<SelectedGroupItem> items = (List<SelectedGroupItem>) data.getBundleExtra("dispel").getSerializable("model");
                        View view = loutHeader.getChildAt(0);
                        ViewHelper viewHelper = new ViewHelper(view);
                        viewHelper.selectView(R.id.tv_baobei_line).setText(SpanUtils.formatHtml("%s：%s", "线路", "<font color='#999999'>" + findHouseTypeByTagName(items, "Line").Name + "</font>"));
                        viewHelper.selectView(R.id.tv_baobei_state).setText(SpanUtils.formatHtml("%s：%s", "状态", "<font color='#999999'>" + findHouseTypeByTagName(items, "State").Name + "</font>"));
                        lineId = findHouseTypeByTagName(items, "Line").ID + "";
                        stateId = findHouseTypeByTagName(items, "State").ID + "";
                        loadLineOrders();
                    }

                    break;
                //门票
                case 11054:
                    if (data != null) {
                        List<SelectedGroupItem> items = (List<SelectedGroupItem>) data.getBundleExtra("dispel").getSerializable("model");

                        View view = loutHeader.getChildAt(0);
                        ViewHelper viewHelper = new ViewHelper(view);
                        viewHelper.selectView(R.id.tv_baobei_line).setText(SpanUtils.formatHtml("%s：%s", "门票", "<font color='#999999'>" + findHouseTypeByTagName(items, "Line").Name + "</font>"));
                        viewHelper.selectView(R.id.tv_baobei_state).setText(SpanUtils.formatHtml("%s：%s", "状态", "<font color='#999999'>" + findHouseTypeByTagName(items, "State").Name + "</font>"));
                        lineId = findHouseTypeByTagName(items, "Line").ID + "";
                        stateId = findHouseTypeByTagName(items, "State").ID + "";
                        loadTicketOrders();
                    }
                    break;
            }
        }
        LogUtil.infoMessage(requestCode + "---1------" + resultCode + "----2-----" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the groups whose tag name equals tagName and returns the first item of the first such
     * group, or null when no group matches. For example, groups Line:(5,…) and State:(2,…) looked
     * up with "State" yield the item with ID 2.
     */
    public static HouseTypeItem findHouseTypeByTagName(List<SelectedGroupItem> items, final String tagName) {
        List<SelectedGroupItem> subItems = net.collection.filter.CollectionFilter.filter(items, new Predicate() {
            @Override
            public boolean apply(Object o) {
                return matchesTag((SelectedGroupItem) o);
            }

            public boolean matchesTag(SelectedGroupItem item) {
                return item.getTagName().equals(tagName);
            }
        });
        return subItems.size() > 0 ? subItems.get(0).getList().get(0) : null;
    }


    @OnClick({R.id.ibtn_back, R.id.btn_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.btn_option:
                // The option button opens the filter that fits the current mode; with any other
                // orderType it does nothing.
                switch (orderType) {
                    case 11053:
                        openLineStateFilter();
                        break;
                    case 11054:
                        openTicketStateFilter();
                        break;
                }

                break;
        }
    }

    void openLineStateFilter() {

        // Each group starts with a single item, ID 0, marked selected. The tag names Line and
        // State are the keys onActivityResult looks up in the returned list.
        List<SelectedGroupItem> list = new ArrayList<>();
        SelectedGroupItem lineItem = new SelectedGroupItem();
        lineItem.setTagName("Line");
        lineItem.setList(Arrays.asList(new HouseTypeItem(0, "不限", true)));
        list.add(lineItem);

        SelectedGroupItem stateItem = new SelectedGroupItem();
        stateItem.setTagName("State");
        stateItem.setList(Arrays.asList(new HouseTypeItem(0, "不限", true)));
        list.add(stateItem);

        Intent intent = new Intent(this, MulitFilter.class);
        // The list is an ArrayList, so the cast to Serializable holds. MulitFilter receives type
        // 11060, and its result returns with request code 11062.
        intent.putExtra("item", (Serializable) list);
        intent.putExtra("type", 11060);
        startActivityForResult(intent, 11062);
    }

    void openTicketStateFilter() {
        List<SelectedGroupItem> list = new ArrayList<>();
        SelectedGroupItem lineItem = new SelectedGroupItem();
        lineItem.setTagName("Line");
        lineItem.setList(Arrays.asList(new HouseTypeItem(0, "不限", true)));
        list.add(lineItem);

        SelectedGroupItem stateItem = new SelectedGroupItem();
        stateItem.setTagName("State");
        stateItem.setList(Arrays.asList(new HouseTypeItem(0, "不限", true)));
        list.add(stateItem);

        Intent intent = new Intent(this, MulitFilter.class);
        intent.putExtra("item", (Serializable) list);
        // Here the type and the request code are both 11054, the value matched by
        // onActivityResult's ticket case.
        intent.putExtra("type", 11054);
        startActivityForResult(intent, 11054);
    }

}
