/*
 * Connects TourBuilder to its layout: bind looks up the three views by id and stores each in its
 * matching field, and unbind sets those fields back to null.
 */
package com.aldatra.newhome.activity.server;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.DefineScrollView;

public class TourBuilder$$ViewBinder<T extends TourBuilder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so a layout missing
    // any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.lout_builder, "field 'loutBuilder'");
    target.loutBuilder = finder.castView(view, R.id.lout_builder, "field 'loutBuilder'");
    view = finder.findRequiredView(source, R.id.myscroll, "field 'myscroll'");
    target.myscroll = finder.castView(view, R.id.myscroll, "field 'myscroll'");
  }

  @Override public void unbind(T target) {
    target.tvEmpty = null;
    target.loutBuilder = null;
    target.myscroll = null;
  }
}
