/*
 * Shows one of several filter pages, chosen by the int "type" extra, and hands the user's
 * selection back to the caller. onCreate reads the type, then initFilter sets the toolbar, hides
 * the confirm button and swaps the matching page into content_frame, seeding it from the "item"
 * extra. Each page's listener reveals the confirm button once it completes. On confirm, onClick
 * takes the selected groups from the page that matches filterType and returns them as "model"
 * inside a Bundle under "dispel" with RESULT_OK. It then finishes the activity. Only the page
 * field for the current filterType is ever set.
 */
package com.aldatra.newhome.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.base.BaseFilter;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.LogUtil;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.SingleFragmentActivity;
import com.aldatra.newhome.activity.server.tour.CustomerOrderDetail;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.HouseTypeFilterPage;
import com.aldatra.newhome.controller.fragment.LineStateFilterPage;
import com.aldatra.newhome.controller.fragment.OldFangFilterPage;
import com.aldatra.newhome.controller.item.OldFangListShaiXuanModel;
import com.aldatra.newhome.controller.item.bean.SelectedGroupItem;

import java.io.Serializable;
import java.util.List;

public class MulitFilter extends MyActivity {
    @Bind(R.id.toolbar_title)
    TextView toolTitle;
    @Bind(R.id.tv_operate)
    TextView tvOperate;
    /**
     * Set only by showGroupFilter, and typed as BaseFilter, so the 1001 confirm branch casts it
     * back to HouseTypeFilterPage.
     */
    BaseFilter groupFilter;
    /**
     * Set by showCustomerFilter for both types 11054 and 11060, and both confirm branches read
     * from it.
     */
    LineStateFilterPage customerFilter;
    public OldFangFilterPage oldFangFilter;
    int mode = 0;
    /**
     * Taken from the "type" extra, defaulting to 0. Type 0 matches no case, so no page is shown
     * and the confirm button does nothing.
     */
    int filterType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_jjren);
        ButterKnife.bind(this);
        filterType = getIntent().getIntExtra("type", 0);
        initFilter();

    }

    void initFilter() {
        toolTitle.setText("筛选");
        tvOperate.setText("确 定");
        mode = 1;
        // The confirm button stays hidden until the shown page calls onComplete on the listener
        // its show method installs.
        tvOperate.setVisibility(View.GONE);
        switch (filterType) {
            case 11061:
                //显示二手房过滤器
                showOldFangFilter();
                break;
            case 11054:
                //显示客源过滤器
                showCustomerFilter(RequestFactory.getInstance().getTicketFilterList(this));
                break;
            case 11060:
                //旅游行程筛选
                showCustomerFilter(null);
                break;
            case 1001:
                showGroupFilter();
                //显示分组过滤器
                break;
            default:
                break;
        }
    }

    public void showOldFangFilter() {
        // The earlier selection arrives in the "item" extra. If it is absent, getSerializableExtra
        // returns null and null is passed on to the page.
        OldFangListShaiXuanModel savedFilter = (OldFangListShaiXuanModel) getIntent().getSerializableExtra("item");
        PostRequest r = RequestFactory.getInstance().getOldHouseFilter(this);
        oldFangFilter = OldFangFilterPage.newInstance(r, savedFilter);
        oldFangFilter.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean item) {
                tvOperate.setVisibility(View.VISIBLE);
            }
        });
        // replace drops whatever page is already in content_frame, so calling this again rebuilds
        // the page from scratch. commitAllowingStateLoss lets the commit run even after state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, oldFangFilter).commitAllowingStateLoss();
    }

    public void showGroupFilter() {
        // The cast is unchecked, so the element type of the list is not verified here.
        List<SelectedGroupItem> sgi = (List<SelectedGroupItem>) getIntent().getSerializableExtra("item");
        HouseTypeFilterPage houseTypeFilter = HouseTypeFilterPage.newInstance(null, sgi);
        houseTypeFilter.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean item) {
                tvOperate.setVisibility(View.VISIBLE);
            }
        });
        groupFilter = houseTypeFilter;
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, houseTypeFilter).commitAllowingStateLoss();
    }

    public void showCustomerFilter(PostRequest r2) {
        List<SelectedGroupItem> sgi = (List<SelectedGroupItem>) getIntent().getSerializableExtra("item");
        PostRequest r = RequestFactory.getInstance().getTravelRouteListForFilter(this);
        // r2 wins when given. For example, 11054 uses the ticket request, while 11060 passes null
        // and gets the travel-route request built just above.
        customerFilter = LineStateFilterPage.newInstance(r2 == null ? r : r2, sgi);
        customerFilter.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean item) {
                tvOperate.setVisibility(View.VISIBLE);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, customerFilter).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.infoMessage(requestCode + "---" + resultCode + "---" + data);
        // Only request code 1031 is acted on, whatever the resultCode or data. It rebuilds the
        // old-house page from this activity's original "item" extra.
        if (requestCode == 1031) {
            showOldFangFilter();
        }
    }

    @OnClick({R.id.ibtn_back, R.id.tv_operate})
    public void onClick(View v) {
        List<SelectedGroupItem> selecteditems = null;
        switch (v.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.tv_operate:
                // Each branch reads the page that initFilter created for the same filterType. This
                // relies on filterType not changing after onCreate.
                switch (filterType) {
                    case 11061:
                        selecteditems = oldFangFilter.getSelectedGroups();
                        // The Intent's target class is never started. setResult only uses the
                        // Intent to carry the extras back to the activity that started this one.
                        Intent intent = new Intent(this, SingleFragmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", (Serializable) selecteditems);
                        setResult(RESULT_OK, intent.putExtra("dispel", bundle));//设置返回数据
                        this.finish();
                        break;
                    case 11054:
                        //客户中心详情筛选
                        selecteditems = customerFilter.getSelectedGroups();
                        Intent ticketIntent = new Intent(this, CustomerOrderDetail.class);
                        Bundle ticketBundle = new Bundle();
                        ticketBundle.putSerializable("model", (Serializable) selecteditems);
                        setResult(RESULT_OK, ticketIntent.putExtra("dispel", ticketBundle));//设置返回数据
                        this.finish();
                        break;
                    case 11060:
                        //客户中心详情筛选
                        selecteditems = customerFilter.getSelectedGroups();
                        Intent tourIntent = new Intent(this, CustomerOrderDetail.class);
                        Bundle tourBundle = new Bundle();
                        tourBundle.putSerializable("model", (Serializable) selecteditems);
                        setResult(RESULT_OK, tourIntent.putExtra("dispel", tourBundle));//设置返回数据
                        this.finish();
                        break;
                    case 1001:
                        // The cast back is needed because groupFilter is stored as BaseFilter.
                        selecteditems = ((HouseTypeFilterPage) groupFilter).getSelectedGroups();
                        Intent groupIntent = new Intent(this, SingleFragmentActivity.class);
                        Bundle groupBundle = new Bundle();
                        groupBundle.putSerializable("model", (Serializable) selecteditems);
                        setResult(RESULT_OK, groupIntent.putExtra("dispel", groupBundle));//设置返回数据
                        this.finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }


}
