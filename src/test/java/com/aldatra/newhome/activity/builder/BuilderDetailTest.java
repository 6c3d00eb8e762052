// Building detail (BuilderDetail) and the screens its rows open; its news and the report count.
package com.aldatra.newhome.activity.builder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.activity.dynamic.DynamicBuilder;
import com.aldatra.newhome.activity.dynamic.DynamicDetail;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.controller.fragment.BuilderFragment3;
import com.aldatra.newhome.controller.item.KehuInfoItem;
import com.aldatra.newhome.controller.item.KehuItem;
import com.aldatra.newhome.fragment.BuilderFragment;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.aldatra.newhome.view.BuilderCustomerList;
import com.google.gson.JsonObject;
import com.zalvotia.base.BaseListFragment;
import com.zalvotia.base.ImagePagerFragment;
import com.zalvotia.base.LookBigImage;
import com.zalvotia.callback.Callback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuilderDetailTest extends LoggedIn {

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** The detail as a list row opens it: building 1 (光谷壹号), with its reward shown, settled in 30 days. */
    private BuilderDetail open(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuilderDetail.class)
                .putExtra("id", id).putExtra("jiangli", true).putExtra("zhouqi", "30天");
        return load(intent);
    }

    private BuilderDetail load(Intent intent) throws Exception {
        final BuilderDetail detail = Robolectric.buildActivity(BuilderDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return detail.builderDetail != null && detail.guWenList != null && server.last("GetLouPanYongJinLog") != null;
            }
        });
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowTapOpensTheDetailWithTheBuilding() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BuilderFragment3 list = TestBackend.loaded((BuilderFragment3) LoggedIn.page(main, BuilderFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.content_frame), 2);
        shadowOf(list.getListView()).performItemClick(1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("id", 0));
        assertTrue(opened.getBooleanExtra("jiangli", false));
        assertEquals("30天", opened.getStringExtra("zhouqi"));
        BuilderDetail detail = load(opened);
        assertEquals("1", server.last("GetLouPanModel").get("LouPanID"));
        assertEquals("光谷壹号", detail.builderName.getText().toString());
        assertEquals("15000元/㎡", detail.price.getText().toString());
        assertEquals("[洪山区]", text(detail.getWindow().getDecorView(), R.id.tv_area));
        assertEquals("12", detail.hzNumber.getText().toString());
        assertEquals("0", detail.minekhNumber.getText().toString());
        assertEquals("2万元/套", detail.yongjin.getText().toString());
        assertEquals("结算周期 :30天", detail.zq.getText().toString());
        assertEquals("成交奖励1000元", detail.jl.getText().toString());
        assertEquals("共2张图片", detail.count.getText().toString());
        assertEquals("2", detail.typeCount.getText().toString());
        assertEquals("住宅110平米  (三室两厅)", text(detail.tjType.getChildAt(0), R.id.size));
        assertEquals("暂无成交", text(detail.tjType.getChildAt(1), R.id.chengjiao));
        assertEquals("咨询销售经理 张伟 13900000011", detail.workerInfo.getText().toString());
    }

    @Test
    public void aShopShowsItsRentAndSaleTagsWithTheirPrices() throws Exception {
        BuilderDetail detail = open(3);
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < detail.loutTitle.getChildCount(); i++) {
            tags.append(((TextView) detail.loutTitle.getChildAt(i)).getText()).append('|');
        }
        assertTrue(tags.toString(), tags.toString().endsWith("租|200元/㎡·月|售|30000元/㎡|"));
        assertEquals(View.GONE, detail.price.getVisibility());
        assertEquals(View.GONE, detail.callPhone.getVisibility());
    }

    /** A building the server does not know: the phone, address and parameter rows open nothing. */
    @Test
    public void rowsOfAFailedDetailOpenNothing() throws Exception {
        BuilderDetail detail = Robolectric.buildActivity(BuilderDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), BuilderDetail.class).putExtra("id", 999)).setup().get();
        TestBackend.toast("获取失败楼盘不存在");
        assertNull(tap(detail, R.id.callPhone));
        assertEquals("未知电话", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(tap(detail, R.id.lout_address));
        assertNull(tap(detail, R.id.parameter_builder));
    }

    /** A floor plan opens TypeDetail: its figures, tags and images; an image, after a rotation too, opens LookBigImage on all of them. */
    @Test
    public void planRowOpensTypeDetail() throws Exception {
        BuilderDetail detail = open(1);
        detail.tjType.getChildAt(0).performClick();
        org.robolectric.android.controller.ActivityController<TypeDetail> screen =
                Robolectric.buildActivity(TypeDetail.class, shadowOf(detail).getNextStartedActivity()).setup();
        TypeDetail plan = screen.get();
        assertEquals("110平户型\n三室两厅", plan.info.getText().toString());
        assertEquals("150万起", plan.price.getText().toString());
        assertEquals("已售5套", plan.chengjiao.getText().toString());
        assertEquals("98折", plan.youhui.getText().toString());
        assertEquals(2, plan.contentTag.getAdapter().getCount());
        assertEquals("精装修", plan.contentTag.getAdapter().getItem(1));
        plan = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePagerFragment banner = (ImagePagerFragment) plan.getSupportFragmentManager().findFragmentById(R.id.top_images);
        for (Fragment page : banner.getChildFragmentManager().getFragments()) {
            if (page instanceof ImagePagerFragment.ImageItemFragment && page.getView() != null) {
                page.getView().performClick();
                break;
            }
        }
        Intent big = started(plan, LookBigImage.class);
        assertArrayEquals(new String[]{server.root() + "Upload/hx11_a.jpg", server.root() + "Upload/hx11_b.jpg"},
                big.getStringArrayExtra("images"));
    }

    /** Parameters, the commission rows (plans, the viewing fee, the server's commission notes, the phone worker) and the developer's rules. */
    @Test
    public void parameterAndCommissionRowsOpenTheirScreens() throws Exception {
        final BuilderDetail detail = open(1);
        BuilderParameter parameters = Robolectric.buildActivity(BuilderParameter.class, tap(detail, R.id.parameter_builder)).setup().get();
        assertEquals("2016-05-01", parameters.kpTime.getText().toString());
        assertEquals("1200", parameters.carcount.getText().toString());
        assertEquals("1:1.2", parameters.cwbi.getText().toString());

        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return !detail.remark.isEmpty();
            }
        });
        BuilderCommission commission = Robolectric.buildActivity(BuilderCommission.class, tap(detail, R.id.commission)).setup().get();
        assertEquals(3, commission.typeYJlist.getChildCount());
        View first = commission.typeYJlist.getChildAt(0);
        assertEquals("2万元/套", text(first, R.id.yongjin));
        assertEquals("网签后", text(first, R.id.jiedian));
        assertEquals("500元/组", text(first, R.id.daikan));
        assertEquals("5月起成交佣金上调至2万元/套", text(commission.typeYJlist.getChildAt(2), R.id.text));
        assertEquals("咨询电话专员 刘芳 13900000012", commission.workerInfo.getText().toString());

        BuilderCommission rules = Robolectric.buildActivity(BuilderCommission.class, tap(detail, R.id.lout_tuijian)).setup().get();
        assertEquals(View.VISIBLE, rules.loutRule.getVisibility());
        assertEquals("\u3000\u3000提前一天报备", rules.baobei.getText().toString());
        assertEquals("2016-05-01至2017-05-01", rules.hzTime.getText().toString());
        assertEquals("2017-04-30", rules.rgTime.getText().toString());
        assertEquals("全部在售房源", rules.fy.getText().toString());
    }

    /** Selling points and advisers (GetZhiYeGuWenList) in SellingPoint, the map page on the server root showing the building, the phone rows dialling. */
    @Test
    public void sellingPointsAdvisersMapAndPhoneRows() throws Exception {
        BuilderDetail detail = open(1);
        SellingPoint points = Robolectric.buildActivity(SellingPoint.class, tap(detail, R.id.selling_point)).setup().get();
        assertEquals(2, points.contentFrame.getChildCount());
        assertEquals("价格优势", text(points.contentFrame.getChildAt(0), R.id.title));
        assertEquals("低于周边均价", text(points.contentFrame.getChildAt(0), R.id.et_content));

        SellingPoint advisers = Robolectric.buildActivity(SellingPoint.class, tap(detail, R.id.lout_guwen)).setup().get();
        assertEquals(2, advisers.contentFrame.getChildCount());
        assertEquals("陈静", text(advisers.contentFrame.getChildAt(1), R.id.tv_name));
        advisers.contentFrame.getChildAt(1).findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:13900000013", shadowOf(advisers).getNextStartedActivity().getDataString());

        Intent map = tap(detail, R.id.lout_address);
        assertEquals(server.root() + "Page/Map?LouPanID=1", map.getStringExtra("url"));
        assertEquals(30.5, map.getDoubleExtra("lat", 0), 0);
        MapWebview page = Robolectric.buildActivity(MapWebview.class, map).setup().get();
        assertEquals(server.root() + "Page/Map?LouPanID=1", shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_location)).getLastLoadedUrl());

        Intent call = tap(detail, R.id.callPhone);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
    }

    /** 动态 lists the building's news (GetDongTaiList by LouPanID, newest first); a row opens DynamicDetail. */
    @Test
    public void newsOfTheBuildingOpenTheirDetail() throws Exception {
        BuilderDetail detail = open(1);
        final DynamicBuilder news = Robolectric.buildActivity(DynamicBuilder.class, tap(detail, R.id.dynamic_builder)).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                ListView rows = (ListView) news.findViewById(R.id.listview);
                return rows != null && rows.getChildCount() > 1;
            }
        });
        assertEquals("1", server.last("GetDongTaiList").get("LouPanID"));
        ListView rows = (ListView) news.findViewById(R.id.listview);
        assertEquals(2, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        assertEquals("光谷壹号二期开盘", text(rows.getChildAt(0), R.id.title));
        rows.getChildAt(0).findViewById(R.id.dynamic_detail).performClick();
        DynamicDetail item = Robolectric.buildActivity(DynamicDetail.class, shadowOf(news).getNextStartedActivity()).setup().get();
        View page = item.getWindow().getDecorView();
        assertEquals("光谷壹号二期开盘", text(page, R.id.title));
        assertEquals("2016-06-01", text(page, R.id.time));
        assertEquals("\u3000\u3000二期共300套房源今日开盘。", text(page, R.id.zhuti));
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.add_images)).getChildCount());
    }

    /**
     * 报备 opens RevengeUser for this building; when RevengeSure reports a customer (count 1), RevengeUser hands the
     * count back and the detail adds it to 我的客户. The pick in RevengeUser's list stands in for the customer list.
     * 我的客户 of 江滩花园 lists the one customer reported there (赵强, in the seed).
     */
    @Test
    public void reportFromTheBuildingUpdatesItsCustomerCount() throws Exception {
        BuilderDetail detail = open(1);
        detail.findViewById(R.id.baobei_user).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(11, opened.requestCode);
        Intent report = opened.intent;
        assertEquals("1", report.getStringExtra("builderId"));
        assertEquals("光谷壹号", report.getStringExtra("name"));
        RevengeUser pick = Robolectric.buildActivity(RevengeUser.class, report).setup().get();
        KehuInfoItem customer = new KehuInfoItem();
        customer.ID = 7;
        ((Callback) ReflectionHelpers.getField(ReflectionHelpers.getField(pick, "listFragment"), "listener")).onComplete(customer);
        pick.findViewById(R.id.submit).performClick();
        Intent sure = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(sure, Activity.RESULT_OK, new Intent().putExtra("count", 1));
        pick.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        shadowOf(detail).receiveResult(report, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("1", detail.minekhNumber.getText().toString());

        BuilderDetail other = open(2);
        assertEquals("1", other.minekhNumber.getText().toString());
        BuilderCustomerList mine = Robolectric.buildActivity(BuilderCustomerList.class, tap(other, R.id.kehu_search)).setup().get();
        BaseListFragment<?> customers = TestBackend.loaded((BaseListFragment<?>) mine.getSupportFragmentManager().findFragmentById(R.id.content_frame), 1);
        assertEquals("2", server.last("GetKeHuShowList").get("LouPanID"));
        assertEquals("赵强", ((KehuItem) customers.getItems().get(0)).UserName);
    }

    /**
     * Every seeded building fills its detail (counts, address, images, plans, commission notes) with no "null" shown, and
     * the screens it opens (commission; a plan, parameters, rules and selling points, each field shown).
     */
    @Test
    public void everySeededBuildingFillsItsDetailAndItsScreens() throws Exception {
        for (JsonObject row : server.store().list("buildings")) {
            final BuilderDetail detail = open(row.get("ID").getAsInt());
            String name = Store.text(row, "Name");
            TestBackend.until(new TestBackend.Condition() {
                @Override
                public boolean holds() {
                    return !detail.remark.isEmpty();
                }
            });
            for (TextView filled : new TextView[]{detail.hzNumber, detail.khNumber, detail.tvAdress, detail.count}) {
                assertTrue(name, filled.getText().length() > 0 && !filled.getText().toString().equals("共0张图片"));
            }
            assertTrue(name, detail.tjType.getChildCount() > 0);
            detail.tjType.getChildAt(0).performClick();
            Activity plan = Robolectric.buildActivity(TypeDetail.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            Intent points = tap(detail, R.id.selling_point);
            assertNotNull(name, points);
            Activity[] screens = {detail, Robolectric.buildActivity(BuilderCommission.class, tap(detail, R.id.commission)).setup().get(), plan,
                    Robolectric.buildActivity(BuilderParameter.class, tap(detail, R.id.parameter_builder)).setup().get(),
                    Robolectric.buildActivity(BuilderCommission.class, tap(detail, R.id.lout_tuijian)).setup().get(),
                    Robolectric.buildActivity(SellingPoint.class, points).setup().get()};
            for (int i = 0; i < screens.length; i++) {
                // The detail and the commission rows show the seed's empty commissions as they are.
                List<String> shown = LoggedIn.shownTexts(screens[i]);
                assertFalse(name + ": " + shown, shown.toString().contains("null") || i > 1 && shown.contains(""));
            }
        }
    }
}
