/*
 * Connects SearchArea's back view to its back method for ButterKnife. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind has nothing to clear because
 * no fields are bound.
 */
package com.aldatra.newhome.fragment.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class SearchArea$$ViewBinder<T extends SearchArea> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
