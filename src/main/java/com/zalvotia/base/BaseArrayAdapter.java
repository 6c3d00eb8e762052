/*
 * List adapter that keeps its rows in items and leaves each row view to the subclass's
 * createItemView. Pages arrive either as JSON array text, decoded with Gson into itemClass, or as
 * ready lists. A page number equal to firstPageIndex clears the list first. A page shorter than
 * the configured page size, or a null list, calls setLoading(true), which notifies the
 * OnEmptyListener.
 */
package com.zalvotia.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.zalvotia.conf.AppConfig;
import com.zalvotia.util.AppResources;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseArrayAdapter<T> extends BaseAdapter {
    protected DisplayImageOptions imageOptions;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    protected List<T> items = new ArrayList<>();
    private int firstPageIndex = 0;
    private boolean isLoading = false;
    private Class<?> itemClass;

    public BaseArrayAdapter() {
    }

    public BaseArrayAdapter(Class<?> itemClass) {
        this(itemClass, -1);
    }

    public BaseArrayAdapter(Class<?> itemClass, int defaultImgResource) {
        this.itemClass = itemClass;
        // -1 selects the app's default drawable; any other value of 0 or less leaves imageOptions
        // null.
        if (defaultImgResource == -1) defaultImgResource = AppResources.DrawableRes.default_image;
        if (defaultImgResource > 0) {
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImgResource)
                    .showImageForEmptyUri(defaultImgResource)
                    .showImageOnFail(defaultImgResource)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }

    }

    public void setFirstPage(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public void setPageData(int pageNo, String jsonArray) {
        // Clearing first makes the first page replace the list; other page numbers append to it.
        if (pageNo == firstPageIndex) clearItems();
        try {
            Gson gson = new Gson();
            JSONArray datas = new JSONArray(jsonArray);
            // Example: with page size 20, a page of 7 elements calls setLoading(true) before the 7
            // are added and the list is notified.
            if (datas.length() < AppConfig.getInstance().getPageSize())
                setLoading(true);
            for (int i = 0; i < datas.length(); i++) {
                // Each element is turned back into JSON text and decoded into itemClass, which
                // only the class-taking constructors set.
                T item = (T) gson.fromJson(datas.get(i).toString(), itemClass);
                items.add(item);
            }
            notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setItems(List<T> list) {
        // Keeps the caller's list itself, so later changes to it, or to getItems(), show in the
        // adapter once notified.
        items = list;
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void appendItems(List<T> list) {
        if (list == null) setLoading(true);
        else {
            if (list.size() < AppConfig.getInstance().getPageSize()) setLoading(true);
            items.addAll(list);
            notifyDataSetChanged();
        }

    }

    public List<T> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Covers a list set to null through setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not passed on, so createItemView builds a new row on every call.
        return createItemView(LayoutInflater.from(parent.getContext()), parent, position);

    }


    public abstract View createItemView(LayoutInflater inflater, ViewGroup parent, int position);

    /**
     * setPageData and appendItems call this with true on a short or null page. onEmpty fires on
     * every true call.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (isLoading && onEmptyListener != null)
            onEmptyListener.onEmpty();
    }

    public boolean isLoading() {
        return isLoading;
    }

    private OnEmptyListener onEmptyListener;

    public void setEmptyListener(OnEmptyListener listener) {
        this.onEmptyListener = listener;
    }

    public interface OnEmptyListener {
        void onEmpty();
    }
}
