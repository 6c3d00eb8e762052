/*
 * Connects a ServiceComFragment to its inflated layout. toolbar_title and ibtn_back are looked up
 * as required views and cast into the fragment's fields. No click listeners are attached here.
 * unbind nulls both fields.
 */
package com.aldatra.newhome.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class ServiceComFragment$$ViewBinder<T extends ServiceComFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.ibtnBack = null;
  }
}
