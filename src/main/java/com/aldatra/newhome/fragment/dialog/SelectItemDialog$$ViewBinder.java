/*
 * Binds SelectItemDialog's toolbar title, area list, type list and type label to their views. Back
 * clicks go to target.back() through DebouncingOnClickListener, which drops rapid repeats. The
 * back view is looked up only to attach its listener and is not stored. unbind nulls the four
 * stored fields so they do not outlive the view.
 */
package com.aldatra.newhome.fragment.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class SelectItemDialog$$ViewBinder<T extends SelectItemDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.select_area_list, "field 'selectAreaList'");
        target.selectAreaList = finder.castView(view, R.id.select_area_list, "field 'selectAreaList'");
        view = finder.findRequiredView(source, R.id.select_type_list, "field 'selectTypeList'");
        target.selectTypeList = finder.castView(view, R.id.select_type_list, "field 'selectTypeList'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override public void unbind(T target) {
        target.toolbarTitle = null;
        target.selectAreaList = null;
        target.selectTypeList = null;
        target.tvType = null;
    }
}
