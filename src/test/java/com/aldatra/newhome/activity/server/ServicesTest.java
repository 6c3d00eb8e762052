// The screens the 服务 grid opens: housekeeping, the 家政/金融 companies, decoration and finance; and their variants that nothing opens.
package com.aldatra.newhome.activity.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.activity.XieYi;
import com.aldatra.newhome.activity.builder.BuilderCommission;
import com.aldatra.newhome.activity.builder.MineCustomer;
import com.aldatra.newhome.activity.builder.SellingPoint;
import com.aldatra.newhome.activity.dynamic.DynamicDetail;
import com.aldatra.newhome.activity.fm.AreaSelectedFragment;
import com.aldatra.newhome.activity.fm.SingleFragmentActivity;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.activity.server.financial.DetailActivity;
import com.aldatra.newhome.activity.server.financial.IndexActivity;
import com.aldatra.newhome.activity.server.tour.TourActivity;
import com.aldatra.newhome.activity.dispel.FilterSelectActivity;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.fragment.RenovateFragment2;
import com.aldatra.newhome.controller.item.KehuItem;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;
import com.zalvotia.base.BaseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends LoggedIn {

    private static Intent open(Class<? extends Activity> screen, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("name", name);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Housekeeping as the name given, once its two floors are shown. */
    private static Housekeeping floors(String name) throws Exception {
        final Housekeeping page = Robolectric.buildActivity(Housekeeping.class, open(Housekeeping.class, name)).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return page.loutItem.getChildCount() == 2;
            }
        });
        return page;
    }

    /** Waits until the company detail shows the company's name. */
    private static void named(final Activity detail, final String name) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return text(detail, R.id.builder_name).equals(name);
            }
        });
    }

    /** Picks 洪山区 (the 4th of the city's districts) in the page's SearchArea; waits for its one company. */
    private void pickDistrict(Fragment page, BaseListFragment<?> companies) throws Exception {
        page.getView().findViewById(R.id.ibtn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment search = page.getChildFragmentManager().findFragmentByTag("search_area");
        ListView districtRows = TestBackend.loaded((BaseListFragment<?>) search.getChildFragmentManager()
                .findFragmentById(R.id.search_area_list), 4).getListView();
        districtRows.performItemClick(null, districtRows.getHeaderViewsCount() + 3, 3);
        TestBackend.loaded(companies, 1);
        assertEquals("420111", server.last("GetZhuangXiuGongShiShowList").get("DiQuID"));
    }

    /** GetJiaZhengModel gives the floors; 月嫂 opens its detail, whose rules page and 报备 (type 18) follow. */
    @Test
    public void housekeepingFloorsOpenATypeAndItsReport() throws Exception {
        Housekeeping page = floors("家政");
        View floor = page.loutItem.getChildAt(1);
        assertEquals("2F 母婴护理", ((TextView) floor.findViewById(R.id.tv_title_children)).getText().toString());
        GridView grid = (GridView) floor.findViewById(R.id.grid_customer);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.name).performClick();
        Intent detailIntent = started(page, Housekeeping2Detail.class);
        assertEquals(18, detailIntent.getIntExtra("type", 0));

        Housekeeping2Detail detail = Robolectric.buildActivity(Housekeeping2Detail.class, detailIntent).setup().get();
        assertEquals("500元/单", text(detail, R.id.yongjin));
        assertEquals("咨询家政顾问 吴倩 13900000031", text(detail, R.id.worker_info));
        detail.findViewById(R.id.parameter_builder).performClick();
        assertEquals("产妇及新生儿护理", started(detail, XieYi.class).getStringExtra("message_show"));
        tap(detail.findViewById(R.id.baobei_user));
        Intent report = started(detail, RevengeUser.class);
        assertEquals("2", report.getStringExtra("baobeiId"));
        assertEquals(18, report.getIntExtra("type", 0));
    }

    /** Housekeeping as 金融 (nothing starts it so): GetJinRongModel gives the floors; 装修贷款 opens its detail, whose 报备 is type 20. */
    @Test
    public void financeFloorsOpenATypeAndItsReport() throws Exception {
        Housekeeping page = floors("金融");
        View floor = page.loutItem.getChildAt(1);
        assertEquals("2F 消费贷款", ((TextView) floor.findViewById(R.id.tv_title_children)).getText().toString());
        GridView grid = (GridView) floor.findViewById(R.id.grid_customer);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.name).performClick();
        Intent detailIntent = started(page, Housekeeping2Detail.class);
        assertEquals(20, detailIntent.getIntExtra("type", 0));

        Housekeeping2Detail detail = Robolectric.buildActivity(Housekeeping2Detail.class, detailIntent).setup().get();
        assertEquals("咨询金融顾问 郑航 13900000051", text(detail, R.id.worker_info));
        detail.findViewById(R.id.baobei_user).performClick();
        Intent report = started(detail, RevengeUser.class);
        assertEquals("2", report.getStringExtra("baobeiId"));
        assertEquals(20, report.getIntExtra("type", 0));
    }

    /** 家政 companies filtered by district and service type through FilterSelectActivity; a company's 报备 (type 14) adds its count on return. */
    @Test
    public void housekeepingCompaniesFilterAndReport() throws Exception {
        SvcActivityList list = Robolectric.buildActivity(SvcActivityList.class, open(SvcActivityList.class, "家政")).setup().get();
        TestBackend.loaded(list.listFragment, 2);
        list.findViewById(R.id.ibtn_search).performClick();
        ShadowActivity.IntentForResult filterIntent = shadowOf(list).getNextStartedActivityForResult();
        FilterSelectActivity filter = Robolectric.buildActivity(FilterSelectActivity.class, filterIntent.intent).setup().get();
        LinearLayout areas = (LinearLayout) filter.findViewById(R.id.select_area_list);
        LinearLayout types = (LinearLayout) filter.findViewById(R.id.select_type_list);
        assertEquals("江岸区", ((TextView) areas.getChildAt(2).findViewById(R.id.wenti)).getText().toString());
        areas.getChildAt(2).findViewById(R.id.wenti).performClick();
        assertEquals("月嫂", ((TextView) types.getChildAt(4).findViewById(R.id.wenti)).getText().toString());
        types.getChildAt(4).findViewById(R.id.wenti).performClick();
        filter.findViewById(R.id.btn_sure).performClick();
        shadowOf(list).receiveResult(filterIntent.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        TestBackend.loaded(list.listFragment, 1);
        assertEquals("420102", server.last("GetJiaZhengGongShiShowList").get("DiQuID"));
        assertEquals("2", server.last("GetJiaZhengGongShiShowList").get("JiaZhengTypeID"));
        assertEquals("安心月嫂", list.listFragment.getItem(0).getName());
        assertEquals("服务类型：月嫂", ((TextView) ReflectionHelpers.getField(list.listFragment, "typeView")).getText().toString());
        ListView rows = list.listFragment.getListView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent detailIntent = started(list, HousekeepingDetail.class);
        assertEquals(14, detailIntent.getIntExtra("type", 0));

        HousekeepingDetail detail = Robolectric.buildActivity(HousekeepingDetail.class, detailIntent).setup().get();
        named(detail, "安心月嫂");
        assertEquals("区域：江岸区", text(detail, R.id.price));
        assertEquals("0", text(detail, R.id.minekhNumber));
        detail.findViewById(R.id.baobei_user).performClick();
        Intent report = started(detail, RevengeUser.class);
        assertEquals(14, report.getIntExtra("type", 0));
        shadowOf(detail).receiveResult(report, Activity.RESULT_OK, new Intent().putExtra("count", 2));
        assertEquals("2", text(detail, R.id.minekhNumber));
    }

    /** 金融 companies (SvcActivityList as 金融, which nothing starts): a company opens its detail as type 16, whose 报备 is type 16. */
    @Test
    public void financeCompaniesOpenTheirDetail() throws Exception {
        final SvcActivityList list = Robolectric.buildActivity(SvcActivityList.class, open(SvcActivityList.class, "金融")).setup().get();
        TestBackend.loaded(list.listFragment, 2);
        ListView rows = list.listFragment.getListView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent detailIntent = started(list, HousekeepingDetail.class);
        assertEquals(16, detailIntent.getIntExtra("type", 0));
        HousekeepingDetail detail = Robolectric.buildActivity(HousekeepingDetail.class, detailIntent).setup().get();
        named(detail, "光谷金融服务");
        assertEquals("金融公司详情", text(detail, R.id.toolbark_title_detail));
        detail.findViewById(R.id.baobei_user).performClick();
        assertEquals(16, started(detail, RevengeUser.class).getIntExtra("type", 0));
    }

    /**
     * 装修: companies by district through SearchArea; a company's profile (公司简介), stores (a store's map page shows it),
     * 我的客户 (its count and list: 赵强, reported to it in the seed) and 报备 (type 12).
     */
    @Test
    public void decorationCompaniesByDistrictOpenTheirDetail() throws Exception {
        SingleFragmentActivity screen = Robolectric.buildActivity(SingleFragmentActivity.class,
                open(SingleFragmentActivity.class, "装修")).setup().get();
        final Fragment renovate = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        BaseListFragment<?> companies = (BaseListFragment<?>) renovate.getChildFragmentManager().findFragmentById(R.id.content_frame);
        TestBackend.loaded(companies, 2);
        pickDistrict(renovate, companies);
        assertEquals("420100", server.last("GetZhuangXiuGongShiShaiXuanListForDiQu").get("CityID"));
        ListView rows = companies.getListView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent detailIntent = started(screen, RenovateDetail.class);

        RenovateDetail detail = Robolectric.buildActivity(RenovateDetail.class, detailIntent).setup().get();
        named(detail, "匠心装饰");
        detail.findViewById(R.id.parameter_builder).performClick();
        DynamicDetail profile = Robolectric.buildActivity(DynamicDetail.class, started(detail, DynamicDetail.class)).setup().get();
        assertEquals("公司简介", text(profile, R.id.toolbar_title));
        assertEquals("\u3000\u3000专注家装十五年", text(profile, R.id.zhuti));
        assertEquals(2, ((LinearLayout) profile.findViewById(R.id.add_images)).getChildCount());
        assertEquals("1", text(detail, R.id.minekhNumber));
        tap(detail.findViewById(R.id.ibtn_search));
        final MineCustomer mine = Robolectric.buildActivity(MineCustomer.class, started(detail, MineCustomer.class)).setup().get();
        BaseListFragment<?> customers = TestBackend.loaded((BaseListFragment<?>) mine.getSupportFragmentManager().findFragmentById(R.id.content_frame), 1);
        assertEquals("1", server.last("GetKeHuShowList").get("LouPanID"));
        assertEquals("赵强", ((KehuItem) customers.getItems().get(0)).UserName);
        tap(detail.findViewById(R.id.lout_address));
        final SellingPoint stores = Robolectric.buildActivity(SellingPoint.class, started(detail, SellingPoint.class)).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return ((LinearLayout) stores.findViewById(R.id.content_frame)).getChildCount() == 2;
            }
        });
        ((LinearLayout) stores.findViewById(R.id.content_frame)).getChildAt(0).findViewById(R.id.lout_address).performClick();
        Intent storeMap = started(stores, MapWebview.class);
        assertEquals("匠心装饰洪山店", storeMap.getStringExtra("title"));
        assertEquals(server.root() + "ZhuangXiuGongShiMenDianMap?ID=2", storeMap.getStringExtra("url"));
        tap(detail.findViewById(R.id.baobei_user));
        Intent report = started(detail, RevengeUser.class);
        assertEquals(12, report.getIntExtra("type", 0));
        assertEquals("1", report.getStringExtra("baobeiId"));
    }

    /**
     * Every seeded company (家政 and 金融 in HousekeepingDetail, 装修 in RenovateDetail), opened with the extras its list
     * row hands on, shows its counts, and it, its 推荐规则 and its 佣金 show no "null".
     */
    @Test
    public void everySeededCompanyFillsItsDetail() throws Exception {
        for (JsonObject company : server.store().list("companies")) {
            String kind = Store.text(company, "Kind"), name = Store.text(company, "Name");
            Class<? extends Activity> screen = kind.equals("ZhuangXiu") ? RenovateDetail.class : HousekeepingDetail.class;
            Intent open = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", Store.text(company, "ID"))
                    .putExtra("jiangli", Store.text(company, "JiangLi")).putExtra("zhouqi", Store.text(company, "YongJinZhangQi"));
            if (!kind.equals("ZhuangXiu")) {
                open.putExtra("type", kind.equals("JinRong") ? 16 : 14);
            }
            Activity detail = Robolectric.buildActivity(screen, open).setup().get();
            named(detail, name);
            assertFalse(name, text(detail, R.id.hzNumber).equals("0") || text(detail, R.id.khNumber).equals("0"));
            tap(detail.findViewById(R.id.lout_tuijian));
            Activity rules = Robolectric.buildActivity(BuilderCommission.class, started(detail, BuilderCommission.class)).setup().get();
            tap(detail.findViewById(R.id.commission));
            Activity commission = Robolectric.buildActivity(SellingPoint.class, started(detail, SellingPoint.class)).setup().get();
            for (Activity shown : new Activity[]{detail, rules, commission}) {
                String texts = shownTexts(shown).toString();
                assertFalse(name + ": " + texts, texts.contains("null"));
            }
        }
    }

    /** AreaSelectedFragment (a copy of the 装修 page that nothing adds), added to a screen: its district filter narrows the companies. */
    @Test
    public void areaSelectedFragmentNarrowsCompaniesByDistrict() throws Exception {
        MyActivity host = Robolectric.buildActivity(MyActivity.class).setup().get();
        AreaSelectedFragment page = new AreaSelectedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RenovateFragment2 companies = (RenovateFragment2) page.getChildFragmentManager().findFragmentById(R.id.content_frame);
        TestBackend.loaded(companies, 2);
        assertEquals("装修", ((TextView) page.getView().findViewById(R.id.toolbar_title)).getText().toString());
        pickDistrict(page, companies);
        assertEquals("洪山区", companies.areaName.getText().toString());
    }

    /** 金融: GetJinRongList sections and their icon grids; 房贷利率查询 opens the loan list (ParentID 6), a loan its detail and 报备 (type 23). */
    @Test
    public void financeSectionsLoanListAndProductReport() throws Exception {
        final IndexActivity index = Robolectric.buildActivity(IndexActivity.class, open(IndexActivity.class, "金融")).setup().get();
        final LinearLayout sections = (LinearLayout) index.findViewById(R.id.lout_item);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return sections.getChildCount() == 2 && ((GridView) sections.getChildAt(1).findViewById(R.id.grid_customer)).getAdapter() != null;
            }
        });
        GridView tools = (GridView) sections.getChildAt(1).findViewById(R.id.grid_customer);
        assertEquals("2F 金融工具", ((TextView) sections.getChildAt(1).findViewById(R.id.tv_title_children)).getText().toString());
        tools.getAdapter().getView(0, null, tools).findViewById(R.id.iv_item).performClick();
        Intent loansIntent = started(index, TourActivity.class);

        final TourActivity loans = Robolectric.buildActivity(TourActivity.class, loansIntent).setup().get();
        final BaseListFragment<?> list = (BaseListFragment<?>) loans.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TestBackend.loaded(list, 2);
        assertEquals("6", server.last("GetJinRongList").get("ParentID"));
        assertEquals("房贷利率查询", text(loans, R.id.toolbar_title));
        ListView rows = list.getListView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started(loans, DetailActivity.class)).setup().get();
        assertEquals("商业贷款", text(detail, R.id.tv_name));
        assertEquals("4.9%", text(detail, R.id.tv_name_lilv));
        assertEquals("月收入为月供两倍以上", text(detail, R.id.et_content));
        detail.findViewById(R.id.tv_baobei).performClick();
        Intent report = started(detail, RevengeUser.class);
        assertEquals("61", report.getStringExtra("baobeiId"));
        assertEquals(23, report.getIntExtra("type", 0));
    }
}
