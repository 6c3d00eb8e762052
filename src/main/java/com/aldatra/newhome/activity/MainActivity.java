/*
 * Hosts the main screen: a ViewPager of fragments paired with a TabLayout. Both are built in
 * onCreate from the tab_arry string array, so each title yields one tab and one page in the same
 * order. Page changes trigger per-tab refreshes, and tabIndexMap turns a title into its position
 * for jumps such as returning to 楼盘 after a city switch. After setup, onCreate posts an update
 * check on the AppContext handler and, 300 ms later, starts location. Activity results and new
 * intents are routed to the matching fragment, and the back key needs two presses within two
 * seconds to exit.
 */
package com.aldatra.newhome.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvotia.base.BaseBean;
import com.zalvotia.base.FragmentTabAdapter;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.pelnolix.base.LoginManager;
import com.pelnolix.models.AMapLoc;
import com.pelnolix.models.ApkInfo;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.activity.fm.SingleFragmentActivity;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.KehuInfoItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.fragment.CustomerListFragment;
import com.aldatra.newhome.fragment.BuilderFragment;
import com.aldatra.newhome.fragment.CustomerFragment;
import com.aldatra.newhome.fragment.DispelDebtFragment;
import com.aldatra.newhome.fragment.MineFragment;
import com.aldatra.newhome.fragment.MineFragment2;
import com.aldatra.newhome.fragment.OldBuilderFragment;
import com.aldatra.newhome.fragment.ServiceComFragment;
import com.aldatra.newhome.fragment.dialog.UpdateDialog;
import com.aldatra.newhome.services.DownloadService;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The session, locationClient and startLocation members used below are inherited, not declared
 * here.
 */
public class MainActivity extends MyActivity {
    @Bind(R.id.main_pager)
    ViewPager mainPager;
    @Bind(R.id.main_tablayout)
    TabLayout mainTablayout;
    /**
     * Pages are appended in tabTitles order, so a page's position equals its title's index as long
     * as every title matches a case in onCreate.
     */
    FragmentTabAdapter pagerAdapter;
    DispelDebtFragment dispelDebtFragment;
    BuilderFragment builderFragment;
    OldBuilderFragment oldBuilderFragment;
    ServiceComFragment serviceComFragment;
    MineFragment mineFragment;


