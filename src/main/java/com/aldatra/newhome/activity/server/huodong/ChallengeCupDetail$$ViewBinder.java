/*
 * Binds the toolbar title, back button and search button of ChallengeCupDetail to their views, and
 * fails at bind time if the layout lacks any of these ids. unbind sets the three fields back to
 * null. No click handlers are attached here.
 */
package com.aldatra.newhome.activity.server.huodong;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class ChallengeCupDetail$$ViewBinder<T extends ChallengeCupDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    view = finder.findRequiredView(source, R.id.ibtn_search, "field 'ibtnSearch'");
    target.ibtnSearch = finder.castView(view, R.id.ibtn_search, "field 'ibtnSearch'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.ibtnBack = null;
    target.ibtnSearch = null;
  }
}
