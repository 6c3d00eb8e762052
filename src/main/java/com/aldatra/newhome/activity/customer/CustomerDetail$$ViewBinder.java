/*
 * Connects a CustomerDetail instance to its inflated layout. bind looks up each required view by
 * resource id, casts six of them into the target's view fields, and gives tv_builder and five
 * other ids a debouncing click listener that forwards to target.onClick, where the view's id picks
 * the action. unbind sets those six fields back to null and leaves the listeners on the views as
 * they are.
 */
package com.aldatra.newhome.activity.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class CustomerDetail$$ViewBinder<T extends CustomerDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when its id is absent from the layout, and the text argument
   * names the field or method that needed it, so a layout missing any of these ids fails at bind
   * time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.baobei_builder, "field 'baobeiBuilder'");
    target.baobeiBuilder = finder.castView(view, R.id.baobei_builder, "field 'baobeiBuilder'");
    // tv_builder serves as both a field and a click target, so this single lookup feeds both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_builder, "field 'tvBuilder' and method 'onClick'");
    target.tvBuilder = finder.castView(view, R.id.tv_builder, "field 'tvBuilder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myscroll, "field 'myScroll'");
    target.myScroll = finder.castView(view, R.id.myscroll, "field 'myScroll'");
    // From here on only listeners are attached; no field keeps these views.
    view = finder.findRequiredView(source, R.id.recommend_builder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baobei, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.callPhone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.name = null;
    target.phone = null;
    target.baobeiBuilder = null;
    target.tvBuilder = null;
    target.myScroll = null;
  }
}
