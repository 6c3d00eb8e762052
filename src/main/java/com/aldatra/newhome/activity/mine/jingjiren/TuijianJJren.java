/*
 * Shows the agent area as two swipeable tabs, the agent list and the recommendation rewards, when
 * opened with no title extra or with the default title. onCreate decides whether the tabs are
 * built. setupTabs creates both fragments and joins the tab strip and pager through
 * TabPagerAdapter. onNewIntent and onActivityResult both ask the list fragment kept in renFragment
 * to reload, so they rely on setupTabs having run.
 */
package com.aldatra.newhome.activity.mine.jingjiren;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvotia.util.LogUtil;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.jingjiren.TuiJianJiangFragment;
import com.aldatra.newhome.activity.fm.jingjiren.TuiJianRenFragment;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.adapter.TabPagerAdapter;
import com.aldatra.newhome.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class TuijianJJren extends MyActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_tablayout)
    TabLayout mainTablayout;
    @Bind(R.id.main_pager)
    MyViewPager mainPager;

    private List<Fragment> fragments;
    private List<String> tabTitles;
    TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian_jjren);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Any other title only changes the heading, leaving fragments, tabs and renFragment unset.
        if (title == null || title.equals("经纪人")) {
            setTitleText("经纪人");
            setupTabs(null);
        }else
            setTitleText(title);
    }

    private void setupTabs(View view) {
        fragments = new ArrayList<>();

        // Kept in a field, apart from the list, so later callbacks can reach the list fragment
        // directly.
        renFragment = new TuiJianRenFragment();
        fragments.add(renFragment);
        fragments.add(new TuiJianJiangFragment());

        tabTitles = new ArrayList<>();
        tabTitles.add("经纪人列表");
        tabTitles.add("我的推荐奖");

        //设置所有的标签都填充可用空间
        mainTablayout.setTabMode(TabLayout.MODE_FIXED);
        mainTablayout.addTab(mainTablayout.newTab().setText(tabTitles.get(0)));
        mainTablayout.addTab(mainTablayout.newTab().setText(tabTitles.get(1)));

        //使用TabPagerAdapter适配器
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mainPager.setAdapter(pagerAdapter);

        mainTablayout.setupWithViewPager(mainPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    TuiJianRenFragment renFragment = null;

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.infoMessage("onNewIntent");
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renFragment.showList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the agent list for every result, whatever request code or result code arrives.
        renFragment.showList();
        LogUtil.infoMessage(requestCode + "---" + resultCode + "---" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
