package com.aldatra.newhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.aldatra.newhome.controller.ActionListener;

/**
 * ScrollView that reports a pull down at the top (more than 60 dp) through onPullDown and reaching
 * the end of its content while scrolling down through onReachBottom.
 */
public class DefineScrollView extends ScrollView {

    private ActionListener listener;
    private float downY;
    private boolean atBottom;

    public DefineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDataCallbackListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && getScrollY() == 0
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            listener.onPullDown();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        boolean bottom = child != null && t + getHeight() >= child.getHeight();
        if (bottom && !atBottom && t > oldt && listener != null) {
            listener.onReachBottom();
        }
        atBottom = bottom;
    }
}
