/*
 * Connects a RenovateFragment to its inflated layout. toolbar_title and ibtn_search are looked up
 * as required views and cast into the fragment's fields. Clicks on ibtn_search and ibtn_back reach
 * the fragment's onClick through a debouncing listener. unbind nulls the two fields and leaves the
 * listeners attached.
 */
package com.aldatra.newhome.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class RenovateFragment$$ViewBinder<T extends RenovateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_search, "field 'ibtnRightSearch' and method 'onClick'");
    target.ibtnRightSearch = finder.castView(view, R.id.ibtn_search, "field 'ibtnRightSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ibtn_back is required only so its click listener can be attached. No field of the fragment
    // stores it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.ibtnRightSearch = null;
  }
}
