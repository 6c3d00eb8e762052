// The 客户 tab: the customer list from GetKeHuShowList, its search, paging and the row tap.
package com.aldatra.newhome.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.customer.CustomerDetail;
import com.aldatra.newhome.fragment.CustomerFragment;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerTabTest extends LoggedIn {

    /** The tab lists the agent's customers 7 a page, loads the next page on scroll, searches by name and opens a row. */
    @Test
    public void tabListsSearchesPagesAndOpensACustomer() throws Exception {
        for (int i = 0; i < 6; i++) {
            JsonObject customer = new JsonObject();
            customer.addProperty("UserID", 1);
            customer.addProperty("UserName", "客户" + i);
            customer.addProperty("DianHua", "1370000000" + i);
            customer.addProperty("HongDian", i == 5);
            server.store().add("customers", customer);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mainTablayout.getTabAt(3).select();
        CustomerFragment tab = page(main, CustomerFragment.class);
        TestBackend.loaded(tab.listFragment, 7);
        assertEquals("1", server.last("GetKeHuShowList").get("Page"));
        assertEquals("7", server.last("GetKeHuShowList").get("Rows"));
        ListView listView = tab.listFragment.getListView();
        tab.listFragment.onScroll(listView, 0, 8, 8);
        tab.listFragment.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.loaded(tab.listFragment, 9);
        assertEquals("2", server.last("GetKeHuShowList").get("Page"));
        View last = listView.getAdapter().getView(8, null, listView);
        assertEquals(View.VISIBLE, last.findViewById(R.id.image_hongdian).getVisibility());

        ((EditText) tab.getView().findViewById(R.id.search_content)).setText("钱");
        tab.getView().findViewById(R.id.search).performClick();
        TestBackend.loaded(tab.listFragment, 1);
        assertEquals("钱芳", tab.listFragment.getItems().get(0).UserName);

        shadowOf(tab.listFragment.getListView()).performItemClick(0);
        assertEquals(2, started(main, CustomerDetail.class).getIntExtra("kehuid", 0));
    }
}
