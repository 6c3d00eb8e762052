/*
 * Connects an OldBuilderFragment to its inflated layout. toolbar_title, lout_header and ibtn_back
 * are looked up as required views and cast into the fragment's fields. Clicks on ibtn_back and
 * btn_option both reach the fragment's onClick through a debouncing listener. unbind clears the
 * three fields and leaves the click listeners on the views.
 */
package com.aldatra.newhome.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class OldBuilderFragment$$ViewBinder<T extends OldBuilderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.lout_header, "field 'loutHeader'");
    target.loutHeader = finder.castView(view, R.id.lout_header, "field 'loutHeader'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_option is looked up only so its click listener can be attached. No field of the fragment
    // holds it.
    view = finder.findRequiredView(source, R.id.btn_option, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.loutHeader = null;
    target.ibtnBack = null;
  }
}
