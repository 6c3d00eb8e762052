package com.pelnolix.app.res;

import com.aldatra.newhome.R;

/**
 * R-like view ids of the pelnolix widgets; the values are the app's own R ids.
 */
public final class IdRes {
    public static final int imageView_hor = R.id.imageView_hor;
    public static final int name = R.id.name;
    public static final int textView = R.id.textView;
}
