/*
 * Base for list adapters over BaseBean subclasses. It supplies the count, item lookup,
 * position-based IDs and the selection state plus highlight colour, and leaves getView to
 * subclasses.
 */
package com.aldatra.newhome.activity.fm;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.R;

import java.util.List;

public abstract class BaseListAdapter<T extends BaseBean> extends BaseAdapter {
    protected List<T> items;
    protected LayoutInflater inflater;
    private Context context;
    /**
     * Subclasses read this and selectedColor when binding rows; the position defaults to 0 and the
     * colour is the app's default green.
     */
    protected int selectedPosition;
    protected int selectedColor;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Keeps the caller's list by reference, so the list must not be null, and changes to it
        // show up once the adapter is notified.
        this.items = items;
        selectedColor = context.getResources().getColor(R.color.default_green);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
