/*
 * Wires the add button of TuiJianRenFragment. bind looks up the required btn_add_jjren view,
 * stores it in the field and attaches the click handler, and unbind clears the field. The
 * debouncing listener drops a second tap that arrives before the first has been handled, so a
 * double tap does not run openAddJingjiRen twice.
 */
package com.aldatra.newhome.activity.fm.jingjiren;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

/**
 * Binds btnAddJjren and routes its clicks to openAddJingjiRen().
 */
public class TuiJianRenFragment$$ViewBinder<T extends TuiJianRenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_add_jjren, "field 'btnAddJjren' and method 'openAddJingjiRen'");
        target.btnAddJjren = finder.castView(view, R.id.btn_add_jjren, "field 'btnAddJjren'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.openAddJingjiRen();
                }
            });
    }

    @Override
    public void unbind(T target) {
        target.btnAddJjren = null;
    }
}
