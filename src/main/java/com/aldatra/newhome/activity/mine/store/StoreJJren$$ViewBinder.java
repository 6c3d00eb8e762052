/*
 * Wires the StoreJJren screen's views for ButterKnife. bind looks up the toolbar title and stores
 * it in the target's toolTitle field. It also routes taps on the back button and the operate text
 * to target.onClick. unbind clears the field again.
 */
package com.aldatra.newhome.activity.mine.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class StoreJJren$$ViewBinder<T extends StoreJJren> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolTitle'");
        target.toolTitle = finder.castView(view, R.id.toolbar_title, "field 'toolTitle'");
        // The back and operate views are only given listeners and are not kept in fields, so
        // unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
        // DebouncingOnClickListener drops a second tap that arrives right after the first, so one
        // quick double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.toolTitle = null;
    }
}
