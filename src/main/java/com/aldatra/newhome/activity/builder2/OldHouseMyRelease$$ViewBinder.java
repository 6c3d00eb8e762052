/*
 * Connects OldHouseMyRelease's annotated view fields to the inflated layout and sets up its click
 * handling. bind looks up each of six views by id in source, casts it to its field's type and
 * stores it on target. The back image button and the option button get debounced listeners that
 * forward to target.onClick. unbind only nulls the six fields.
 */
package com.aldatra.newhome.activity.builder2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class OldHouseMyRelease$$ViewBinder<T extends OldHouseMyRelease> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The description names both the field and the onClick method, and is used in the error
    // ButterKnife raises if the view is missing.
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.ibtn_search, "field 'ibtnSearch'");
    target.ibtnSearch = finder.castView(view, R.id.ibtn_search, "field 'ibtnSearch'");
    view = finder.findRequiredView(source, R.id.btn_option, "field 'btnOption' and method 'onClick'");
    target.btnOption = finder.castView(view, R.id.btn_option, "field 'btnOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_header, "field 'loutHeader'");
    target.loutHeader = finder.castView(view, R.id.lout_header, "field 'loutHeader'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.ibtnBack = null;
    target.btnBack = null;
    target.ibtnSearch = null;
    target.btnOption = null;
    target.loutHeader = null;
  }
}
