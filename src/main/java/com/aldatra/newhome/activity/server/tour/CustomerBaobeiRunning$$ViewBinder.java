/*
 * Binds the activity's contentFrame field to the LinearLayout with id content_frame. Binding fails
 * when that view is missing or is not a LinearLayout. unbind sets the field back to null.
 */
package com.aldatra.newhome.activity.server.tour;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class CustomerBaobeiRunning$$ViewBinder<T extends CustomerBaobeiRunning> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.contentFrame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'"), R.id.content_frame, "field 'contentFrame'");
  }

  @Override public void unbind(T target) {
    target.contentFrame = null;
  }
}
