// A low-price house's detail (GetDiZhangFangModel), opened from the 低价房 tab: its figures, its rows and share.
package com.aldatra.newhome.activity.dispel;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.AwardContent;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.activity.RevengeSure;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.activity.builder.BuilderParameter;
import com.aldatra.newhome.activity.customer.CustomerDetail;
import com.aldatra.newhome.activity.builder.SellingPoint;
import com.aldatra.newhome.activity.dynamic.DynamicBuilder;
import com.aldatra.newhome.controller.fragment.ClientPickAdapter;
import com.aldatra.newhome.controller.fragment.DispelDebtFragment2;
import com.aldatra.newhome.controller.fragment.DynamicFragment2;
import com.aldatra.newhome.fragment.DispelDebtFragment;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.aldatra.newhome.util.ShareNormal;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseSourceActivityTest extends LoggedIn {

    private MainActivity main;
    private HouseSourceActivity detail;

    /** The 低价房 tab's list on the main screen, loaded. */
    private DispelDebtFragment2 tabList() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DispelDebtFragment tab = LoggedIn.page(main, DispelDebtFragment.class);
        return TestBackend.loaded((DispelDebtFragment2) tab.getChildFragmentManager().findFragmentById(R.id.content_frame), 5);
    }

    /** Taps the house at position and opens the detail it starts, until it has loaded or failed. */
    private void openRow(DispelDebtFragment2 list, int position) throws Exception {
        ListView rows = list.getListView();
        rows.performItemClick(rows.getChildAt(0), position, 0);
        detail = Robolectric.buildActivity(HouseSourceActivity.class, started(main, HouseSourceActivity.class)).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return text(R.id.builder_name).length() > 0 || String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取失败");
            }
        });
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Taps the view (after the last tap's debounce has passed) and returns what the detail started (null: nothing). */
    private Intent tap(int id) {
        tap(detail.findViewById(id));
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void detailShowsTheHouseAndItsRowsOpenTheirScreens() throws Exception {
        openRow(tabList(), 0);
        assertEquals("1", server.last("GetDiZhangFangModel").get("DiZhangFangID"));
        assertEquals("光谷东城", text(R.id.builder_name));
        assertEquals("[洪山区]", text(R.id.tv_area));
        assertEquals("125.0万元/套", text(R.id.price));
        assertEquals("(12500.00元/平)", text(R.id.tv_price));
        assertEquals("结算周期 :30", text(R.id.zq));
        assertEquals("6个月", text(R.id.tv_qixian));
        assertEquals("可贷款70%", text(R.id.tv_daikuan));
        assertEquals("洪山区光谷大道88号", text(R.id.adress));
        assertEquals("共2张图片", text(R.id.count));
        assertEquals("6 11 0", text(R.id.hzNumber) + " " + text(R.id.khNumber) + " " + text(R.id.minekhNumber));
        assertEquals("成交奖励2000元", text(R.id.jl));
        assertEquals("咨询房源负责人 张伟 13900000011", text(R.id.worker_info));

        assertEquals("报备后三天内带看有效", tap(R.id.commission).getStringExtra("jiangli"));
        assertEquals("低价房规则", tap(R.id.shouxu_free).getStringExtra("title"));
        tap(detail.findViewById(R.id.jiangli));
        assertEquals("成交奖励2000元", started(detail, AwardContent.class).getStringExtra("jiangli"));
        assertEquals("可办理商业贷款", tap(R.id.lout_daikuan_rule).getStringExtra("jiangli"));
        assertEquals("南北通透，采光好", tap(R.id.lout_house_source).getStringExtra("jiangli"));

        BuilderParameter parameters = Robolectric.buildActivity(BuilderParameter.class, tap(R.id.parameter_builder)).setup().get();
        assertEquals("800", ((TextView) parameters.findViewById(R.id.carcount)).getText().toString());
        assertEquals("1:1.2", ((TextView) parameters.findViewById(R.id.cwbi)).getText().toString());
        tap(detail.findViewById(R.id.selling_point));
        started(detail, SellingPoint.class);
        String[] images = tap(R.id.image_builder).getStringArrayExtra("images");
        assertEquals(2, images.length);
        assertTrue(images[1].endsWith("dz1_b.jpg"));

        DynamicBuilder news = Robolectric.buildActivity(DynamicBuilder.class, tap(R.id.dynamic_builder)).setup().get();
        TestBackend.loaded((DynamicFragment2) news.getSupportFragmentManager().findFragmentById(R.id.content_frame), 1);
        assertEquals("1", server.last("GetDongTaiList").get("DiZhangFangID"));

        Intent call = tap(R.id.callPhone);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
        tap(detail.findViewById(R.id.baobei_user));
        Intent report = started(detail, RevengeUser.class);
        assertEquals(22, report.getIntExtra("type", 0));
        assertEquals("1", report.getStringExtra("baobeiId"));
        assertEquals("光谷东城", report.getStringExtra("name"));
    }

    /**
     * Every seeded house (of any city or kind), opened with the extras its list row hands on, shows each of its fields
     * (figures, images, description, rule, parameters): no empty or "null" text.
     */
    @Test
    public void everySeededHouseFillsItsDetail() throws Exception {
        for (JsonObject house : server.store().list("lowPriceHouses")) {
            String name = Store.text(house, "LouPanName");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), HouseSourceActivity.class).putExtra("id", house.get("ID").getAsInt())
                    .putExtra("jiangli", !Store.text(house, "JiangLi").isEmpty()).putExtra("zhouqi", listed(house, "YongJinZhangQi"))
                    .putExtra("daikuan", listed(house, "DaiKuan"));
            detail = Robolectric.buildActivity(HouseSourceActivity.class, open).setup().get();
            TestBackend.until(new TestBackend.Condition() {
                @Override
                public boolean holds() {
                    return text(R.id.builder_name).length() > 0;
                }
            });
            List<String> shown = LoggedIn.shownTexts(detail);
            assertFalse(name + ": " + shown, shown.contains("") || shown.toString().contains("null"));
            assertFalse(name, text(R.id.hzNumber).equals("0") || text(R.id.khNumber).equals("0") || text(R.id.count).equals("共0张图片"));
            BuilderParameter parameters = Robolectric.buildActivity(BuilderParameter.class, tap(R.id.parameter_builder)).setup().get();
            shown = LoggedIn.shownTexts(parameters);
            assertFalse(name + ": " + shown, shown.contains(""));
        }
    }

    /** A field of the house as its list row hands it on: null when the house lacks it. */
    private static String listed(JsonObject house, String field) {
        return house.has(field) ? Store.text(house, field) : null;
    }

    /** 分享 hands the house's title and share page to the share screen, which sends them to WeChat. */
    @Test
    public void shareSendsTheHousePage() throws Exception {
        openRow(tabList(), 0);
        tap(detail.findViewById(R.id.tv_operate));
        ShareNormal screen = Robolectric.buildActivity(ShareNormal.class, started(detail, ShareNormal.class)).setup().get();
        View friend = ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        friend.performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals("光谷东城", req.message.title);
        assertEquals("南北通透，采光好", req.message.description);
        assertEquals(server.root() + "Page/ShareHouse?UserID=1&ID=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /** A house without fee, reward, selling points or phone: those rows stay closed; a missing house shows the server's message. */
    @Test
    public void missingPartsKeepTheirRowsClosedAndAFailureIsShown() throws Exception {
        openRow(tabList(), 1);
        assertEquals("江滩名苑", text(R.id.builder_name));
        assertEquals(View.GONE, ((View) detail.findViewById(R.id.shouxu_free).getParent()).getVisibility());
        assertEquals("无", text(R.id.jl));
        assertNull(tap(R.id.jiangli));
        assertNull(tap(R.id.selling_point));
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
        assertNull(tap(R.id.callPhone));
        assertEquals("未知电话", ShadowToast.getTextOfLatestToast());

        DispelDebtFragment2 list = tabList();
        server.store().list("lowPriceHouses").remove(server.store().find("lowPriceHouses", "ID", "1"));
        openRow(list, 0);
        assertEquals("获取失败房源不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 报备 → pick a customer → 报备信息 → BaoBeiKeHuForDiZhangFang; the customer's detail that opens shows the report among
     * the others; the house's detail then counts it, and the same report again is refused.
     */
    @Test
    public void reportingACustomerOnTheHouseIsCountedOnce() throws Exception {
        openRow(tabList(), 0);
        final RevengeUser pick = Robolectric.buildActivity(RevengeUser.class, tap(R.id.baobei_user)).setup().get();
        final ClientPickAdapter customers = (ClientPickAdapter) pick.getSupportFragmentManager().findFragmentById(R.id.revenge_list);
        TestBackend.loaded(customers, 3);
        assertEquals("1", server.last("GetKeHuShowList").get("ChaXunDiZhangFangID"));
        ListView rows = customers.getListView();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        pick.findViewById(R.id.submit).performClick();
        Intent sure = started(pick, RevengeSure.class);
        RevengeSure screen = Robolectric.buildActivity(RevengeSure.class, sure).setup().get();
        screen.findViewById(R.id.tv_operate).performClick();
        TestBackend.toast("报备成功");
        Intent opened = shadowOf(screen).getNextStartedActivity();
        RevengeSure again = Robolectric.buildActivity(RevengeSure.class, sure).setup().get();
        again.findViewById(R.id.tv_operate).performClick();
        TestBackend.toast("报备失败,客户赵强已报备过光谷东城");
        CustomerDetail customer = Robolectric.buildActivity(CustomerDetail.class, opened).setup().get();
        final LinearLayout cards = (LinearLayout) customer.findViewById(R.id.baobei_builder);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return cards.getChildCount() > 0;
            }
        });
        assertEquals(4, cards.getChildCount());
        assertEquals("光谷东城", ((TextView) cards.getChildAt(3).findViewById(R.id.builder_name)).getText().toString());
        Request sent = server.last("BaoBeiKeHuForDiZhangFang");
        assertEquals("1 1 1", sent.get("DiZhangFangID") + " " + sent.get("KeHuID") + " " + sent.get("KeHuDianHuaID"));
        openRow(tabList(), 0);
        assertEquals("1", text(R.id.minekhNumber));
    }
}
