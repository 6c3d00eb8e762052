// The 低价房 tab: the low-price houses of the city by type and area, name search, pages, the process remark and the filter.
package com.aldatra.newhome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.activity.fm.SingleFragmentActivity;
import com.aldatra.newhome.activity.other.MulitFilter;
import com.aldatra.newhome.controller.fragment.DispelDebtFragment2;
import com.aldatra.newhome.controller.fragment.HouseTypeFilterPage;
import com.aldatra.newhome.controller.item.DispelDebt;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DispelDebtFragmentTest extends LoggedIn {

    private MainActivity main;
    private DispelDebtFragment tab;

    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = LoggedIn.page(main, DispelDebtFragment.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = (TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.item_main_tab_title);
            if ("低价房".equals(title.getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
    }

    /** The screen a service entry opens for one kind (SingleFragmentActivity with its name). */
    private void openAlone(String name) {
        SingleFragmentActivity screen = Robolectric.buildActivity(SingleFragmentActivity.class,
                new Intent().putExtra("name", name)).setup().get();
        tab = (DispelDebtFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private DispelDebtFragment2 list() {
        return (DispelDebtFragment2) tab.getChildFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits until the list shows count houses and returns their names. */
    private List<String> shown(final int count) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                List<DispelDebt> items = list() == null || list().getAdapter() == null ? null : list().getItems();
                return items != null && items.size() == count;
            }
        });
        List<String> names = new ArrayList<String>();
        for (DispelDebt item : list().getItems()) {
            names.add(item.getLouPanName());
        }
        return names;
    }

    private String text(int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheCityHousesAndSearchesByName() throws Exception {
        open();
        assertEquals("[光谷东城, 江滩名苑, 武昌公寓, 光谷新城, 沙湖苑]", shown(5).toString());
        assertEquals("低价房", text(R.id.toolbar_title));
        Request sent = server.last("GetDiZhangFangShowListForDiQu");
        assertEquals("1", sent.get("Type"));
        assertEquals("5", sent.get("Rows"));
        assertEquals("0", sent.get("ZhuZhaiLeiBieID"));
        assertEquals(Store.text(server.store().find("texts", "Name", "LiuCheng4"), "Text"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("4", server.last("GetLiuChengRemark").get("Model"));
        ListView listView = list().getListView();
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("125.0万", ((TextView) row.findViewById(R.id.price)).getText().toString());
        assertEquals("150万", ((TextView) row.findViewById(R.id.tv_oldprice)).getText().toString());

        SearchView search = (SearchView) tab.getView().findViewById(R.id.search_view);
        search.setQuery("光谷", true);
        assertEquals("[光谷东城, 光谷新城]", shown(2).toString());
        assertEquals("光谷", server.last("GetDiZhangFangShowListForDiQu").get("ShouShuo"));
    }

    /** On its own screen 低价商业 asks for sale types 3 and 4; 低价房 pages by 5 as the list scrolls to its end. */
    @Test
    public void commercialKindAndPagesOnTheOwnScreen() throws Exception {
        openAlone("低价商业");
        assertEquals("[光谷商铺, 江岸写字间]", shown(2).toString());
        assertEquals("3,4", server.last("GetDiZhangFangShowListForDiQu").get("Type"));

        openAlone("低价房");
        shown(5);
        ListView listView = list().getListView();
        listView.setSelection(listView.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list().onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("江岸小区", shown(6).get(5));
        assertEquals("2", server.last("GetDiZhangFangShowListForDiQu").get("Page"));
    }

    /** Picks the option at index in each group (AREA, TYPE) of the filter screen the tab opened, and confirms. */
    private MulitFilter filter(Intent started, int area, int type) throws Exception {
        assertEquals(1001, started.getIntExtra("type", 0));
        MulitFilter filter = Robolectric.buildActivity(MulitFilter.class, started).setup().get();
        HouseTypeFilterPage page = (HouseTypeFilterPage) filter.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        int[] picks = {area, type};
        for (int g = 0; g < 2; g++) {
            ListView groups = page.getListView();
            GridView grid = (GridView) groups.getAdapter().getView(g, null, groups).findViewById(R.id.grid_customer);
            grid.getAdapter().getView(picks[g], null, grid).findViewById(R.id.name).performClick();
        }
        filter.findViewById(R.id.tv_operate).performClick();
        return filter;
    }

    /** 确定 on the filter hands area and type back to the tab on the main screen, which reloads with them; reopening shows the choice. */
    @Test
    public void filterChoiceReloadsTheTabOnTheMainScreen() throws Exception {
        open();
        shown(5);
        tab.getView().findViewById(R.id.search).performClick();
        Intent started = started(main, MulitFilter.class);
        MulitFilter filter = filter(started, 3, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        assertEquals("[光谷东城, 光谷新城]", shown(2).toString());
        Request sent = server.last("GetDiZhangFangShowListForDiQu");
        assertEquals("420111", sent.get("DiQuID"));
        assertEquals("1", sent.get("ZhuZhaiLeiBieID"));
        assertEquals("地区：洪山区", text(R.id.tv_diqu));
        assertEquals("类型：住宅", text(R.id.tv_leixing));

        tab.getView().findViewById(R.id.search).performClick();
        MulitFilter again = Robolectric.buildActivity(MulitFilter.class, started(main, MulitFilter.class)).setup().get();
        HouseTypeFilterPage page = (HouseTypeFilterPage) again.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(page.getItems().get(0).getList().get(3).isSelected);
        assertFalse(page.getItems().get(0).getList().get(0).isSelected);
    }
}
