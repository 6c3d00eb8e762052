/*
 * Finds the item container and the top image frame in the given source, casts them to LinearLayout
 * and FrameLayout, and stores them on the target. unbind sets both fields back to null. Both ids
 * are looked up as required views, so each must exist in the layout.
 */
package com.aldatra.newhome.activity.server;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class Housekeeping$$ViewBinder<T extends Housekeeping> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lout_item, "field 'loutItem'");
    target.loutItem = finder.<LinearLayout>castView(view, R.id.lout_item, "field 'loutItem'");
    view = finder.findRequiredView(source, R.id.top_images, "field 'topImages'");
    target.topImages = finder.<FrameLayout>castView(view, R.id.top_images, "field 'topImages'");
  }

  @Override
  public void unbind(T target) {
    target.loutItem = null;
    target.topImages = null;
  }
}
