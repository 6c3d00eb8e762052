/*
 * Shows one of two detail screens, chosen by the intent's name extra. With no name, it lists
 * running records for the challengeId extra. With the commission-record name, it builds its own
 * toolbar, adds a summary row from the serialized item extra, and lists consumption records for
 * the runningId extra. Fragments are committed with commitAllowingStateLoss, so the replacement
 * does not throw if the activity state was already saved.
 */
package com.aldatra.newhome.activity.server.huodong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.fragment.ChallengeCupDetailFragment;
import com.aldatra.newhome.controller.fragment.ConsumeFragment;
import com.aldatra.newhome.controller.item.bean.ChallengeCupDetailItem;
import com.aldatra.newhome.view.AutoFitTextView;

public class ChallengeCupCustomerDetail extends MyActivity {

    private String pageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getIntent().getStringExtra("name");
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (pageName==null) {
            setContentView(R.layout.activity_challengecup_detail);
            setTitleText("客户详情");
            showChallengeFragment();
        }else {
            switch(pageName){
                // This branch uses a bare layout, so the title and back button are wired by hand
                // instead of through setTitleText.
                case "结佣记录" :
                    setContentView(R.layout.fm_single);
                    viewHelper.selectView(R.id.toolbar_title).setText(pageName);
                    viewHelper.selectView(R.id.ibtn_back).target.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                    viewHelper.selectView(R.id.flout_right).show();
                    showRunningDetail();
                    break;
            }
        }
    }

    void showChallengeFragment(){
        PostRequest request = RequestFactory.getInstance().getActivityRunningList(this, getIntent().getStringExtra("challengeId"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame,
                        ChallengeCupDetailFragment.newInstance(request)).commitAllowingStateLoss();
    }

    void showRunningDetail(){
        // The item extra must hold a ChallengeCupDetailItem. The same object feeds both the header
        // row and ConsumeFragment.
        ChallengeCupDetailItem item = (ChallengeCupDetailItem) getIntent().getSerializableExtra("item");
        addSummaryRows((LinearLayout)viewHelper.selectView(R.id.lout_header).target, item);

        // A missing runningId extra becomes 0, and that value is sent in the request unchanged.
        PostRequest request = RequestFactory.getInstance().getActivityConsumptionRunningList(this, getIntent().getIntExtra("runningId",0));

        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ConsumeFragment.newInstance(request,item)).commitAllowingStateLoss();
    }

    void addSummaryRows(LinearLayout mHeaderLayout, ChallengeCupDetailItem item){
        // The row is inflated with no parent and added to the header at the end. Its text views
        // keep the layout params from their own parent inside item_text3, and the cast below
        // expects that parent to be a LinearLayout.
        View view = LayoutInflater.from(this).inflate(R.layout.item_text3, null);
        ViewHelper helper = new ViewHelper(view);

        // row1
        AutoFitTextView tv = (AutoFitTextView) helper.selectView(R.id.tv_text1).target;
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams)tv.getLayoutParams();
        // The margin is in raw pixels, not dp, so its visible size varies with screen density.
        params.leftMargin = 8;
        tv.setLayoutParams(params);
        tv.setText(SpanUtils.formatHtml("%s %s", "<font color='#000000'>已成交： </font>","<font color='#FFA500'>"+item.getTotalAmount()+"</font>"));
        tv = (AutoFitTextView) helper.selectView(R.id.tv_text2).target;
        // The settled commission is the total commission minus the unsettled part. With totals of
        // 500 and 200, the row shows 300.
        tv.setText(SpanUtils.formatHtml("%s %s","<font color='#000000'>已结佣： </font>", "<font color='#FFA500'>"+(item.getTotalYongJin()-item.getTotalNoYongJin())+"</font>"));
        tv = (AutoFitTextView) helper.selectView(R.id.tv_text3).target;
        tv.setVisibility(View.GONE);

        mHeaderLayout.addView(view);

    }
}
