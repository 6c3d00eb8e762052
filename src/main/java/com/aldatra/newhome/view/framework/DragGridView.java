package com.aldatra.newhome.view.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GridView whose items are reordered by a long press and a drag: the pressed item follows the
 * finger from cell to cell (the adapter moves it and marks it selected) until it is let go.
 */
public class DragGridView extends GridView {

    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!(getAdapter() instanceof DragGridAdapter)) {
                    return false;
                }
                dragPosition = position;
                getParent().requestDisallowInterceptTouchEvent(true);
                ((DragGridAdapter) getAdapter()).setSelectedPosition(position);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        DragGridAdapter adapter = (DragGridAdapter) getAdapter();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION && position != dragPosition) {
                    adapter.moveItem(dragPosition, position);
                    dragPosition = position;
                    adapter.setSelectedPosition(position);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                adapter.setSelectedPosition(INVALID_POSITION);
                break;
        }
        return true;
    }
}
