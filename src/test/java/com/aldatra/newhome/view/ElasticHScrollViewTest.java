// The elastic horizontal scroller (no layout uses it), as a layout would build it: one wide child.
package com.aldatra.newhome.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ElasticHScrollViewTest {

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 20, 0));
    }

    /** Pulled past its left edge the content follows the finger, and springs back when let go. */
    @Test
    public void pullPastEdgeStretchesAndSpringsBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ElasticHScrollView scroller = new ElasticHScrollView(host);
        View content = new View(host);
        content.setMinimumWidth(1000);
        scroller.addView(content, new FrameLayout.LayoutParams(1000, 100));
        scroller.onFinishInflate();
        host.setContentView(scroller, new FrameLayout.LayoutParams(300, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, content.getLeft());

        touch(scroller, MotionEvent.ACTION_DOWN, 100);
        touch(scroller, MotionEvent.ACTION_MOVE, 140);
        assertEquals(0, scroller.getScrollX());
        assertEquals(40, content.getLeft());
        assertTrue(scroller.hasOffset());

        touch(scroller, MotionEvent.ACTION_UP, 140);
        assertEquals(0, content.getLeft());
        assertFalse(scroller.hasOffset());
        assertNotNull(content.getAnimation());
    }
}
