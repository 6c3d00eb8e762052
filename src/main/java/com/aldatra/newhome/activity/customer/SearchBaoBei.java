/*
 * Activity that lists the buildings or companies a customer can be reported to, chosen by the
 * "type" intent extra, inside a BuilderReportFragment. onCreate picks the list request and the
 * report request for that type, gives both to the fragment and places it in content_frame. search
 * opens a district dialog, and the choice filters the fragment's list. On back, a customer the
 * fragment recorded as reported is returned as "item" with RESULT_OK.
 */
package com.aldatra.newhome.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseArrayAdapter;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.BuilderReportFragment;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.bean.KeHuDianHuaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBaoBei extends MyActivity {
    @Bind(R.id.lout_select_area)
    LinearLayout loutSelectArea;
    @Bind(R.id.search)
    TextView search;

    BuilderReportFragment listFragment;
    /**
     * Required for types 12 to 17 and 20, because its ID goes into the report request.
     */
    KeHuDianHuaBean customerPhone;
    PostRequest request;
    /**
     * A type outside 11 to 17 and 20, including the default 0, leaves listFragment null; later
     * uses check it for null.
     */
    int type = 0;
    /**
     * Set from the "KeHuID" extra in every handled branch; createBaoBeiRequest reads it.
     */
    int customerId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_baobei_builder);
        ButterKnife.bind(this);
        customerPhone = (KeHuDianHuaBean) getIntent().getSerializableExtra("customer_phone0");
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 11:
                setTitleText("报备楼盘");
                // Called first because it sets customerId, which createBaoBeiRequest then puts
                // into the report request.
                request = createBuildingRequest();
                listFragment = BuilderReportFragment.newInstance(request, ListType.BUILDER);
                listFragment.setApiClient(createBaoBeiRequest());
                break;
            case 12:
            case 13:
                setTitleText("报备装修公司");
                customerId = getIntent().getIntExtra("KeHuID", 0);
                request = RequestFactory.getInstance().filterDecorationWorker(this, String.valueOf(customerId));
                listFragment = BuilderReportFragment.newInstance(request, ListType.RENOVATE);
                // 装修报备
                listFragment.setApiClient(RequestFactory.getInstance().reportDecorationCustomerSimple(this, String.valueOf(customerId), String.valueOf(customerPhone.getID())));
                break;
            case 14:
            case 15:
                setTitleText("报备家政公司");
                customerId = getIntent().getIntExtra("KeHuID", 0);
                request = RequestFactory.getInstance().filterHomeWorker(this, String.valueOf(customerId));
                listFragment = BuilderReportFragment.newInstance(request, ListType.JIAZHENG);
                listFragment.setApiClient(RequestFactory.getInstance().reportHomeCustomer(this, String.valueOf(customerId), String.valueOf(customerPhone.getID())));
                break;
            case 16:
            case 17:
            case 20:
                setTitleText("报备金融公司");
                // The finance list hides the area selector, so its list is never filtered by
                // district.
                loutSelectArea.setVisibility(View.GONE);
                customerId = getIntent().getIntExtra("KeHuID", 0);
                request = RequestFactory.getInstance().filterFinanceType(this, String.valueOf(customerId));
                listFragment = BuilderReportFragment.newInstance(request, ListType.JINRONG);
                listFragment.setApiClient(RequestFactory.getInstance().reportFinanceCustomer(this, String.valueOf(customerId), String.valueOf(customerPhone.getID())));
                break;
        }
        // Starts on 全部, matching the first entry of the district dialog.
        search.setText("全部");
        if (listFragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, listFragment).commit();
    }

    /**
     * Also stores the "KeHuID" extra in customerId before building the district-filtered building
     * request.
     */
    private PostRequest createBuildingRequest() {
        customerId = getIntent().getIntExtra("KeHuID", 0);
        return RequestFactory.getInstance().getLouPanFilterByDistrict(this, customerId);
    }

    @OnClick(R.id.search)
    public void search() {
        // A 全部 entry with ID -1 is put before the session's areas. The same list backs the
        // adapter, so a tapped position indexes it directly: tapping position 0 filters by -1.
        final List<AreaItem> areas = new ArrayList<>();

        AreaItem all = new AreaItem();
        all.ID = -1;
        all.Name = "全部";
        areas.add(all);
        areas.addAll(session.getAreaList());
        ListView listView = new ListView(this);
        listView.setAdapter(new AreaAdapter(areas));
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("筛选区域").setView(listView).create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                search.setText(areas.get(position).Name);
                if (listFragment != null)
                    listFragment.filterByDistrict(areas.get(position).ID);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        if (listFragment != null && listFragment.reportedCustomer != null) {
            Intent data = new Intent();
            data.putExtra("item", listFragment.reportedCustomer);
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();
    }

    /**
     * Each row inflates a fresh single_text_light view showing the area's Name.
     */
    class AreaAdapter extends BaseArrayAdapter<AreaItem> {
        public AreaAdapter(List<AreaItem> items) {
            this.items = items;
        }

        @Override
        public View createItemView(LayoutInflater inflater, ViewGroup container, int position) {
            TextView itemView = (TextView) inflater.inflate(R.layout.single_text_light, container, false);
            itemView.setText(getItem(position).Name);
            return itemView;
        }
    }

    /**
     * toString returns the list name; three of the four constants share ZhuangXiuGongShiList.
     */
    public enum ListType {
            BUILDER("LouPanList"), JINRONG("ZhuangXiuGongShiList"), JIAZHENG("ZhuangXiuGongShiList"), RENOVATE("ZhuangXiuGongShiList");

            private String listName;

            ListType(String listName) {
                this.listName = listName;
            }

            @Override
            public String toString() {
                return listName;
            }

            /**
             * Keyed by that name. Values are inserted in declaration order, so
             * ZhuangXiuGongShiList ends up mapped to RENOVATE, the last of the three.
             */
            private static final Map<String, ListType> typeByName = new HashMap<String, ListType>();

            static {
                for (ListType type : values()) {
                    typeByName.put(type.toString(), type);
                }
            }
    }

    /**
     * Posts to BaoBeiKeHu with the user ID and the current customerId, so customerId must already
     * be set when this is built.
     */
    PostRequest createBaoBeiRequest() {
        PostRequest request = new PostRequest(this, "BaoBeiKeHu");
        request.add("UserID", session.getUserId());
        request.add("KeHuID", customerId);
        return request;
    }
}
