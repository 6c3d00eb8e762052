/*
 * Connects IndexActivity to its layout: bind looks up three views by id and stores each in its
 * field, and unbind sets them back to null.
 */
package com.aldatra.newhome.activity.server.financial;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding stops with an error naming the field if any of these ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lout_item, "field 'loutItem'");
    target.loutItem = finder.castView(view, R.id.lout_item, "field 'loutItem'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.loutItem = null;
  }
}
