// The 服务 tab's tour screens: tour lines, their detail page, share and report.
package com.aldatra.newhome.activity.server.tour;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.item.bean.ChallangeCupItem;
import com.aldatra.newhome.activity.XieYi;
import com.aldatra.newhome.activity.builder.BuilderDetail;
import com.aldatra.newhome.activity.dynamic.DynamicDetail;
import com.aldatra.newhome.activity.server.huodong.BaoBeiActivity;
import com.aldatra.newhome.activity.server.huodong.ChallengeCup;
import com.aldatra.newhome.activity.server.huodong.ChallengeCupCustomerDetail;
import com.aldatra.newhome.activity.builder.SellingPoint;
import com.aldatra.newhome.activity.builder2.CustomerListRunning;
import com.aldatra.newhome.activity.builder2.WebBaoBei;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.activity.server.TourBuilder;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.activity.other.MulitFilter;
import com.aldatra.newhome.controller.fragment.LineStateFilterPage;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.aldatra.newhome.util.ShareAutoIco;
import com.aldatra.newhome.util.ShareNormal;
import com.paging.gridview.PagingGridView;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.zalvotia.base.BaseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TourTest extends LoggedIn {

    private static BaseListFragment<?> list(android.support.v4.app.FragmentActivity screen) {
        return (BaseListFragment<?>) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The screen's list, once it holds count items. */
    private static BaseListFragment<?> shows(final android.support.v4.app.FragmentActivity screen, final int count) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return list(screen).getItems() != null && list(screen).getItems().size() == count;
            }
        });
        return list(screen);
    }

    /** 周边旅游: the keyword search narrows the lines; a line's page shares (announced once shared) and reports. */
    @Test
    public void searchedLineOpensDetailThatSharesAndReports() throws Exception {
        TourActivity tours = Robolectric.buildActivity(TourActivity.class).setup().get();
        shows(tours, 3);
        EditText search = (EditText) tours.findViewById(R.id.search_content);
        search.setText("木兰");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(tours, 2);
        Request sent = server.last("GetLvYouXianLuList");
        assertEquals("木兰", sent.get("ShouShuo"));
        assertEquals("1", sent.get("Page"));
        ListView rows = list(tours).getListView();
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);

        Intent page = started(tours, MapWebview.class);
        assertEquals("旅游详情", page.getStringExtra("title"));
        assertEquals("3", page.getStringExtra("id"));
        MapWebview web = Robolectric.buildActivity(MapWebview.class, page).setup().get();
        web.findViewById(R.id.btn_navi).performClick();
        ShareNormal share = Robolectric.buildActivity(ShareNormal.class, started(web, ShareNormal.class)).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("朋友圈", ((Button) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(1).performClick();
        assertEquals(ApiConfig.TOUR_DETAIL_URL + "?UserID=1&ID=3",
                ((WXWebpageObject) ((SendMessageToWX.Req) WXAPIFactory.getLastReq()).message.mediaObject).webpageUrl);
        Request shared = TestBackend.sent(server, "FenXingTongZhi");
        assertEquals("3", shared.get("ID"));
        assertEquals("LvYouXianLu", shared.get("Type"));

        web.findViewById(R.id.btn_baobei).performClick();
        Intent report = started(web, WebBaoBei.class);
        assertEquals("报备旅游", report.getStringExtra("title"));
        assertEquals("3", report.getStringExtra("id"));
    }

    /** 报备详情: the agent's tour orders; the line/state filter narrows them; a row opens its progress (11060). */
    @Test
    public void lineOrdersFilterByLineAndStateAndOpenProgress() throws Exception {
        TourActivity tours = Robolectric.buildActivity(TourActivity.class).setup().get();
        tours.findViewById(R.id.btn_option).performClick();
        final CustomerOrderDetail orders = Robolectric.buildActivity(CustomerOrderDetail.class, started(tours, CustomerOrderDetail.class)).setup().get();
        shows(orders, 3);

        orders.findViewById(R.id.btn_option).performClick();
        Intent filterIntent = started(orders, MulitFilter.class);
        assertEquals(11060, filterIntent.getIntExtra("type", 0));
        final MulitFilter filter = Robolectric.buildActivity(MulitFilter.class, filterIntent).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return filter.findViewById(R.id.tv_operate).getVisibility() == android.view.View.VISIBLE;
            }
        });
        LineStateFilterPage page = (LineStateFilterPage) list(filter);
        ListView groups = page.getListView();
        GridView states = (GridView) page.getAdapter().getView(0, null, groups).findViewById(R.id.grid_customer);
        states.getAdapter().getView(2, null, states).findViewById(R.id.name).performClick();
        ListView lines = (ListView) page.getAdapter().getView(1, null, groups).findViewById(R.id.listView);
        assertEquals("[1]木兰天池一日游", ((TextView) lines.getAdapter().getView(1, null, lines).findViewById(R.id.text)).getText().toString());
        lines.performItemClick(null, 1, 0);
        filter.findViewById(R.id.tv_operate).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(orders).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        shows(orders, 1);
        assertEquals("2", server.last("GetLvYouXianLuRunningsList").get("State"));
        assertEquals("1", server.last("GetLvYouXianLuRunningsList").get("LvYouXianLuID"));
        ListView rows = list(orders).getListView();
        assertEquals("已带看（2016-06-20）", ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.baobei_info)).getText().toString());
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Bundle progress = started(orders, CustomerListRunning.class).getBundleExtra("item");
        assertEquals(2, progress.getInt("runningId"));
        assertEquals(11060, progress.getInt("type"));
    }

    /** 门票: the ticket grid; a ticket's page shows its commissions and reports with its ticket types. */
    @Test
    public void ticketGridOpensPageWithCommissionsAndReport() throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TourTicketsActivity.class).putExtra("name", "门票");
        TourTicketsActivity tickets = Robolectric.buildActivity(TourTicketsActivity.class, open).setup().get();
        final PagingGridView grid = (PagingGridView) tickets.findViewById(R.id.paging_grid_view);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
            }
        });
        assertEquals("1", server.last("GetLvYouMenPiaoList").get("Page"));
        grid.performItemClick(null, 0, 0);

        Intent page = started(tickets, MapWebview.class);
        assertEquals("旅游门票", page.getStringExtra("title"));
        MapWebview web = Robolectric.buildActivity(MapWebview.class, page).setup().get();
        ViewGroup bottom = (ViewGroup) web.findViewById(R.id.llout_hori_btm);
        Button commission = (Button) bottom.getChildAt(bottom.getChildCount() - 1);
        assertEquals("查看佣金", commission.getText().toString());
        commission.performClick();
        SellingPoint points = Robolectric.buildActivity(SellingPoint.class, started(web, SellingPoint.class)).setup().get();
        ViewGroup rows = (ViewGroup) points.findViewById(R.id.content_frame);
        assertEquals(2, rows.getChildCount());
        assertEquals("儿童票 90", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("佣金：8元", ((TextView) rows.getChildAt(1).findViewById(R.id.phone)).getText().toString());

        web.findViewById(R.id.btn_baobei).performClick();
        Intent report = started(web, WebBaoBei.class);
        assertEquals("报备门票", report.getStringExtra("title"));
        assertEquals("1", report.getStringExtra("id"));
        assertEquals(2, ((java.util.List<?>) report.getSerializableExtra("types")).size());
    }

    /** 门票 报备详情: the agent's ticket orders; a row opens its progress card, whose images show and whose 5th line dials. */
    @Test
    public void ticketOrdersOpenProgressCard() throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TourTicketsActivity.class).putExtra("name", "门票");
        TourTicketsActivity tickets = Robolectric.buildActivity(TourTicketsActivity.class, open).setup().get();
        tickets.findViewById(R.id.btn_option).performClick();
        CustomerOrderDetail orders = Robolectric.buildActivity(CustomerOrderDetail.class, started(tickets, CustomerOrderDetail.class)).setup().get();
        ListView rows = shows(orders, 2).getListView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent progress = started(orders, CustomerBaobeiRunning.class);
        assertEquals(11054, progress.getBundleExtra("item").getInt("type"));

        final CustomerBaobeiRunning card = Robolectric.buildActivity(CustomerBaobeiRunning.class, progress).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return ((ViewGroup) card.findViewById(R.id.content_frame)).getChildCount() == 1;
            }
        });
        assertEquals("1", server.last("GetLvYouMenPiaoRunningModel").get("LvYouMenPiaoRunningsID"));
        assertEquals("欢乐谷门票", ((TextView) card.findViewById(R.id.builder_name)).getText().toString());
        assertEquals("客户：吴昊", ((TextView) card.findViewById(R.id.jindutext1)).getText().toString());
        ViewGroup images = (ViewGroup) card.findViewById(R.id.lout_preview);
        assertEquals("order3_a.jpg", ((TextView) images.getChildAt(images.getChildCount() - 1).findViewById(R.id.tv_name)).getText().toString());
        card.findViewById(R.id.jindutext51).performClick();
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000006", call.getDataString());
    }

    /** 旅游地产: the Type 2 buildings; the search button narrows them by name; a row opens the building. */
    @Test
    public void tourBuildingsSearchByNameAndOpenBuilding() throws Exception {
        final TourBuilding buildings = Robolectric.buildActivity(TourBuilding.class).setup().get();
        shows(buildings, 2);
        assertEquals("2", server.last("GetLouPanShowListForDiQuID").get("Type"));
        ((EditText) buildings.findViewById(R.id.search_content)).setText("木兰");
        buildings.findViewById(R.id.search_submit).performClick();
        shows(buildings, 1);
        assertEquals("木兰", server.last("GetLouPanShowListForDiQuID").get("Name"));
        ListView rows = list(buildings).getListView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        assertEquals(6, started(buildings, BuilderDetail.class).getIntExtra("id", 0));
    }

    /** 旅游地产: each Type 2 building opens from the list with its detail filled (counts, address, commission, reward), no "null" shown. */
    @Test
    public void tourBuildingsOpenTheirFilledDetail() throws Exception {
        TourBuilding buildings = Robolectric.buildActivity(TourBuilding.class).setup().get();
        ListView rows = shows(buildings, 2).getListView();
        String[][] expected = {{"木兰湖度假村", "5 14 0", "洪山区木兰湖大道18号", "1万元/套 结算周期 :30天", "成交奖励1000元"},
                {"九真山温泉小镇", "3 8 0", "江岸区九真山路6号", "1万元/套 结算周期 :30天", "成交送温泉年卡"}};
        for (int i = 0; i < expected.length; i++) {
            rows.performItemClick(null, rows.getHeaderViewsCount() + i, 0);
            final BuilderDetail detail = Robolectric.buildActivity(BuilderDetail.class, started(buildings, BuilderDetail.class)).setup().get();
            TestBackend.until(new TestBackend.Condition() {
                @Override
                public boolean holds() {
                    return text(detail, R.id.builder_name).length() > 0;
                }
            });
            assertEquals(expected[i][0], text(detail, R.id.builder_name));
            assertEquals(expected[i][1], text(detail, R.id.hzNumber) + " " + text(detail, R.id.khNumber) + " " + text(detail, R.id.minekhNumber));
            assertEquals(expected[i][2], text(detail, R.id.tv_adress));
            assertEquals(expected[i][3], text(detail, R.id.yongjin) + " " + text(detail, R.id.zq));
            assertEquals(expected[i][4], text(detail, R.id.jl));
            String shown = shownTexts(detail).toString();
            assertFalse(shown, shown.contains("null"));
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** 旅游房产: a pull down reloads page 1 in place of the rows shown; a row opens the building. */
    @Test
    public void tourBuilderPullDownReloadsInPlace() throws Exception {
        TourBuilder builders = Robolectric.buildActivity(TourBuilder.class).setup().get();
        final ViewGroup rows = (ViewGroup) builders.findViewById(R.id.lout_builder);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return rows.getChildCount() == 2;
            }
        });
        server.store().list("buildings").remove(server.store().find("buildings", "ID", "6"));
        View scroll = builders.findViewById(R.id.myscroll);
        long now = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 600, 0));
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return rows.getChildCount() == 1;
            }
        });
        assertEquals("九真山温泉小镇", ((TextView) rows.getChildAt(0).findViewById(R.id.builder_name)).getText().toString());
        rows.getChildAt(0).performClick();
        assertEquals(7, started(builders, BuilderDetail.class).getIntExtra("id", 0));
    }

    /** Waits for the event list of the state (1 current, 2 past) to show its one row, the event named. */
    private void eventsShown(final ChallengeCup events, final String state, final String name) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return state.equals(server.last("GetHuoDongList").get("State")) && list(events).getItems() != null && list(events).getItems().size() == 1
                        && ((ChallangeCupItem) list(events).getItems().get(0)).getName().equals(name);
            }
        });
    }

    /** 活动: past/current tabs; an event's page shares the event's page by its full address, opens its rules and reports a customer, who then shows among its customers; a customer's commission record shows its totals. */
    @Test
    public void eventsReportCustomerAndShowCommissionRecord() throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChallengeCup.class).putExtra("name", "活动");
        final ChallengeCup events = Robolectric.buildActivity(ChallengeCup.class, open).setup().get();
        eventsShown(events, "1", "春季带看赛");
        events.findViewById(R.id.btn_past).performClick();
        eventsShown(events, "2", "冬季成交赛");
        events.findViewById(R.id.btn_current).performClick();
        eventsShown(events, "1", "春季带看赛");
        ListView rows = list(events).getListView();
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.dynamic_detail).performClick();

        Intent detailIntent = started(events, DynamicDetail.class);
        assertEquals("活动详情", detailIntent.getStringExtra("title"));
        DynamicDetail detail = Robolectric.buildActivity(DynamicDetail.class, detailIntent).setup().get();
        detail.findViewById(R.id.ibtn_search).performClick();
        Intent share = started(detail, ShareAutoIco.class);
        assertEquals(server.root() + "Page/HuoDong?ID=1", share.getStringExtra("webpageUrl"));
        assertEquals("春季带看赛", share.getStringExtra("title"));
        ViewGroup panel = (ViewGroup) detail.findViewById(R.id.lout_bottom);
        tap(panel.getChildAt(0));
        Intent rules = started(detail, XieYi.class);
        assertEquals("100元/组", rules.getStringExtra("message_show"));
        assertEquals("2 人", ((TextView) panel.getChildAt(3).findViewById(R.id.tv_text1)).getText().toString());

        detail.findViewById(R.id.btn_baobei).performClick();
        BaoBeiActivity report = Robolectric.buildActivity(BaoBeiActivity.class, started(detail, BaoBeiActivity.class)).setup().get();
        ((EditText) report.findViewById(R.id.et_Name)).setText("何静");
        ((EditText) report.findViewById(R.id.et_loginName)).setText("13933330003");
        report.findViewById(R.id.btn_save).performClick();
        assertEquals(null, server.last("BaoBeiKeHuForHuoDong"));
        ((EditText) report.findViewById(R.id.et_sms_code)).setText("汉阳区钟家村3号");
        tap(report.findViewById(R.id.btn_save));
        TestBackend.finished(report);
        assertEquals("1", server.last("BaoBeiKeHuForHuoDong").get("HuoDongID"));
        started(report, ChallengeCup.class);

        panel.getChildAt(3).performClick();
        ChallengeCupCustomerDetail customers = Robolectric.buildActivity(ChallengeCupCustomerDetail.class,
                started(detail, ChallengeCupCustomerDetail.class)).setup().get();
        ListView customerRows = shows(customers, 3).getListView();
        View first = customerRows.getAdapter().getView(customerRows.getHeaderViewsCount(), null, customerRows);
        first.findViewById(R.id.lout_phone).performClick();
        assertEquals("tel:13933330001", shadowOf(customers).getNextStartedActivity().getDataString());
        first.findViewById(R.id.lout_left).performClick();
        Intent record = started(customers, ChallengeCupCustomerDetail.class);
        assertEquals("结佣记录", record.getStringExtra("name"));

        ChallengeCupCustomerDetail commissions = Robolectric.buildActivity(ChallengeCupCustomerDetail.class, record).setup().get();
        shows(commissions, 2);
        assertEquals("1", server.last("GetHuoDongXiaoFeiRunningsList").get("HuoDongRunningsID"));
        assertEquals("已成交： 10000.0", ((TextView) commissions.findViewById(R.id.tv_text1)).getText().toString());
        assertEquals("已结佣： 200.0", ((TextView) commissions.findViewById(R.id.tv_text2)).getText().toString());
    }
}
