/*
 * Shows the order list for one listing. onCreate reads the "item" bundle from the launching intent
 * and builds a header from the serialized OldBuilderListItem. It loads a paged order request into
 * a fragment placed in content_frame, but only when a title is supplied. The header shows the
 * listing's area and name, the agent's name and phone, and the publish time. Tapping its phone
 * icon dials that number, and the back button goes through onBackPressed.
 */
package com.aldatra.newhome.activity.builder2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.fragment.CustomerOrderAdapter;
import com.aldatra.newhome.controller.item.bean.OldBuilderListItem;

public class CustomerOrder extends MyActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.flout_right)
    FrameLayout floutRight;
    @Bind(R.id.lout_header)
    LinearLayout loutHeader;
    @Bind(R.id.content_frame)
    FrameLayout contentFrame;
    int type = 0;
    OldBuilderListItem bean;
    String oldFangId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_single);
        ButterKnife.bind(this);
        // The bundle must be present and must hold "bean", because setupHeader reads bean right
        // away; a missing "type" leaves type at 0.
        Bundle arg = getIntent().getBundleExtra("item");
        type = arg.getInt("type");
        oldFangId = arg.getString("oldfangId");
        bean = (OldBuilderListItem) arg.getSerializable("bean");
        // The header is built before the title check, so it appears even when no order list is
        // loaded.
        setupHeader();
        String title = arg.getString("title");
        // Without a title, neither the toolbar text nor the order fragment is set.
        if (title != null) {
            toolbarTitle.setText(title);
            loadContent();
        }
    }

    private void setupHeader() {
        floutRight.setVisibility(View.GONE);
        View header = LayoutInflater.from(this).inflate(R.layout.item_guwen, null);
        ViewHelper vh = new ViewHelper(header);
        vh.selectView(R.id.llout_4).hide();
        TextView tvText1 = vh.selectView(R.id.tvl_text1).getTextView();
        tvText1.setTextSize(18);
        tvText1.setTextColor(getResources().getColor(R.color.black));
        // With area "A" and name "B", the first line reads "[A]  B".
        tvText1.setText("[" + bean.getDiQuName() + "]  " + bean.getName());
        vh.selectView(R.id.tvl_text2).hide();
        vh.selectView(R.id.tvl_text3).hide();
        // formatHtml fills the two %s slots with font-tagged fragments, so the agent name renders
        // black and the phone number grey.
        vh.selectView(R.id.tv_name).setText(SpanUtils.formatHtml("%s %s",
                "<font color='black'>经纪人：" + bean.getUserName() + "</font>",
                "<font color='#888888'>" + bean.getDianHua() + "</font>"));
        vh.selectView(R.id.tv_phone).setText(SpanUtils.formatHtml("%s %s",
                "<font color='black'>发布时间：</font>",
                "<font color='#888888'>" + bean.getBeginTime() + "</font>"));
        View ivPhone = vh.selectView(R.id.iv_phone).target;
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.dialNumber(CustomerOrder.this, bean.getDianHua());
            }
        });
        loutHeader.addView(header);
    }

    /**
     * 加载内容
     */
    private void loadContent() {
        // type is sent as its string form, so type 2 becomes "2"; Rows 15 is passed as a long
        // value.
        PostRequest request = RequestFactory.getInstance().getOldHouseOrders(this, bean.getID(), "", type + "");
        request.putParam("Rows", 15l);
        CustomerOrderAdapter fragment = CustomerOrderAdapter.newInstance(request, type);
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved; the transaction can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.ibtn_back)
    public void onClick(View view) {
        // Only the back button id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
        }
    }
}