    String[] tabTitles;
    private CustomerFragment customerFragment;
    /**
     * Red-dot marker; it is hidden whenever the 客户 page is selected.
     */
    @Bind(R.id.main_hongdian3)
    public ImageView imageViewhongdian3;
    /**
     * Time in ms of the last back press that showed the exit toast. It is 0 until then, so the
     * first press always shows the toast.
     */
    long lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this activity in a static field, so it stays reachable through ApiConfig until
        // something else replaces it or it is destroyed.
        ApiConfig.mainActivity = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The array's order fixes the tab order. tabIndexMap maps each title to its index; if a
        // title appears twice, the later index wins.
        tabTitles = getResources().getStringArray(R.array.tab_arry);
        for (int i = 0; i < tabTitles.length; i++) {
            tabIndexMap.put(tabTitles[i], i);
        }
        // debugMode is on exactly when a 服务 tab is configured.
        AppContext.debugMode = hasTab("服务");
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        customerFragment = new CustomerFragment();
        dispelDebtFragment = new DispelDebtFragment();
        builderFragment = new BuilderFragment();
        oldBuilderFragment = new OldBuilderFragment();
        serviceComFragment = new ServiceComFragment();
        mineFragment = new MineFragment();
        // Each case adds a tab and its page together. A title with no case adds neither, which
        // would shift later pages away from their tabIndexMap index.
        for (String item : tabTitles) {
            switch (item) {
                case "楼盘":
                    addTabWithDrawable(item, SpanUtils.createSelector(getResources().getDrawable(R.drawable.builder_normal), getResources().getDrawable(R.drawable.builder_pressed)));
                    pagerAdapter.addFragment(builderFragment);
                    break;
                case "低价房":
                    dispelDebtFragment.setTitle("低价房");
                    addTabWithResource(item, R.drawable.dizhangfang_selector);
                    pagerAdapter.addFragment(dispelDebtFragment);
                    break;
                case "二手房":
                    oldBuilderFragment.setTitle("二手房");
                    addTabWithDrawable(item, SpanUtils.createSelector(getResources().getDrawable(R.drawable.dynamic_normal), getResources().getDrawable(R.drawable.dynamic_pressed)));
                    pagerAdapter.addFragment(oldBuilderFragment);
                    break;
                case "客户":
                    addTabWithDrawable(item, SpanUtils.createSelector(getResources().getDrawable(R.drawable.customer_normal), getResources().getDrawable(R.drawable.customer_pressed)));
                    pagerAdapter.addFragment(customerFragment);
                    break;
                case "我":
                    addTabWithDrawable(item, SpanUtils.createSelector(getResources().getDrawable(R.drawable.mine_normal), getResources().getDrawable(R.drawable.mine_pressed)));
                    pagerAdapter.addFragment(new MineFragment2());
                    break;
                case "服务":
                    addTabWithDrawable(item, SpanUtils.createSelector(getResources().getDrawable(R.drawable.fuwu_normal), getResources().getDrawable(R.drawable.fuwu_pressed)));
                    pagerAdapter.addFragment(serviceComFragment);
                    break;
            }
        }
        mainPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page's fragment alive while switching, so the
        // fragment fields above stay attached.
        mainPager.setOffscreenPageLimit(tabTitles.length);
        // The superclass moves the tab indicator along with the pager, so super.onPageSelected
        // must run first to keep the two in sync.
        mainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mainTablayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Refresh hook per page. Pages with no case here, such as 低价房 and 我, are left as
                // they were.
                switch (tabTitles[position]) {
                    case "楼盘":
                        builderFragment.resetFilter();
                        break;
                    case "二手房":
                        oldBuilderFragment.loadListFragment(null);
                        break;
                    case "客户":
                        imageViewhongdian3.setVisibility(View.INVISIBLE);

                        ((CustomerFragment) pagerAdapter.fragments.get(position)).listFragment = CustomerListFragment.newInstance(((CustomerFragment) pagerAdapter.fragments.get(position)).createListRequest());
                        pagerAdapter.fragments.get(position).getChildFragmentManager().beginTransaction().
                                replace(R.id.content_frame, ((CustomerFragment) pagerAdapter.fragments.get(position)).listFragment).commit();
                        break;
                    case "服务":
                        serviceComFragment.loadServiceFragment();
                        break;
                }
            }
        });
        // Tab clicks scroll the pager through the superclass, and the pager listener above then
        // runs the page refresh.
        mainTablayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);


            }


        });


        ((AppContext) getApplication()).initHandler(this);
        //软件更新提示，检测可用
        AppContext.getInstance().getHandler(this).post(new Runnable() {
            @Override
            public void run() {

                // The remote APK info comes from the inherited session field, read before the
                // local session on the next line is declared. The checks below use that local
                // session's stored ApkInfo.
                final ApkInfo apkRemoteInfo = session.getUpdateApkInfo();
                UserSession session = UserSession.getInstance(MainActivity.this);
                //WIFI 环境下检测更新，APP不是最新的，并且有强制更新
                if (!LoginManager.getInstance().isWifiConnected() || session.getApkInfo() == null) {
                    LogUtil.infoMessage("在流量 环境下");
                    DownloadService.checkForUpdate(MainActivity.this);
                } else {
                    LogUtil.infoMessage("" + apkRemoteInfo.isForceUpdate() + "在 WIFI 环境下" + session.getApkInfo().isForceUpdate() + "|" + apkRemoteInfo.getVersionCode() + "==" + AppContext.versionCode);
                    // A forced update needs both the stored force flag and a newer remote build,
                    // with the remote version string parsed as an int. For example, remote "12"
                    // against local 11 shows the dialog, while "11" falls back to the ordinary
                    // check.
                    if (session.getApkInfo().isForceUpdate() && Integer.valueOf(apkRemoteInfo.getVersionCode()) > AppContext.versionCode) {
                        LogUtil.infoMessage("强制更新");
                        final UpdateDialog updateDialog = new UpdateDialog(MainActivity.this);
                        updateDialog.showUpdateDialog(apkRemoteInfo, new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                                // Returning true stops the dialog from handling back itself, so a
                                // back press only counts toward the two-press exit.
                                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {//保留强制更新
                                    handleBackPress();
                                    return true;
                                }

                                return false;
                            }
                        });
                    } else {
                        LogUtil.infoMessage("一般更新");
                        DownloadService.checkForUpdate(MainActivity.this);
                    }

                }

            }
        });
        // Location starts 300 ms after this post, on the same handler as the update check.
        AppContext.getInstance().getHandler(MainActivity.this).postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.startLocation(new Callback() {
                    @Override
                    public void onComplete(BaseBean obj) {
                        BaseNameBean baseNameBean = (BaseNameBean) obj;
                        new AMapLoc(0, 0);

                        // Position text is stored only when the result ID is "0". It joins the
                        // session location's city, district, street and street number with single
                        // spaces.
                        if (baseNameBean.getID().equals("0")) {

                            //更新GPS定位信息

                            new AMapLoc(session.getLocation().getLatitude(),
                                    session.getLocation().getLongitude()).setPosition(StringUtils.join(" ", new String[]
                                    {session.getLocation().getCity(),
                                            session.getLocation().getDistrict(),
                                            session.getLocation().getStreet(),
                                            session.getLocation().getStreetNum()}));

                        }


                    }

                });

            }
        }, 300);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Android calls this when this existing instance receives a new intent. Only a
        // KehuInfoItem under "item" is passed on, inserted into the customer page; any other value
        // is ignored.
        Serializable item = intent.getSerializableExtra("item");
        if (item instanceof KehuInfoItem) {
            customerFragment.insertCustomer((KehuInfoItem) item);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1003 carries the chosen city under "select_position". The code switches the
        // session city, jumps to the 楼盘 page through tabIndexMap, then sets that page's city name
        // and resets its filter.
        if (resultCode == 1003) {
            BaseNameBean baseNameBean = (BaseNameBean) data.getSerializableExtra("select_position");
            session.switchCity(this, baseNameBean);
            mainPager.setCurrentItem(tabIndexMap.get("楼盘"));
            builderFragment.setCityName(baseNameBean.getName());
            builderFragment.resetFilter();

        }
        // The 低价房 tab's filter result (MulitFilter, request 1001 of the fragment, index in the high bits).
        if (resultCode == RESULT_OK && (requestCode & 0xffff) == 1001) {
            dispelDebtFragment.applySelection((List) data.getBundleExtra("dispel").getSerializable("model"));
        }
        // Every result is logged and then passed to super, so requests started by fragments still
        // reach those fragments.
        LogUtil.infoMessage(requestCode+"---"+resultCode+"---"+data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Checks the configured titles in order; it is true only for an exact string match.
     */
    boolean hasTab(String tabName) {
        return Arrays.asList(tabTitles).contains(tabName);
    }

    /**
     * Uses a selector drawable resource as the title's background, where addTabWithDrawable uses a
     * ready-built StateListDrawable. Both append the tab, so the order of calls sets the tab
     * order.
     */
    private void addTabWithResource(String text, int drawable) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
        TextView title = (TextView) view.findViewById(R.id.item_main_tab_title);
        title.setBackgroundResource(drawable);
        title.setText(text);
        mainTablayout.addTab(mainTablayout.newTab().setCustomView(view));
    }

    private void addTabWithDrawable(String text, StateListDrawable drawable) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
        TextView title = (TextView) view.findViewById(R.id.item_main_tab_title);
        title.setBackground(drawable);
        title.setText(text);
        mainTablayout.addTab(mainTablayout.newTab().setCustomView(view));
    }

    /**
     * 打开动态
     */
    public void openDynamicPage() {
        Intent intent = new Intent(this, SingleFragmentActivity.class);
        intent.putExtra("name", "动态");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and stops the location client when the activity goes away.
        super.onDestroy();
        ButterKnife.unbind(this);
        locationClient.onDestroy();
        // Clears the static reference only if it still points to this instance, so a newer
        // MainActivity that already registered itself keeps its entry.
        if (ApiConfig.mainActivity == this) {
            ApiConfig.mainActivity = null;
        }
    }

    Map<String, Integer> tabIndexMap = new HashMap<>();

    /**
     * Example: with lastTime 0, a press at 10000 ms shows the toast and sets lastTime to 10000. A
     * press at 11500 ms (1500 ≤ 2000) exits, but one at 12500 ms (2500 > 2000) shows the toast
     * again.
     */
    void handleBackPress() {
        if (System.currentTimeMillis() - lastTime > 2000L) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit(0) ends the whole process, not only this activity.
            System.exit(0);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed on key down, so the default handling never closes the activity; other
        // keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackPress();


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
