/*
 * Base fragment that mirrors BaseActivity. Once the activity exists it builds image options from
 * defaultImage and a ViewHelper over its root view, and it opens activities with the same
 * right-to-left slide. Toast and alert calls are forwarded to the host, so the host must be a
 * BaseActivity. Extras travel under the key "item", either as a Serializable bean or as a Bundle.
 */
package com.zalvotia.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvotia.util.AppResources;
import com.zalvotia.util.ViewHelper;

public class BaseFragment extends Fragment {
    protected ViewHelper viewHelper;
    /**
     * 图片显示选项
     */
    protected DisplayImageOptions imageOptions;
    /**
     * 图片加载器
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Subclasses may change this before onActivityCreated; 0 or less leaves imageOptions null.
     */
    protected int defaultImage = AppResources.DrawableRes.default_image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (defaultImage > 0)
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImage)
                    .showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        // Wraps the view returned by onCreateView.
        viewHelper = new ViewHelper(getView());

    }

    /**
     * Casts the host to BaseActivity; a host of any other type throws ClassCastException.
     */
    protected void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    /**
     * 显示提示框
     *
     * @param msg
     */
    protected void showMessage(String msg) {
        ((BaseActivity) getActivity()).showMessage(msg);
    }

    protected void openActivity(Class<?> clss) {
        Intent intent = new Intent(getActivity(), clss);
        startActivity(intent);
    }

    /**
     * 打开另一个Activity
     *
     * @param clss   Class
     * @param extras BaseBean
     */
    protected void startActivityWithItem(Class<?> clss, BaseBean extras) {
        Intent intent = new Intent(getActivity(), clss);
        // Stored as a Serializable extra, so it is read back with getSerializableExtra("item").
        intent.putExtra("item", extras);
        startActivity(intent);
    }

    /**
     * 打开另一个Activity
     *
     * @param clss   Class
     * @param extras Bundle
     */
    protected void startPage(Class<?> clss, Bundle extras) {
        Intent intent = new Intent(getActivity(), clss);
        intent.putExtra("item", extras);
        startActivity(intent);
    }

    protected void openActivity(Class<?> clss, Bundle extras) {
        startPage(clss, extras);
    }

    public <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Fragment has no overridePendingTransition, so the transition is set on the host
        // activity.
        getActivity().overridePendingTransition(AppResources.AnimRes.slide_in_right,
                AppResources.AnimRes.slide_out_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(AppResources.AnimRes.slide_in_right,
                AppResources.AnimRes.slide_out_left);
    }
}
