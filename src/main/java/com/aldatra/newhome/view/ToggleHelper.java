package com.aldatra.newhome.view;

import android.view.View;
import android.widget.TextView;

/**
 * Show and expand/collapse helpers for detail rows.
 */
public class ToggleHelper {

    public static void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the Boolean tag of the text view (no tag counts as collapsed): expanded shows every
     * line, collapsed one line. The indicator, if given, is selected while expanded.
     */
    public static void toggle(TextView textView, View indicator) {
        boolean expanded = !Boolean.TRUE.equals(textView.getTag());
        textView.setTag(expanded);
        textView.setSingleLine(!expanded);
        if (indicator != null) {
            indicator.setSelected(expanded);
        }
    }
}
