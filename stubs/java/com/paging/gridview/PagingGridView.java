// Stands in for nicolasjafelle's PagingGridView: a GridView that asks for the next page when its end shows.
package com.paging.gridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.WrapperListAdapter;

import java.util.List;

public class PagingGridView extends GridView {

    public interface Pagingable {
        void onLoadMoreItems();
    }

    private boolean isLoading;
    private boolean hasMoreItems;
    private Pagingable pagingableListener;
    private LoadingAdapter loadingAdapter;

    public PagingGridView(Context context) {
        super(context);
        init();
    }

    public PagingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!isLoading && hasMoreItems && pagingableListener != null && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    setLoading(true);
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    public void setPagingableListener(Pagingable pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    /** The adapter is shown through a wrapper (getAdapter() is a WrapperListAdapter) that adds the loading cell. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        loadingAdapter = adapter == null ? null : new LoadingAdapter(adapter);
        super.setAdapter(loadingAdapter);
    }

    /** Ends a load: adds the new items to the wrapped PagingGridAdapter and says whether more may follow. */
    @SuppressWarnings("unchecked")
    public void onFinishLoading(boolean hasMoreItems, List newItems) {
        this.hasMoreItems = hasMoreItems;
        setLoading(false);
        if (newItems != null) {
            ((PagingGridAdapter) loadingAdapter.getWrappedAdapter()).addMoreItems(newItems);
        }
    }

    private void setLoading(boolean loading) {
        isLoading = loading;
        if (loadingAdapter != null) {
            loadingAdapter.notifyDataSetChanged();
        }
    }

    private final class LoadingAdapter extends BaseAdapter implements WrapperListAdapter {

        private final ListAdapter wrapped;

        LoadingAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
            wrapped.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return wrapped;
        }

        @Override
        public int getCount() {
            return wrapped.getCount() + (isLoading ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position < wrapped.getCount() ? wrapped.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < wrapped.getCount() ? wrapped.getItemId(position) : -1;
        }

        @Override
        public int getViewTypeCount() {
            return wrapped.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < wrapped.getCount() ? wrapped.getItemViewType(position) : ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < wrapped.getCount() && wrapped.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position < wrapped.getCount() ? wrapped.getView(position, convertView, parent)
                    : new ProgressBar(parent.getContext());
        }
    }
}
