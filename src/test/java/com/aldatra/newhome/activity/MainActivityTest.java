// Main screen: the tabs from tab_arry and their steps, Back, and the update check.
package com.aldatra.newhome.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder.CitySelect;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.fragment.BuilderFragment3;
import com.aldatra.newhome.controller.item.BuilderItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.fragment.BuilderFragment;
import com.aldatra.newhome.fragment.CustomerFragment;
import com.aldatra.newhome.fragment.DispelDebtFragment;
import com.aldatra.newhome.fragment.MineFragment2;
import com.aldatra.newhome.fragment.OldBuilderFragment;
import com.aldatra.newhome.fragment.ServiceComFragment;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.services.SyncService;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.pelnolix.base.LoginManager;
import com.pelnolix.models.AMapLoc;
import com.pelnolix.models.ApkInfo;
import com.zalvotia.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends LoggedIn {

    private MainActivity open() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.sent(server, "GetLouPanShowListForDiQuID");
        return main;
    }

    @Test
    public void tabsFollowTabArrayWithTheirIconsAndPages() throws Exception {
        MainActivity main = open();
        String[] titles = main.getResources().getStringArray(R.array.tab_arry);
        Class<?>[] pages = {BuilderFragment.class, DispelDebtFragment.class, OldBuilderFragment.class,
                CustomerFragment.class, MineFragment2.class, ServiceComFragment.class};
        assertEquals(titles.length, main.mainTablayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) main.mainTablayout.getTabAt(i).getCustomView().findViewById(R.id.item_main_tab_title);
            assertEquals(titles[i], tab.getText().toString());
            assertTrue(tab.getBackground() instanceof StateListDrawable);
            assertEquals(pages[i], main.pagerAdapter.fragments.get(i).getClass());
        }
    }

    /** 客户 hides the red dot that the building list's KeHuHongDian showed and reloads the customers; 二手房 and 楼盘 reload their lists. */
    @Test
    public void switchingTabsRunsEachTabsStep() throws Exception {
        JsonObject customer = new JsonObject();
        customer.addProperty("UserID", 1);
        customer.addProperty("HongDian", true);
        server.store().add("customers", customer);
        final MainActivity main = open();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return main.imageViewhongdian3.getVisibility() == View.VISIBLE;
            }
        });
        int customers = TestBackend.count(server, "GetKeHuShowList"), old = TestBackend.count(server, "GetOldFangShowList"), buildings = TestBackend.count(server, "GetLouPanShowListForDiQuID");

        main.mainTablayout.getTabAt(3).select();
        assertEquals(View.INVISIBLE, main.imageViewhongdian3.getVisibility());
        main.mainTablayout.getTabAt(2).select();
        main.mainTablayout.getTabAt(0).select();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return TestBackend.count(server, "GetLouPanShowListForDiQuID") > 1;
            }
        });
        assertEquals(customers + 1, TestBackend.count(server, "GetKeHuShowList"));
        assertEquals(old + 1, TestBackend.count(server, "GetOldFangShowList"));
        assertEquals(buildings + 1, TestBackend.count(server, "GetLouPanShowListForDiQuID"));
        assertEquals(0, main.mainPager.getCurrentItem());
    }

    @Test
    public void backOnceShowsTheExitToastAndStays() throws Exception {
        MainActivity main = open();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** Runs the SyncService starts the app asked for, as Android would, until two areas under the parent are stored. */
    private static void storedTwo(final String parentId) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                Intent sync;
                while ((sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                    if (sync.getComponent().getClassName().equals(SyncService.class.getName())) {
                        Robolectric.buildService(SyncService.class, sync).create().startCommand(0, 1);
                    }
                }
                SyncService service = ReflectionHelpers.getStaticField(SyncService.class, "instances");
                return (service == null ? 0 : service.getCitys(parentId).size()) == 2;
            }
        });
    }

    /**
     * The city button opens CitySelect over the stored provinces; a province's cities come from GetDiQuList into
     * the store and onto the list as they arrive. The picked city comes back as 1003: the user's city changes on the
     * server, the session takes its districts and tabs, and the building list reloads for it.
     */
    @Test
    public void pickingACityInCitySelectSwitchesTheCity() throws Exception {
        final MainActivity main = open();
        AppContext.getInstance().loadCities(main);
        storedTwo("100000");
        main.builderFragment.getView().findViewById(R.id.tv_city).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("武汉市", ((BaseNameBean) request.getSerializableExtra("now_position")).getName());
        final CitySelect select = Robolectric.buildActivity(CitySelect.class, request).setup().get();
        ListView provinces = (ListView) select.findViewById(R.id.provinces).findViewById(android.R.id.list);
        assertEquals("广东省", provinces.getAdapter().getItem(1));
        shadowOf(provinces).performItemClick(1);
        storedTwo("440000");
        assertEquals("440000", server.last("GetDiQuList").get("ParentID"));
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                ListView cities = (ListView) select.findViewById(R.id.details).findViewById(android.R.id.list);
                return cities != null && cities.getChildCount() == 2 && ((TextView) cities.getChildAt(0)).getText().equals("广州市");
            }
        });
        ((ListView) select.findViewById(R.id.details).findViewById(android.R.id.list)).getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        assertEquals(1003, shadowOf(select).getResultCode());

        shadowOf(main).receiveResult(request, 1003, shadowOf(select).getResultIntent());
        final UserSession session = UserSession.getInstance(main);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return session.getDistrictList().size() == 2 && session.getDistrictList().get(1).Name.equals("天河区");
            }
        });
        assertEquals("440100", server.last("UpdateUserCityID").get("CityID"));
        assertEquals("440100", Store.text(server.store().find("users", "ID", "1"), "CityID"));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 8, 10), session.getUserBean().getTabs());
        assertEquals("广州市", ((TextView) main.builderFragment.getView().findViewById(R.id.tv_city)).getText().toString());
        assertEquals(0, main.mainPager.getCurrentItem());
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                List<BuilderItem> shown = ((BuilderFragment3) main.builderFragment.getChildFragmentManager()
                        .findFragmentById(R.id.content_frame)).getItems();
                return shown != null && shown.size() == 1 && shown.get(0).Name.equals("天河公馆");
            }
        });
    }

    /** Before any SyncService has run in this process (no database helper yet), CitySelect still opens. */
    @Test
    public void citySelectOpensBeforeTheSyncServiceHasRun() throws Exception {
        ReflectionHelpers.setStaticField(OpenHelperManager.class, "helper", null);
        ReflectionHelpers.setStaticField(OpenHelperManager.class, "instanceCount", 0);
        MainActivity main = open();
        main.builderFragment.getView().findViewById(R.id.tv_city).performClick();
        CitySelect select = Robolectric.buildActivity(CitySelect.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(select.findViewById(R.id.provinces).isShown());
    }

    /** The release record as the splash screen keeps it: apkLogin on the given network, saved into the session. */
    private void releaseOnNetwork(int type, String typeName, boolean forced) throws Exception {
        JsonObject app = server.store().list("apps").get(0);
        app.addProperty("versionCode", "2");
        app.addProperty("versionName", "1.1");
        app.addProperty("logs", "修复已知问题");
        app.addProperty("forceUpdate", forced);
        LoggedIn.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        TestBackend.Reply reply = new TestBackend.Reply();
        LoginManager.getInstance().login(splash, new AMapLoc(30.5, 114.3, "武汉"), reply);
        String data = reply.await().substring(3);
        UserSession.getInstance(splash).saveApkInfo(data, new Gson().fromJson(data, ApkInfo.class));
    }

    /** The latest dialog shown, passing over the 低价房 tab's process remark (GetLiuChengRemark) that the main screen also shows. */
    private Dialog latestDialog() {
        String remark = Store.text(server.store().find("texts", "Name", "LiuCheng4"), "Text");
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i > 0; i--) {
            if (!(shown.get(i) instanceof AlertDialog) || !remark.equals(String.valueOf(shadowOf((AlertDialog) shown.get(i)).getMessage()))) {
                return shown.get(i);
            }
        }
        return shown.get(0);
    }

    private AlertDialog updateDialog() throws Exception {
        open();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("当前版本：1.0") && message.contains("最新版本：1.1") && message.contains("修复已知问题"));
        return dialog;
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndLaterClosesIt() throws Exception {
        releaseOnNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        AlertDialog dialog = updateDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(server.last("newhome.apk"));
    }

    @Test
    public void updateNowDownloadsTheApkFromTheServer() throws Exception {
        releaseOnNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final File apk = new File(FileUtils.getDownloadDir(RuntimeEnvironment.getApplication()), "com.aldatra.newhome_2.apk");
        // The package saved is the placeholder that the stand-in keeps beside its seed.
        final byte[] placeholder = Files.readAllBytes(Paths.get("stubs/server/com/aldatra/newhome/server/newhome.apk"));
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() throws Exception {
                return apk.isFile() && Arrays.equals(placeholder, Files.readAllBytes(apk.toPath()));
            }
        });
        assertNotNull(server.last("newhome.apk"));
    }

    /** A login that knows a newer release than the saved record offers that release under its own version name. */
    @Test
    public void aNewerReleaseFromTheLoginIsOfferedUnderItsOwnVersion() throws Exception {
        releaseOnNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        JsonObject app = server.store().list("apps").get(0);
        app.addProperty("versionCode", "3");
        app.addProperty("versionName", "1.2");
        LoggedIn.login();
        open();
        shadowOf(Looper.getMainLooper()).idle();
        String message = shadowOf((AlertDialog) latestDialog()).getMessage().toString();
        assertTrue(message, message.contains("当前版本：1.0") && message.contains("最新版本：1.2"));
    }

    /** On Wi-Fi a forced release opens UpdateDialog, which Back does not close: it counts towards the exit. */
    @Test
    public void forcedUpdateKeepsTheDialogUpOnBack() throws Exception {
        releaseOnNetwork(ConnectivityManager.TYPE_WIFI, "WIFI", true);
        open();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof android.support.v7.app.AlertDialog);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
