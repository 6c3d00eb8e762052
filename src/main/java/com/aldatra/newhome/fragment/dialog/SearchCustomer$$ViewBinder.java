/*
 * Binds SearchCustomer's toolbar title, list container and back button to their views. Back-button
 * clicks go through DebouncingOnClickListener, which ignores rapid repeats, to target.back().
 * findRequiredView and castView find each id and cast the view to the field's type. unbind nulls
 * the three fields so the fragment does not keep views after its view is destroyed.
 */
package com.aldatra.newhome.fragment.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class SearchCustomer$$ViewBinder<T extends SearchCustomer> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.search_customer_list, "field 'searchCustomerList'");
        target.searchCustomerList = finder.castView(view, R.id.search_customer_list, "field 'searchCustomerList'");
        // A single lookup serves both the back field and its click handler.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override public void unbind(T target) {
        target.toolbarTitle = null;
        target.searchCustomerList = null;
        target.back = null;
    }
}
