/*
 * Binder for BuilderFragment: it finds six required views, casts and stores them on the fragment,
 * and wires four clickable views (city label, search close, filter button, search submit) to the
 * single onClick(View) handler, which switches on the view id. unbind nulls the six stored fields
 * so the fragment holds no views after its view is destroyed.
 */
package com.aldatra.newhome.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class BuilderFragment$$ViewBinder<T extends BuilderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // findRequiredView fails when the id is absent, so the layout must contain every id listed
    // here; the description string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_content, "field 'revengeSearchContent'");
    target.revengeSearchContent = finder.castView(view, R.id.search_content, "field 'revengeSearchContent'");
    view = finder.findRequiredView(source, R.id.search_close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.search_close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_frame, "field 'headerFrame'");
    target.headerFrame = finder.castView(view, R.id.header_frame, "field 'headerFrame'");
    view = finder.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onClick'");
    target.btnOperate = finder.castView(view, R.id.btn_operate, "field 'btnOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // search_submit only gets a click listener; the fragment has no field for it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners are not removed here; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.tvCity = null;
    target.revengeSearchContent = null;
    target.close = null;
    target.headerFrame = null;
    target.btnOperate = null;
  }
}
