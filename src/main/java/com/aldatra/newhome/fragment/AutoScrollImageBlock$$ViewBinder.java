/*
 * Binder for AutoScrollImageBlock: it finds the toolbar title and back button in the inflated
 * view, stores the title on the fragment and sends back-button clicks to its onClick; unbind
 * clears the stored title.
 */
package com.aldatra.newhome.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class AutoScrollImageBlock$$ViewBinder<T extends AutoScrollImageBlock> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    // DebouncingOnClickListener suppresses repeat clicks delivered before the previous one is
    // handled, so a double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
  }
}
