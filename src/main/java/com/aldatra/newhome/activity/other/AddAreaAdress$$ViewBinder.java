/*
 * Wires AddAreaAdress's views for ButterKnife. bind fills the five annotated fields: address text,
 * province label, area selector, drawer layout and drawer frame. It routes taps on the area
 * selector and the confirm button to the single target.onClick, which tells them apart by view id.
 * findRequiredView stops binding with the given description if an id is missing from the layout.
 * unbind nulls all five fields; the confirm button has only a listener and no field.
 */
package com.aldatra.newhome.activity.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class AddAreaAdress$$ViewBinder<T extends AddAreaAdress> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
        target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
        // One lookup serves two purposes: the view is stored in tvSelectArea and also receives the
        // click listener.
        view = finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onClick'");
        target.tvSelectArea = finder.castView(view, R.id.tv_select_area, "field 'tvSelectArea'");
        // Debounced, so a fast double tap on the selector opens the drawer only once.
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
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.left_drawer, "field 'leftDrawer'");
        target.leftDrawer = finder.castView(view, R.id.left_drawer, "field 'leftDrawer'");
        view = finder.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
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
        target.etContent = null;
        target.tvProvince = null;
        target.tvSelectArea = null;
        target.mDrawerLayout = null;
        target.leftDrawer = null;
    }
}
