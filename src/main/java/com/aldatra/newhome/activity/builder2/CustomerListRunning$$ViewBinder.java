/*
 * Attaches the content_frame view from the given source to the target's contentFrame field, with
 * findRequiredView failing the bind when that view is absent, and sets the field back to null on
 * unbind.
 */
package com.aldatra.newhome.activity.builder2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class CustomerListRunning$$ViewBinder<T extends CustomerListRunning> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
        target.contentFrame = finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    }

    @Override
    public void unbind(T target) {
        target.contentFrame = null;
    }
}
