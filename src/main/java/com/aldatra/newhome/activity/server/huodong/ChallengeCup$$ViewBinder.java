/*
 * Attaches click handlers to the current and past tab buttons. Both route to ChallengeCup.onClick
 * with the tapped view, so it can switch on the view's id.
 */
package com.aldatra.newhome.activity.server.huodong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class ChallengeCup$$ViewBinder<T extends ChallengeCup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_current, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_past, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is cleared here, because no view is stored in a field; only listeners are set.
   */
  @Override public void unbind(T target) {
  }
}
