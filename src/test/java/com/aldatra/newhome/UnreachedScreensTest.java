// Screens nothing in the app starts, started the way their own code expects.
package com.aldatra.newhome;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldatra.newhome.activity.customer.AddKehu;
import com.aldatra.newhome.activity.server.huodong.ChallengeCupDetail;
import com.aldatra.newhome.controller.item.bean.ChallangeCupItem;
import com.aldatra.newhome.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** 修改绑定门店, 添加客户 and the event detail stub show their layouts under their titles. */
    @Test
    public void formScreensShowTheirTitles() {
        assertEquals("修改绑定门店", title(Robolectric.buildActivity(UpdateStore.class).setup().get()));
        assertEquals("添加客户", title(Robolectric.buildActivity(AddKehu.class).setup().get()));
        ChallengeCupDetail detail = Robolectric.buildActivity(ChallengeCupDetail.class,
                new Intent().putExtra("item", new ChallangeCupItem())).setup().get();
        assertEquals("活动详情", title(detail));
        assertEquals(R.drawable.sx, shadowOf(((ImageButton) detail.findViewById(R.id.ibtn_search)).getDrawable())
                .getCreatedFromResId());
    }

    /** The drag grid demo: 15 items; a long press and a drag carries the first item to the cell let go on. */
    @Test
    public void dragGridMovesTheHeldItem() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        GridView grid = (GridView) screen.findViewById(R.id.dragGridView);
        assertEquals(15, grid.getAdapter().getCount());
        Object first = grid.getAdapter().getItem(0);
        assertEquals(R.drawable.lou, ((HashMap<?, ?>) first).get("item_image"));
        assertTrue(((String) ((HashMap<?, ?>) first).get("item_text")).endsWith(" 0"));

        View target = grid.getChildAt(2);
        float x = target.getLeft() + target.getWidth() / 2f;
        float y = target.getTop() + target.getHeight() / 2f;
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertSame(first, grid.getAdapter().getItem(2));
        assertTrue(((String) ((HashMap<?, ?>) grid.getAdapter().getItem(0)).get("item_text")).endsWith(" 1"));
    }
}
