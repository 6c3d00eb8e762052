// Stands in for nicolasjafelle's PagingGridView: a GridView that asks for the next page when its end shows.
package com.paging.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.List;

public class PagingGridView extends GridView {

    public interface Pagingable {
        void onLoadMoreItems();
    }

    private boolean isLoading;
    private boolean hasMoreItems;
    private Pagingable pagingableListener;

    public PagingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!isLoading && hasMoreItems && pagingableListener != null && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    isLoading = true;
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    public void setPagingableListener(Pagingable pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    /** The adapter is shown through a wrapper: getAdapter() is a WrapperListAdapter. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new HeaderViewListAdapter(null, null, adapter));
    }

    /** Ends a load: adds the new items to the wrapped PagingGridAdapter and says whether more may follow. */
    @SuppressWarnings("unchecked")
    public void onFinishLoading(boolean hasMoreItems, List newItems) {
        this.hasMoreItems = hasMoreItems;
        isLoading = false;
        if (newItems != null) {
            ((PagingGridAdapter) ((WrapperListAdapter) getAdapter()).getWrappedAdapter()).addMoreItems(newItems);
        }
    }
}
