package com.aldatra.newhome.util;

import android.content.Context;

/**
 * Looks up view ids by name, for rows whose views are numbered (iv_preview_s0, textView61, ...).
 */
public class IDHelper {

    public static int getViewID(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
