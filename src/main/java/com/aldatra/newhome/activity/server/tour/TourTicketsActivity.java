package com.aldatra.newhome.activity.server.tour;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.TourTicketsList;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.RequestFactory;

/**
 * Tour tickets: the paged ticket grid, titled by the "name" extra; 报备详情 opens the ticket orders.
 */
public class TourTicketsActivity extends MyActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_single);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("name"));
        TextView btnOption = (TextView) findViewById(R.id.btn_option);
        btnOption.setText("报备详情");
        btnOption.setOnClickListener(this);
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        TourTicketsList fragment = TourTicketsList.newInstance(RequestFactory.getInstance().getTicketList(this, ""));
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibtn_back) {
            onBackPressed();
        } else {
            Bundle bundle = new Bundle();
            // Type 11054 makes CustomerOrderDetail show ticket orders.
            bundle.putInt("type", 11054);
            openActivity(CustomerOrderDetail.class, bundle);
        }
    }
}
