/*
 * Shows a paged list of customer rows, each with name, phone, report time, a state, address, agent
 * name and deposit. The state is green when getIsDaoChang() is 1 and red otherwise. The row
 * handles its own clicks, so onItemClick and loadData are left empty. The phone area dials the
 * customer. The left block and the grey total panel on the right both open
 * ChallengeCupCustomerDetail with the same extras. Paging comes from the base list class:
 * newInstance sets 15 rows per page, first page 1 and key "Page", and parseResponse takes the data
 * part through JsonUtils.getData.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.server.huodong.ChallengeCupCustomerDetail;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.ChallengeCupDetailItem;

import java.util.ArrayList;
import java.util.List;

public class ChallengeCupDetailFragment extends BaseListFragment<ChallengeCupDetailItem> {
    List<Object> items = new ArrayList<>();

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadData() {


    }

    @Override
    public View createItemView(LayoutInflater inflater,
                               ViewGroup container,
                               int position) {
        // A new view per row, so the colors and listeners set below never leak between rows.
        View view = inflater.inflate(R.layout.item_challenge, container, false);
        final ChallengeCupDetailItem item = getItem(position);
        ViewHelper holder = new ViewHelper(view);

        holder.selectView(R.id.tv_name2).setText(item.getKeHuName());
        holder.selectView(R.id.tv_phone).setText(item.getKeHuDianHua());
        holder.selectView(R.id.tv_time).setText(item.getBaoBeiTime());

        if (item.getIsDaoChang() == 1) {
            // The state text is wrapped in a colored font tag and turned into styled text; the
            // second argument adds nothing.
            holder.selectView(R.id.tv_state).setText(SpanUtils.concatHtml("<font color='" + "#37A508" + "'>" + item.getStateName() + "</font>", ""));
        } else {
            holder.selectView(R.id.tv_state).setText(SpanUtils.concatHtml("<font color='" + "red" + "'>" + item.getStateName() + "</font>", ""));
        }

        holder.selectView(R.id.tv_address).setText(item.getKeHuAddress()); // address

        // target is the underlying View of the selection, which takes the click listener.
        holder.selectView(R.id.lout_phone).target.setOnClickListener(new View.OnClickListener() { //call
            @Override
            public void onClick(View v) {
                // Dials the same number that is shown in the phone field.
                NetworkUtils.callNumber(getContext(), item.getKeHuDianHua());
            }
        });

        // formatHtml puts the orange agent name into the %s slot of the label.
        holder.selectView(R.id.tv_chengjiao).getTextView().setText(SpanUtils.formatHtml("经纪人： %s", "<font color='" + "#FFA500" + "'>" + item.getJingJiRenName() + "</font>")); // jjrname
        holder.selectView(R.id.tv_jieyong).getTextView().setText(SpanUtils.formatHtml("定金： %s", "<font color='" + "#FFA500" + "'>" + item.getDingJin() + "</font>"));//dingjin

        holder.selectView(R.id.lout_left).target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row ID as runningId and the whole item, which putExtra needs to be
                // Serializable or Parcelable.
                Intent intent = new Intent(getContext(), ChallengeCupCustomerDetail.class);
                intent.putExtra("runningId", item.getID());
                intent.putExtra("item", item);
                intent.putExtra("name", "结佣记录");
                startActivity(intent);
            }
        });


        // 调整右侧部分
        TextView tvRemark = holder.selectView(R.id.tv_name).getTextView();
        tvRemark.setText("佣金记录");

        // The cast needs tv_name to sit in a LinearLayout; the margin of 8 is in raw px, not dp.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvRemark.getLayoutParams();
        lp.leftMargin = 8;
        tvRemark.setLayoutParams(lp);

        // The right side shows the item's total count in orange, right-aligned, on a line-colored
        // panel.
        TextView tvTotalNum = holder.selectView(R.id.tv_remark).getTextView();
        tvTotalNum.setText(SpanUtils.formatHtml("共 %s 条",
                "<font color='#FFA500'>" + item.getTotalNumber() + "</font>"));
        tvTotalNum.setGravity(Gravity.RIGHT);
        ((ViewGroup) tvTotalNum.getParent()).setBackgroundColor(getResources().getColor(R.color.line));

        ((ViewGroup) tvTotalNum.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination and extras as the left block, so either area opens the same
                // detail.
                Intent intent = new Intent(getContext(), ChallengeCupCustomerDetail.class);
                intent.putExtra("runningId", item.getID());
                intent.putExtra("item", item);
                intent.putExtra("name", "结佣记录");
                startActivity(intent);
            }
        });

        return view;
    }


    public static Fragment newInstance(PostRequest dataLoader) {
        // Mutates the caller's loader: every request it sends from now on asks for 15 rows, passed
        // as a Long.
        dataLoader.putParam("Rows", 15L);

        ChallengeCupDetailFragment fragment = new ChallengeCupDetailFragment();
        fragment.dataLoader = dataLoader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass = ChallengeCupDetailItem.class;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates to the base view creation.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String parseResponse(String content) {
        // JsonUtils.getData extracts the payload the base class deserializes into ConsumeItem
        // rows.
        return JsonUtils.getData(content);
    }
}
