/*
 * Connects CustomerOrderDetail to its views. bind looks up the title text and the header container
 * and stores them in the activity's fields. It then gives the back and option buttons click
 * listeners that forward to the activity's onClick, which tells them apart by view id. unbind
 * clears only the two stored fields.
 */
package com.aldatra.newhome.activity.server.tour;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class CustomerOrderDetail$$ViewBinder<T extends CustomerOrderDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.lout_header, "field 'loutHeader'");
        target.loutHeader = finder.castView(view, R.id.lout_header, "field 'loutHeader'");
        // The back and option buttons get listeners but no field, so unbind has nothing to clear
        // for them. The debouncing listener suppresses rapid repeat clicks.
        view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_option, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.loutHeader = null;
    }
}
