/*
 * Shows a two-tab commission screen that is filled only after one network call returns. onCreate
 * posts the user id to the "GetWoDeYongJin" action. On success, parseCommissions fills the two
 * lists and totals from the reply, and tabs and fragments are added in the same
 * pending-then-settled order so tab index and page index match. The pager and tab strip are then
 * wired to follow each other. On failure the error text is shown as a toast and no tabs or pages
 * are created.
 */
package com.aldatra.newhome.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.base.FragmentTabAdapter;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.DJCommissionItem;
import com.aldatra.newhome.controller.item.YJCommisionItem;
import com.aldatra.newhome.fragment.CommissionFragment;
import com.aldatra.newhome.fragment.CommissionFragment2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineCommission extends MyActivity{
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.pager)
    ViewPager pager;
    FragmentTabAdapter adapter ;
    private List<DJCommissionItem> pendingList;
    private List<YJCommisionItem> settledList;
    /**
     * Both totals stay 0 if the reply is empty or a JSONException is thrown before they are read.
     */
    private int pendingTotal;
    private int settledTotal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_commission_tab);
        // Binding must follow setContentView so the ids resolve, and must come before the
        // callback, which uses tabLayout and pager.
        ButterKnife.bind(this);
        setTitleText("我的佣金");
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        PostRequest request = new PostRequest(MineCommission.this,"GetWoDeYongJin");
        request.put("UserId",session.getUserId());
        request.post("正在加载...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String s) {
                parseCommissions(s);
                // The label puts the total above the caption on a second line; for example, a
                // pendingTotal of 120 shows "120" with the caption beneath it.
                addTab(pendingTotal+"\n待结佣金");
                addTab(settledTotal+"\n已结佣金");
                adapter.addFragment(CommissionFragment.newInstance(pendingList));
                adapter.addFragment(CommissionFragment2.newInstance(settledList));
                pager.setAdapter(adapter);
                // This page listener moves the tab selection when the user swipes, and the tab
                // listener below turns the pager when a tab is tapped, so the two stay in step;
                // both overrides only delegate to super.
                pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout){
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                    }
                });
                tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager){
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        super.onTabSelected(tab);
                    }
                });
            }

            @Override
            public void onFail(int code, String error) {
                showToast(error);
            }
        });
    }

    /**
     * Reads both lists and both totals from the "data" object of the reply. An empty reply changes
     * nothing, and a JSONException is only logged, so any field not yet assigned keeps its earlier
     * value (null lists and zero totals on the first load).
     */
    private void parseCommissions(String s) {
        if (!StringUtils.isEmpty(s)){
            try {
                JSONObject json = new JSONObject(s);
                Gson gson = new Gson();
                // Each list is read as text with getString and parsed by Gson, with the TypeToken
                // preserving the element type of the list.
                pendingList = gson.fromJson(json.getJSONObject("data").getString("DaiJieYongJin"),new TypeToken<List<DJCommissionItem>>() {}.getType());
                settledList = gson.fromJson(json.getJSONObject("data").getString("YiJieYongJin"),new TypeToken<List<YJCommisionItem>>() {}.getType());
                pendingTotal = json.getJSONObject("data").getInt("DaiJieYongJinTotal");
                settledTotal = json.getJSONObject("data").getInt("YiJieYongJinTotal");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates a custom tab view so the label can span two lines at 16sp; tabs appear in the order
     * this method is called.
     */
    private void addTab(String title) {
        View view = LayoutInflater.from(MineCommission.this).inflate(R.layout.item_mine_tab,null);
        TextView tv = (TextView)view.findViewById(R.id.item_mine_tab_title);
        tv.setText(title);
        tv.setTextSize(16f);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }
}
