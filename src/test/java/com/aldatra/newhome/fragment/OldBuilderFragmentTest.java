// The 二手房 tab: the on-sale listings, the MulitFilter filter and a row's house page with 报备.
package com.aldatra.newhome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.activity.builder2.WebBaoBei;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.activity.other.MulitFilter;
import com.aldatra.newhome.controller.item.bean.OldBuilderListItem;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldBuilderFragmentTest extends LoggedIn {

    private MainActivity main;
    private OldBuilderFragment tab;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = LoggedIn.page(main, OldBuilderFragment.class);
    }

    /** Waits until the list shows count listings and returns their names. */
    private List<String> shown(final int count) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return tab.listFragment != null && tab.listFragment.getItems() != null && tab.listFragment.getItems().size() == count
                        && tab.listFragment.getListView() != null;
            }
        });
        List<String> names = new ArrayList<String>();
        for (OldBuilderListItem item : tab.listFragment.getItems()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void marketListShowsListingsOnSaleAndARowOpensTheHousePageWithReport() throws Exception {
        assertEquals("[江滩两室, 光谷三室]", shown(2).toString());
        assertEquals("1", server.last("GetOldFangShowList").get("Type"));
        assertEquals("2", server.last("GetOldFangShowList").get("State"));
        ListView list = tab.listFragment.getListView();
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("【洪山区】", ((TextView) row.findViewById(R.id.builder_name)).getText().toString());
        assertEquals("3室2厅 2卫| 128.00㎡ | 8/18层| 东西", ((TextView) row.findViewById(R.id.zhouqi)).getText().toString());
        assertEquals("[学区房]", ((TextView) row.findViewById(R.id.daikan)).getText().toString());

        shadowOf(list).performItemClick(1);
        Intent page = started(main, MapWebview.class);
        assertEquals(server.root() + "Page/HouseDetail?ID=2", page.getStringExtra("url"));
        MapWebview web = Robolectric.buildActivity(MapWebview.class, page).setup().get();
        web.findViewById(R.id.btn_baobei).performClick();
        Intent report = started(web, WebBaoBei.class);
        assertEquals("2", report.getStringExtra("id"));
    }

    /** The filter page offers the city's districts and the server's price/area/room choices; the picks filter the list. */
    @Test
    public void filterPicksFromMulitFilterNarrowTheList() throws Exception {
        shown(2);
        tab.getView().findViewById(R.id.btn_option).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        final MulitFilter filter = Robolectric.buildActivity(MulitFilter.class, asked).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return filter.findViewById(R.id.tv_operate).getVisibility() == View.VISIBLE && filter.oldFangFilter.getListView() != null;
            }
        });
        pick(filter, 0, "洪山区");
        pick(filter, 1, "200万以上");
        filter.findViewById(R.id.tv_operate).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals("[光谷三室]", shown(1).toString());
        assertTrue(server.last("GetOldFangShowList").get("ShaiXuan").contains("\"DiQuID\":\"420111\""));
        TextView area = (TextView) tab.getView().findViewById(R.id.lout_header).findViewById(R.id.tv_name);
        assertEquals("区域：洪山区", area.getText().toString());
    }

    private static void pick(MulitFilter filter, int group, String name) {
        ListView groups = filter.oldFangFilter.getListView();
        GridView grid = (GridView) groups.getAdapter().getView(group, null, groups).findViewById(R.id.grid_customer);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView choice = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name);
            if (choice.getText().toString().equals(name)) {
                choice.performClick();
                return;
            }
        }
        fail("no choice " + name);
    }
}
