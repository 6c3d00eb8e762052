// The 楼盘 tab: the building list by type, sale/rent, area and name, its pages and its banner.
package com.aldatra.newhome.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.activity.fm.SingleFragmentActivity;
import com.aldatra.newhome.controller.fragment.BuilderFragment3;
import com.aldatra.newhome.controller.item.BuilderItem;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;
import com.zalvotia.base.ImagePagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuilderFragmentTest extends LoggedIn {

    private MainActivity main;
    private BuilderFragment tab;

    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = LoggedIn.page(main, BuilderFragment.class);
        shown(-1);
    }

    private BuilderFragment3 list() {
        return (BuilderFragment3) tab.getChildFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits until the list shows count buildings (-1: some) and returns their names. */
    private List<String> shown(final int count) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                List<BuilderItem> items = list() == null ? null : list().getItems();
                return items != null && (count < 0 ? !items.isEmpty() : items.size() == count);
            }
        });
        List<String> names = new ArrayList<String>();
        for (BuilderItem item : list().getItems()) {
            names.add(item.Name);
        }
        return names;
    }

    private View header() {
        ListView listView = list().getListView();
        return listView.getAdapter().getView(0, null, listView);
    }

    private void pickType(int position) {
        tab.getView().findViewById(R.id.btn_operate).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(R.id.menu_listview);
        shadowOf(items).performItemClick(position);
    }

    @Test
    public void listShowsTheCityBuildingsOfTheChosenType() throws Exception {
        open();
        assertEquals("[光谷壹号, 江滩花园]", shown(2).toString());
        Request sent = server.last("GetLouPanShowListForDiQuID");
        assertEquals("1", sent.get("Type"));
        assertEquals("15", sent.get("Rows"));
        assertEquals("1", sent.get("Page"));
        pickType(2);
        assertEquals("[光谷商业街]", shown(1).toString());
        assertEquals("3", server.last("GetLouPanShowListForDiQuID").get("Type"));
        assertEquals("商铺", ((TextView) tab.getView().findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void saleAndRentTabsFilterAndNothingFoundShowsTheEmptyText() throws Exception {
        open();
        pickType(3);
        assertEquals("[江岸写字楼]", shown(1).toString());
        header().findViewById(R.id.tv_sale).performClick();
        assertEquals("[]", shown(0).toString());
        assertEquals("1", server.last("GetLouPanShowListForDiQuID").get("ZhuType"));
        assertEquals(View.VISIBLE, list().getView().findViewById(R.id.empty).getVisibility());
        header().findViewById(R.id.tv_rent).performClick();
        assertEquals("[江岸写字楼]", shown(1).toString());
        assertEquals("2", server.last("GetLouPanShowListForDiQuID").get("ZhuType"));
    }

    /** The area button opens SearchArea over the city's districts (GetShaiXuanListForDiQu); a pick filters by DiQuID. */
    @Test
    public void areaPickedInSearchAreaFiltersTheList() throws Exception {
        open();
        header().findViewById(R.id.ibtn_sx).performClick();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return districts() != null && districts().getAdapter() != null && districts().getAdapter().getCount() == 4;
            }
        });
        assertEquals("420100", server.last("GetShaiXuanListForDiQu").get("CityID"));
        assertEquals("洪山区(3)", ((TextView) districts().getAdapter().getView(3, null, districts())).getText().toString());
        shadowOf(districts()).performItemClick(3);
        assertEquals("[光谷壹号]", shown(1).toString());
        assertEquals("420111", server.last("GetLouPanShowListForDiQuID").get("DiQuID"));
        assertEquals("洪山区", list().areaName.getText().toString());
    }

    private ListView districts() {
        Fragment dialog = list().getChildFragmentManager().findFragmentByTag("search_area");
        return dialog == null || dialog.getView() == null ? null
                : (ListView) dialog.getView().findViewById(R.id.search_area_list).findViewById(R.id.listview);
    }

    @Test
    public void nameSearchSendsTheTypedName() throws Exception {
        open();
        ((EditText) tab.getView().findViewById(R.id.search_content)).setText("江滩");
        tab.getView().findViewById(R.id.search_submit).performClick();
        assertEquals("[江滩花园]", shown(1).toString());
        assertEquals("江滩", server.last("GetLouPanShowListForDiQuID").get("Name"));
        tab.getView().findViewById(R.id.search_close).performClick();
        assertEquals(2, shown(2).size());
    }

    /** 15 rows a page; scrolling to the end of a full page asks for the next one. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        for (int i = 0; i < 16; i++) {
            JsonObject b = server.store().find("buildings", "ID", "2").deepCopy();
            b.remove("ID");
            b.addProperty("Name", "新楼盘" + i);
            server.store().add("buildings", b);
        }
        open();
        assertEquals(15, shown(15).size());
        ListView listView = list().getListView();
        listView.setSelection(listView.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list().onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("新楼盘15", shown(18).get(17));
        assertEquals("2", server.last("GetLouPanShowListForDiQuID").get("Page"));
    }

    /** The banner is fetched once per city (GetLunBoTuPian), then read from the cache; a tap opens the news page. */
    @Test
    public void bannerComesFromTheServerOnceAndThenFromTheCache() throws Exception {
        open();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return banner() != null && banner().getView() != null && server.last("banner_wh2.jpg") != null;
            }
        });
        assertEquals("420100", server.last("GetLunBoTuPian").get("CityID"));
        tab.getView().findViewById(R.id.search_submit).performClick();
        shown(2);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return banner() != null && banner().getView() != null;
            }
        });
        assertEquals(1, TestBackend.count(server, "GetLunBoTuPian"));
        for (Fragment page : banner().getChildFragmentManager().getFragments()) {
            if (page instanceof ImagePagerFragment.ImageItemFragment && page.getView() != null) {
                page.getView().performClick();
                break;
            }
        }
        Intent news = started(main, SingleFragmentActivity.class);
        assertEquals("动态", news.getStringExtra("name"));
    }

    private ImagePagerFragment banner() {
        return (ImagePagerFragment) list().getChildFragmentManager().findFragmentById(R.id.top_images);
    }
}
