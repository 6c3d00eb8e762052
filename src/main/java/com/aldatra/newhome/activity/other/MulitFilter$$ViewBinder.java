/*
 * Looks up the filter screen's toolbar title and confirm button in the given source and stores
 * them on the target. It sends clicks on the confirm and back buttons through a debounced listener
 * each into the target's single onClick. unbind clears the two stored view fields.
 */
package com.aldatra.newhome.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class MulitFilter$$ViewBinder<T extends MulitFilter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolTitle'");
    target.toolTitle = finder.castView(view, R.id.toolbar_title, "field 'toolTitle'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = finder.castView(view, R.id.tv_operate, "field 'tvOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button only gets a listener and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolTitle = null;
    target.tvOperate = null;
  }
}
