// Navigation: the map page's 导航 opens the car navigation stand-in, which shows the destination it was given.
package com.aldatra.newhome.amap;

import android.content.Intent;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.activity.other.MapWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomCarActivityTest {

    @Test
    public void mapPageNavigationShowsDestination() {
        Intent map = new Intent().putExtra("title", "江城花园").putExtra("url", ApiConfig.MAP_URL + "?LouPanID=2")
                .putExtra("lat", 30.59).putExtra("lng", 114.31);
        MapWebview page = Robolectric.buildActivity(MapWebview.class, map).setup().get();
        page.findViewById(R.id.btn_navi).performClick();

        Intent navigation = shadowOf(page).getNextStartedActivity();
        assertEquals(CustomCarActivity.class.getName(), navigation.getComponent().getClassName());
        CustomCarActivity screen = Robolectric.buildActivity(CustomCarActivity.class, navigation).setup().get();
        assertEquals("目的地：30.59，114.31", ((TextView) screen.findViewById(R.id.tv_destination)).getText().toString());
        assertEquals("导航", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
