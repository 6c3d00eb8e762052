/*
 * Connects SellingPoint's contentFrame field to the content_frame view when SellingPoint.onCreate
 * calls ButterKnife.bind after setContentView, and sets the field back to null in unbind.
 */
package com.aldatra.newhome.activity.builder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class SellingPoint$$ViewBinder<T extends SellingPoint> implements ButterKnife.ViewBinder<T>{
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
