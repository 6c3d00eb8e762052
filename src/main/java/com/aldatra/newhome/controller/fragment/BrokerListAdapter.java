/*
 * Builds a paged list of broker rows, each showing a gender icon, name, phone, registration date,
 * state and latest deal note, plus a button that calls the row's phone number. The static
 * newInstance factory sets the request, first page 1, page parameter "Page" and item class on the
 * new fragment. parseResponse hands the base list the "data" field of each response. Item clicks
 * and loadData do nothing here.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.JingJiRen;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerListAdapter extends BaseListFragment<JingJiRen> {

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void loadData() {

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        View convertView = inflater.inflate(R.layout.item_jingjiren, parent, false);
        final JingJiRen item = getItem(position);
        ViewHelper helper = new ViewHelper(convertView);
        // Any gender value other than exactly "女士" gets the man icon.
        if(item.getJingJiRenXingBie().equals("女士")){
            helper.selectView(R.id.image_sex).setImageResource(R.drawable.woman);
        }else {
            helper.selectView(R.id.image_sex).setImageResource(R.drawable.man);
        }
        TextView name = findView(convertView,R.id.name);
        TextView phone = findView(convertView,R.id.phone);
        name.setText(item.getJingJiRenName());
        phone.setText(item.getJingJiRenDianHua());
        helper.selectView(R.id.info).setText("推荐日期：" + item.getRegTime());
        // Only this state is recolored; other states keep the layout's default color. Each call
        // inflates a fresh view, so no reset is needed in the other case.
        if(item.getState().equals("已审核")){
            helper.selectView(R.id.tv_state).setTextColor(getResources().getColor(R.color.colorOrange));
        }
        helper.selectView(R.id.tv_state).setText(item.getState());
        helper.selectView(R.id.baobei_info).setText("最近成交：" + item.getLastShuoMing());
        name.setTextColor(getResources().getColor(R.color.black));
        phone.setTextColor(getResources().getColor(R.color.black));
        findView(convertView,R.id.callPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly instead of opening the dialer, so the app
                // needs the call-phone permission when the button is tapped.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getJingJiRenDianHua()));
                startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    protected void updateViewState() {
        super.updateViewState();
        // Notifying after the base update makes every visible row rebuild through createItemView.
        getAdapter().notifyDataSetChanged();
    }

    public static BrokerListAdapter newInstance(PostRequest directLoader) {
        BrokerListAdapter f = new BrokerListAdapter();
        f.dataLoader = directLoader;
        f.firstPage = 1 ;
        f.pageKey = "Page" ;
        f.itemClass = JingJiRen.class ;
        return f ;
    }

    @Override
    public String parseResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // getString throws JSONException for a malformed body and for a missing "data" key; in
            // both cases the raw text goes to the base parsing instead.
            return json.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.parseResponse(result);
    }
}
