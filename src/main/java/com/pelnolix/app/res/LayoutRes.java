package com.pelnolix.app.res;

import com.aldatra.newhome.R;

/**
 * R-like layout ids of the pelnolix widgets; the values are the app's own R ids.
 */
public final class LayoutRes {
    public static final int fm_imagebutton_horizontal = R.layout.fm_imagebutton_horizontal;
    public static final int fm_text = R.layout.fm_text;
}
