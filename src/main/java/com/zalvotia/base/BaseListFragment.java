/*
 * Abstract list screen that fills a ListView through an adapter and pages data in from an HTTP
 * request. onActivityCreated runs the subclass's loadData, builds the adapter and listeners, then
 * either shows items given earlier through setItems or starts loading the first page. loadPage
 * sends the page number under pageKey and hands the response to the adapter. Every way a load can
 * end leads to updateViewState, which stops the refresh spinner, drops the footer spinner once a
 * page comes back short, and switches between list and empty view. Scrolling near the end and
 * pull-to-refresh both call loadPage.
 */
package com.zalvotia.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvotia.conf.AppConfig;
import com.zalvotia.util.AppResources;
import com.zalvotia.util.DialogHelper;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.ViewHelper;

import java.util.List;

public abstract class BaseListFragment<T extends BaseBean> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    protected ListView listView;
    protected TextView emptyView;
    protected ProgressBar footerProgress;

    protected BaseArrayAdapter<T> adapter;
    protected Class<?> itemClass;

    /**
     * Page last requested; onScrollStateChanged increments it to ask for the next one.
     */
    protected int currentPage;
    protected String pageKey = "page";
    /**
     * Number of the first page. A load of this page resets the adapter's loading flag and footer,
     * while other pages are skipped when a load is running.
     */
    protected int firstPage = 0;
    /**
     * Request reused for every page; when null, loadPage only updates the view state.
     * onActivityCreated reads it right after loadData, so it must be set by then to start the
     * first load.
     */
    protected HttpRequest dataLoader;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * ListView position of the last row on screen, header and footer rows included, kept by
     * onScroll for the near-end check.
     */
    private int lastVisibleItem;
    /**
     * Items supplied through setItems; they are read only in onActivityCreated, so they must be
     * given before then to be shown.
     */
    private List<T> pendingItems;
    protected boolean autoLoad;

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(AppResources.layout.base_list_fragment, container, false);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(AppResources.id.swiperefresh);
        listView = (ListView) root.findViewById(AppResources.id.listview);
        emptyView = (TextView) root.findViewById(AppResources.id.empty);
        listView.setBackgroundResource(AppResources.color.white);
        return root;
    }

    public abstract View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void loadData();

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData runs first so the subclass can set itemClass, dataLoader and similar fields
        // before they are read below.
        loadData();
        footerProgress = new ProgressBar(getActivity());
        // The footer is added before setAdapter because ListView on older platform versions
        // accepts footer views only before an adapter is set.
        getListView().addFooterView(footerProgress);
        adapter = new ItemAdapter(itemClass);
        adapter.setFirstPage(firstPage);
        adapter.setEmptyListener(new BaseArrayAdapter.OnEmptyListener() {

            @Override
            public void onEmpty() {
                // When the adapter reports that it is empty, the loading spinner row is taken out.
                getListView().removeFooterView(footerProgress);
            }
        });
        getListView().setAdapter(adapter);
        getListView().setOnScrollListener(this);
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Click positions count header rows, so they are subtracted; the bounds check then
                // rejects the footer row, e.g. with no headers and 5 items a footer tap gives pos
                // 5 and is ignored.
                pos -= getListView().getHeaderViewsCount();
                if (pos < 0 || pos >= getItems().size()) {
                    return;
                }
                BaseListFragment.this.onItemClick(pos);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Items given through setItems take precedence, and no request is sent.
        if (pendingItems != null && pendingItems.size() != 0) {
            adapter.setItems(pendingItems);
            updateViewState();
        } else {
            if (dataLoader != null) {
                loadPage(firstPage);
            }
            if (autoLoad) {
                loadPage(firstPage);
            }
            // The spinner stays on until updateViewState runs at the end of a load.
            refreshLayout.setRefreshing(true);
        }
    }

    public abstract void onItemClick(int pos);

    class ItemAdapter extends BaseArrayAdapter<T> {

        public ItemAdapter(Class<?> cls) {
            super(cls);
        }

        @Override
        public View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return BaseListFragment.this.createItemView(inflater, parent, viewType);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public BaseArrayAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Requests one page; the page number is recorded in currentPage even when the request is then
     * skipped.
     */
    public void loadPage(final int page) {
        currentPage = page;
        // A later page is not requested while another load is still running.
        if (page != firstPage && adapter.isLoading()) {
            return;
        }
        // A first-page request, as from pull-to-refresh, is never blocked: it clears the loading
        // flag instead.
        if (page == firstPage && adapter.isLoading()) {
            adapter.setLoading(false);
            // The footer is replaced so exactly one footer row is present again, even after
            // onEmpty or updateViewState removed it.
            getListView().removeFooterView(footerProgress);
            footerProgress = new ProgressBar(getActivity());
            getListView().addFooterView(footerProgress);
        }
        if (dataLoader == null) {
            updateViewState();
            return;
        }
        // The page number goes out as a request parameter named by pageKey, which is "page" unless
        // a subclass changes it.
        dataLoader.putParam(pageKey, page);
        // Timeouts and connection failures show a toast and then update the view so the spinners
        // stop.
        dataLoader.setStatusListener(new HttpRequest.StatusListener() {

            @Override
            public void onTimeout() {
                DialogHelper.getInstance().showToast(getActivity(), "网络链接超时");
                updateViewState();
            }

            @Override
            public void onConnectFail() {
                DialogHelper.getInstance().showToast(getActivity(), "网络连接错误");
                updateViewState();
            }
        });
        dataLoader.execute("", new HttpRequest.Callback() {

            @Override
            public void onSuccess(String result) {
                // page is the value captured by this call, so a late response is stored under the
                // page it asked for even if currentPage has moved on.
                adapter.setPageData(page, parseResponse(result));
                updateViewState();
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                updateViewState();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public String parseResponse(String result) {
        return result;
    }

    protected void updateViewState() {
        // A count below the page size means the last page has arrived, so the footer spinner goes;
        // e.g. with page size 20, 13 items remove it and 20 keep it. The visibility and null
        // checks skip this while the fragment is not shown.
        if (adapter.getCount() < AppConfig.getInstance().getPageSize() && isVisible() && getListView() != null
                && footerProgress != null) {
            getListView().removeFooterView(footerProgress);
        }
        refreshLayout.setRefreshing(false);
        // The empty view replaces the list when the adapter holds nothing.
        if (getAdapter().getCount() == 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        loadPage(firstPage);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Paging is checked only once scrolling has stopped.
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        // Loading starts when the last visible row is within ceil(pageSize/3) rows of the end.
        // With page size 20 that margin is 7, so with 20 rows, row 12 returns here (12+7 < 20) and
        // row 13 goes on.
        if (lastVisibleItem + Math.ceil(AppConfig.getInstance().getPageSize() / 3f) < adapter.getCount()) {
            return;
        }
        if (!adapter.isLoading()) {
            // The next page is requested only when the count exceeds (currentPage−1)×pageSize;
            // e.g. with currentPage 2 and page size 20 it needs more than 20 items.
            if (adapter.getCount() > (currentPage - 1) * AppConfig.getInstance().getPageSize()) {
                loadPage(++currentPage);
            }
        } else {
            getListView().removeFooterView(footerProgress);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index of the last row on screen; e.g. first row 10 with 8 rows visible gives 17.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void showToast(String msg) {
        DialogHelper.getInstance().showToast(getActivity(), msg);
    }

    public void setItem(int index, T item) {
        // Delegates to the adapter's addItem, so it needs onActivityCreated to have created the
        // adapter.
        adapter.addItem(index, item);
    }

    public void setItems(List<T> items) {
        pendingItems = items;
    }

    public T getItem(int index) {
        return adapter.getItem(index);
    }

    public <V extends View> V findCachedView(View view, int id) {
        return ViewHelper.findCachedView(view, id);
    }

    public List<T> getItems() {
        // Null until onActivityCreated creates the adapter.
        return adapter == null ? null : adapter.getItems();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Each activity started from this fragment slides in from the right while this one slides
        // out to the left.
        getActivity().overridePendingTransition(AppResources.anim.slide_in_right, AppResources.anim.slide_out_left);
    }
}
