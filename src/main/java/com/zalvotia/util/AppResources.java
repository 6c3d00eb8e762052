package com.zalvotia.util;

import com.aldatra.newhome.R;

/**
 * R-like holder for the zalvotia base classes; every value is the app's own R id.
 */
public final class AppResources {
    public static final class LayoutRes {
        public static final int auto_scroll_image_fragment = R.layout.auto_scroll_image_fragment;
        public static final int look_big_image = R.layout.look_big_image;
    }

    public static final class layout {
        public static final int base_list_fragment = R.layout.base_list_fragment;
    }

    public static final class IdRes {
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int auto_scroll_image_fragment = R.id.auto_scroll_image_fragment;
        public static final int view_pager_indicator = R.id.view_pager_indicator;
        public static final int big_image_pager = R.id.big_image_pager;
        public static final int big_image_button = R.id.big_image_button;
    }

    public static final class id {
        public static final int swiperefresh = R.id.swiperefresh;
        public static final int listview = R.id.listview;
        public static final int empty = R.id.empty;
    }

    public static final class DrawableRes {
        public static final int default_image = R.drawable.default_image;
        public static final int default_error = R.drawable.default_error;
    }

    public static final class AnimRes {
        public static final int slide_in_right = R.anim.slide_in_right;
        public static final int slide_out_left = R.anim.slide_out_left;
    }

    public static final class anim {
        public static final int slide_in_right = R.anim.slide_in_right;
        public static final int slide_out_left = R.anim.slide_out_left;
    }

    public static final class color {
        public static final int white = R.color.white;
    }

    public static final class integer {
        public static final int anim_duration = R.integer.anim_duration;
    }
}
