// The 我 tab of the main screen: the profile from the session, the update dot, and the screens its entries open.
package com.aldatra.newhome.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.SingleFragmentActivity;
import com.aldatra.newhome.activity.mine.AlterClerk;
import com.aldatra.newhome.activity.mine.EditPersonCenter;
import com.aldatra.newhome.activity.mine.MineCommission;
import com.aldatra.newhome.activity.mine.baiwenbaida.AnyQuestion;
import com.aldatra.newhome.activity.mine.jingjiren.TuijianJJren;
import com.aldatra.newhome.activity.mine.ordercenter.OrderCenterActivity;
import com.aldatra.newhome.activity.mine.store.StoreJJren;
import com.aldatra.newhome.controller.fragment.DynamicFragment2;
import com.aldatra.newhome.fragment.MineFragment2;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends LoggedIn {

    private MainActivity main;

    private View openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mainTablayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        return page(main, MineFragment2.class).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String opens(View page, int id) {
        tap(page.findViewById(id));
        Intent started = shadowOf(main).getNextStartedActivity();
        return started.getComponent().getClassName() + (started.hasExtra("name") ? ":" + started.getStringExtra("name") : "");
    }

    /** An agent sees the profile, the dot for a newer release, and each entry opens its screen. */
    @Test
    public void showsTheProfileAndOpensEachEntry() throws Exception {
        server.store().list("apps").get(0).addProperty("versionCode", "2");
        LoggedIn.login();
        View page = openMeTab();

        assertEquals("王明", text(page, R.id.name));
        assertEquals(R.drawable.nan, shadowOf(((ImageView) page.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals("赵强", text(page, R.id.higher_name));
        assertEquals("13900000003", text(page, R.id.phone));
        assertEquals("东城门店", text(page, R.id.company));
        assertEquals("1.0", text(page, R.id.version));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_version_hongdian).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lout_alter_clerk).getVisibility());

        assertEquals(EditPersonCenter.class.getName(), opens(page, R.id.avatar));
        assertEquals(MineCommission.class.getName(), opens(page, R.id.mine_commission));
        assertEquals(TuijianJJren.class.getName(), opens(page, R.id.lout_recommend));
        assertEquals(SingleFragmentActivity.class.getName() + ":动态", opens(page, R.id.lout_new_dyna));
        assertEquals(AnyQuestion.class.getName(), opens(page, R.id.any_question));
    }

    /** A store manager without an avatar gets the clerk entry and the store's agents; no dot without a newer release. */
    @Test
    public void storeManagerWithoutAvatarOpensClerkAndStoreAgents() throws Exception {
        LoggedIn.login("13800000002", "654321");
        View page = openMeTab();

        assertEquals("李娜", text(page, R.id.name));
        assertEquals(View.GONE, page.findViewById(R.id.iv_version_hongdian).getVisibility());
        assertEquals("门店经纪人", text(page, R.id.txt_tui_jjren));
        assertEquals(AlterClerk.class.getName(), opens(page, R.id.lout_alter_clerk));
        assertEquals(StoreJJren.class.getName(), opens(page, R.id.lout_recommend));
    }

    /** 动态 lists the news of the user's city, newest first; 订单中心 opens the order centre of the type picked on the wheel. */
    @Test
    public void newsOfTheCityAndTheOrderCentre() throws Exception {
        View page = openMeTab();
        page.findViewById(R.id.lout_new_dyna).performClick();
        SingleFragmentActivity news = Robolectric.buildActivity(SingleFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        DynamicFragment2 list = TestBackend.loaded((DynamicFragment2) news.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getChildFragmentManager().findFragmentById(R.id.content_frame), 3);
        assertEquals("420100", server.last("GetDongTaiList").get("CityID"));
        assertEquals("光谷壹号二期开盘", list.getItem(0).BiaoTi);
        assertEquals("江滩花园加推", list.getItem(2).BiaoTi);

        tap(page.findViewById(R.id.lout_order));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", started(main, OrderCenterActivity.class).getStringExtra("type"));
    }
}
