// Orders of one second-hand listing: the listing header, the orders from GetOldFangOrdersList, dialling and the progress page.
package com.aldatra.newhome.activity.builder2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.fragment.CustomerOrderAdapter;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.aldatra.newhome.activity.builder2.AddOldBuilderTest.list;
import static com.aldatra.newhome.activity.builder2.AddOldBuilderTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerOrderTest extends LoggedIn {

    @Test
    public void ordersOfMyListingShowWithTheirAgentAndOpenTheProgress() throws Exception {
        OldHouseMyRelease mine = AddOldBuilderTest.myListings().get();
        shown(mine, 1);
        ListView listings = list(mine).getListView();
        tap(listings.getAdapter().getView(0, null, listings).findViewById(R.id.tv_look));
        Intent open = started(mine, CustomerOrder.class);
        assertEquals("2", open.getBundleExtra("item").getString("oldfangId"));
        assertEquals(2, open.getBundleExtra("item").getInt("type"));
        CustomerOrder screen = Robolectric.buildActivity(CustomerOrder.class, open).setup().get();
        assertEquals("[洪山区]  光谷三室", ((TextView) screen.findViewById(R.id.tvl_text1)).getText().toString());
        tap(screen.findViewById(R.id.iv_phone));
        assertEquals("tel:13800000001", shadowOf(screen).getNextStartedActivity().getData().toString());

        ListView rows = TestBackend.loaded(orders(screen), 1).getListView();
        assertEquals("2", server.last("GetOldFangOrdersList").get("Type"));
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("周敏 13900000004", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("李娜 13800000002", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        tap(row.findViewById(R.id.icbtn_call));
        assertEquals("tel:13800000002", shadowOf(screen).getNextStartedActivity().getData().toString());

        shadowOf(rows).performItemClick(0);
        Bundle item = started(screen, CustomerListRunning.class).getBundleExtra("item");
        assertEquals(102, item.getInt("runningId"));
        assertEquals(11061, item.getInt("type"));
        assertEquals("周敏-订单进度", item.getString("title"));
    }

    private static CustomerOrderAdapter orders(CustomerOrder screen) {
        return (CustomerOrderAdapter) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
