/*
 * Shows a list of image URLs as an auto-scrolling pager with a dot indicator. newInstance keeps
 * the URL list in a plain field. onActivityCreated turns it into one ImageItemFragment per URL in
 * a child-fragment adapter, then starts the auto scroll. setOnItemClickListener and setTouchTarget
 * are read only in onActivityCreated, so they take effect only if called before it. Each page
 * loads its image with Picasso at screen width and reports clicks by position.
 */
package com.zalvotia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalvotia.util.AppResources;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.ScreenUtils;
import com.zalvotia.view.CirclePageIndicator;

import java.util.List;

public class ImagePagerFragment extends BaseFragment {
    private AutoScrollViewPager viewPager;
    private CirclePageIndicator indicator;

    private FragmentTabAdapter adapter;
    private List<String> imageUrls;
    private View touchTarget;
    public OnItemClickListener onItemClickListener;
    /**
     * Height in dp for each page; 0 means half the screen width.
     */
    private int imageHeight;

    public static ImagePagerFragment newInstance(List<String> imageUrl) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        fragment.imageUrls = imageUrl;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(
                AppResources.LayoutRes.auto_scroll_image_fragment, container, false);
        viewPager = (AutoScrollViewPager) layout.findViewById(AppResources.IdRes.auto_scroll_image_fragment);
        indicator = (CirclePageIndicator) layout.findViewById(AppResources.IdRes.view_pager_indicator);
        // Bound after the manual lookups; onDestroyView unbinds it.
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new FragmentTabAdapter(getChildFragmentManager());
        // A null or empty list leaves the adapter empty and auto scroll unstarted.
        if (imageUrls != null && imageUrls.size() > 0) {
            reloadImages();
        }
        // The adapter is set after it is filled, so the pager sees every page at once.
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        if (touchTarget != null) {
            // Any touch on the pager disables touchTarget, and ACTION_UP or ACTION_CANCEL re-enables it.
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent me) {
                    touchTarget.setEnabled(false);
                    switch (me.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            touchTarget.setEnabled(true);
                            break;
                    }
                    // Returning false leaves the event to the pager, so it can still swipe.
                    return false;
                }
            });
        }
    }

    private void reloadImages() {
        // 清空
        adapter.clearFragments();
        // 填充
        for (int i = 0; i < imageUrls.size(); i++) {
            // Index i is passed on so a click reports this image's position in imageUrls.
            ImageItemFragment fragment = ImageItemFragment.newInstance(
                    onItemClickListener, imageUrls.get(i), i, imageHeight);
            adapter.addFragment(fragment);
        }
        // Reached only when the list has at least one URL, so auto scroll starts only then.
        viewPager.startAutoScroll();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 触摸轮播图时禁用该View，手指抬起时恢复
     */
    public void setTouchTarget(View touchTarget) {
        this.touchTarget = touchTarget;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static class ImageItemFragment extends BaseFragment {
        private OnItemClickListener listener;
        private String imageUrl;
        private int position;
        private int imageHeight;

        public static ImageItemFragment newInstance(
                OnItemClickListener listener, String imageUrl, int position, int imageHeight) {
            ImageItemFragment fragment = new ImageItemFragment();
            fragment.listener = listener;
            fragment.position = position;
            fragment.imageUrl = imageUrl;
            fragment.imageHeight = imageHeight;
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Each page is a bare ImageView built in code, with no layout file.
            final ImageView imageView = new ImageView(getActivity());
            imageView.setDrawingCacheEnabled(true);
            int screenWidth = ScreenUtils.getScreenWidth(getActivity());
            // Example: a 1080 px wide screen and imageHeight 0 give h = 540; imageHeight 200 gives
            // 200 dp converted to pixels.
            final int h = imageHeight == 0
                    ? screenWidth / 2 : DensityUtil.dipToPx(getActivity(), imageHeight);
            // Shows the default image while loading and default_error on failure, resized to
            // screen width by h.
            Picasso.with(getActivity()).load(imageUrl)
                    .placeholder(AppResources.DrawableRes.default_image)
                    .error(AppResources.DrawableRes.default_error)
                    .resize(screenWidth, h)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The scale type changes only when onSuccess runs. onError leaves the
                            // view as it is.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Builds the drawing cache, enabled above, now that the image is in
                            // place.
                            imageView.getDrawingCache();
                        }
                        @Override
                        public void onError() {

                        }
                    });
            // Without a listener the image gets no click handler.
            if (listener != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the index given to newInstance, not the pager's current item.
                        ImageItemFragment.this.listener.onItemClick(position);
                    }
                });
            }
            return imageView;
        }
    }
}
