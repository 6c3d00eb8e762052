/*
 * Binds SvcActivityList's title and two toolbar buttons through ButterKnife, and routes both
 * buttons' clicks, debounced, to the activity's onClick. Each button is stored in a field and also
 * gets a listener from the same lookup. unbind clears the three fields but leaves the listeners in
 * place.
 */
package com.aldatra.newhome.activity.server;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class SvcActivityList$$ViewBinder<T extends SvcActivityList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // The description names both the field and the method, so an error for a missing ibtn_back
        // reports both uses.
        view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
        target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ibtn_search, "field 'ibtnRightSearch' and method 'onClick'");
        target.ibtnRightSearch = finder.castView(view, R.id.ibtn_search, "field 'ibtnRightSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.ibtnBack = null;
        target.ibtnRightSearch = null;
    }
}
