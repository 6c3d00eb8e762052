// My second-hand listings: published ones by state tab with 下架/上架 (查看 on one: CustomerOrderTest), and the ones I reported customers for.
package com.aldatra.newhome.activity.builder2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.testing.LoggedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.aldatra.newhome.activity.builder2.AddOldBuilderTest.list;
import static com.aldatra.newhome.activity.builder2.AddOldBuilderTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldHouseMyReleaseTest extends LoggedIn {

    private static View row(OldHouseMyRelease screen) {
        ListView rows = list(screen).getListView();
        return rows.getAdapter().getView(0, null, rows);
    }

    @Test
    public void takingDownMovesAListingToTheOffTabAndPuttingItUpBringsItBack() throws Exception {
        OldHouseMyRelease screen = AddOldBuilderTest.myListings().get();
        assertEquals("[光谷三室]", shown(screen, 1).toString());
        tap(row(screen).findViewById(R.id.tv_down));
        assertEquals(0, shown(screen, 0).size());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.last("OldFangXiaJia").get("ID"));

        RadioGroup tabs = (RadioGroup) screen.findViewById(R.id.rg_type);
        tap(tabs.getChildAt(2));
        assertEquals("[光谷三室]", shown(screen, 1).toString());
        assertEquals("3", server.last("GetOldFangShowList").get("State"));
        TextView up = (TextView) row(screen).findViewById(R.id.tv_down);
        assertEquals("上架", up.getText().toString());
        tap(up);
        assertEquals(0, shown(screen, 0).size());
        tap(screen.findViewById(R.id.btn_current));
        assertEquals("[光谷三室]", shown(screen, 1).toString());
    }

    @Test
    public void reportedListingsShowTheListingsICameWithACustomerFor() throws Exception {
        OldHouseMyRelease screen = Robolectric.buildActivity(OldHouseMyRelease.class,
                new Intent().putExtra("type", 3).putExtra("title", "我报备的房源")).setup().get();
        assertEquals("[江滩两室]", shown(screen, 1).toString());
        assertEquals("3", server.last("GetOldFangShowList").get("Type"));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_option).getVisibility());
        TextView look = (TextView) row(screen).findViewById(R.id.tv_look);
        assertEquals("查看报备详情", look.getText().toString());
        tap(look);
        Bundle item = shadowOf(screen).getNextStartedActivity().getBundleExtra("item");
        assertEquals("1", item.getString("oldfangId"));
        assertEquals(3, item.getInt("type"));
    }
}
