// Stands in for the paging grid library's base adapter: the items a PagingGridView shows, page by page.
package com.paging.gridview;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PagingGridAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> items = new ArrayList<T>();

    public PagingGridAdapter(Context context) {
        this.context = context;
    }

    public void addMoreItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
