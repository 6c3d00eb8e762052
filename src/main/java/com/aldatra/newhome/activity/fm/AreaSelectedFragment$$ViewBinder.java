/*
 * Connects the area fragment's toolbar title and search button fields to the inflated view, and
 * wires the search and back buttons to onSearchArea and onBack through debouncing click listeners.
 */
package com.aldatra.newhome.activity.fm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class AreaSelectedFragment$$ViewBinder<T extends AreaSelectedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // Required view: if the layout has no ibtn_search, binding fails here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.ibtn_search, "field 'ibtnRightSearch' and method 'onSearchArea'");
    target.ibtnRightSearch = finder.castView(view, R.id.ibtn_search, "field 'ibtnRightSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchArea();
      }
    });
    // The back button gets only a click listener, with no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Clears the two fields but leaves the click listeners attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.ibtnRightSearch = null;
  }
}
