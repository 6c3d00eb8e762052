/*
 * Binder for CustomerFragment: it finds the required views, stores four of them on the fragment
 * and sends clicks on the close, search, submit and add views to the single onViewClicked(View)
 * handler, which switches on the view id. unbind clears the four stored fields.
 */
package com.aldatra.newhome.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class CustomerFragment$$ViewBinder<T extends CustomerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'revengeSearchContent'");
    target.revengeSearchContent = finder.castView(view, R.id.search_content, "field 'revengeSearchContent'");
    view = finder.findRequiredView(source, R.id.search_close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.search_close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button is both stored and clickable; findRequiredView fails when an id is
    // missing, so the inflated layout must hold each id used here.
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_kehu only gets a listener; with no field for it, unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.add_kehu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Click listeners stay attached to the old views; only the references held by the fragment are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.revengeSearchContent = null;
    target.close = null;
    target.search = null;
  }
}
