// Stands in for trinea's AutoScrollViewPager: a support ViewPager that moves to the next page on a timer.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves to the next page (the first after the last) every interval until detached. */
    public void startAutoScroll() {
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scroll);
        super.onDetachedFromWindow();
    }
}
