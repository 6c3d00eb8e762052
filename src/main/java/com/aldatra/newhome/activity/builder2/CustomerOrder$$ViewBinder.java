/*
 * Binds the CustomerOrder screen's views. bind looks up each required view by id in the source and
 * casts it into the matching field of the target. It also gives the back button a debounced click
 * listener that forwards to target.onClick. unbind sets the four view fields back to null.
 */
package com.aldatra.newhome.activity.builder2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class CustomerOrder$$ViewBinder<T extends com.aldatra.newhome.activity.builder2.CustomerOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.flout_right, "field 'floutRight'");
    target.floutRight = finder.castView(view, R.id.flout_right, "field 'floutRight'");
    view = finder.findRequiredView(source, R.id.lout_header, "field 'loutHeader'");
    target.loutHeader = finder.castView(view, R.id.lout_header, "field 'loutHeader'");
    view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.contentFrame = finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    // The back button is looked up only to attach its listener and is never stored in a field, so
    // unbind has nothing to clear for it; a missing ibtn_back view still makes bind fail.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.floutRight = null;
    target.loutHeader = null;
    target.contentFrame = null;
  }
}
