/*
 * Connects a SubSelectList screen to its layout: three required views are cast into the target's
 * fields, and the back and operate buttons get debounced listeners that both call the target's
 * onClick. unbind clears only the three fields, since no field holds the two buttons.
 */
package com.aldatra.newhome.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class SubSelectList$$ViewBinder<T extends com.aldatra.newhome.activity.SubSelectList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_subTitle, "field 'tvSubTitle'"), R.id.tv_subTitle, "field 'tvSubTitle'");
    target.selectAreaList = finder.castView(finder.findRequiredView(source, R.id.select_area_list, "field 'selectAreaList'"), R.id.select_area_list, "field 'selectAreaList'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    // These two buttons are found only to attach listeners, yet findRequiredView still fails when
    // either id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvSubTitle = null;
    target.selectAreaList = null;
    target.toolbarTitle = null;
  }
}
