package com.aldatra.newhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.zalvotia.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of text rows: offset blank rows above and below the items, 2 * offset + 1 rows shown, the
 * middle one selected. A change of selection reports a BaseNameBean whose ID is the row index
 * counted with the blank rows (the first item is "offset") and whose Name is the item.
 */
public class WheelView extends ScrollView {

    private final LinearLayout rows;
    private final int itemHeight;
    private List<String> items = new ArrayList<String>();
    private int offset = 1;
    private int selectedIndex;
    private Callback listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<String>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        rows.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            rows.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        scrollTo(0, 0);
        select(offset);
    }

    public void setOnWheelViewListener(Callback listener) {
        this.listener = listener;
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == index ? 0xff333333 : 0xffbbbbbb);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.min(Math.round((float) t / itemHeight) + offset, items.size() - offset - 1);
        if (index != selectedIndex && index >= offset) {
            select(index);
            if (listener != null) {
                listener.onComplete(new BaseNameBean(String.valueOf(index), items.get(index)));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            smoothScrollTo(0, (selectedIndex - offset) * itemHeight);
        }
        return handled;
    }
}
