/*
 * Wires FilterSelectActivity's views for ButterKnife: each of the six fields is looked up as a
 * required view by id, cast to its field type and assigned. The back and btn_sure views get
 * debouncing click listeners that call back() and submit(). unbind nulls only the six fields.
 */
package com.aldatra.newhome.activity.dispel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class FilterSelectActivity$$ViewBinder<T extends com.aldatra.newhome.activity.dispel.FilterSelectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.select_area_list, "field 'selectAreaList'");
    target.selectAreaList = finder.castView(view, R.id.select_area_list, "field 'selectAreaList'");
    view = finder.findRequiredView(source, R.id.select_type_list, "field 'selectTypeList'");
    target.selectTypeList = finder.castView(view, R.id.select_type_list, "field 'selectTypeList'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // Buttons are looked up with findRequiredView too, so binding fails if either one is absent
    // from the layout, just as it does for the fields.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so a
    // fast double tap does not call back() twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'submit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.selectAreaList = null;
    target.selectTypeList = null;
    target.tvType = null;
    target.textView9 = null;
    target.scrollView = null;
  }
}
