/*
 * Wires DynamicDetail's ten view fields to views looked up by id in the source. Clicks on
 * ibtn_back, ibtn_search and btn_baobei are routed to its single onClick method. unbind clears the
 * same ten fields. bind must run after the content view is set, because every lookup is required.
 */
package com.aldatra.newhome.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class DynamicDetail$$ViewBinder<T extends com.aldatra.newhome.activity.dynamic.DynamicDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws with the given description when the
   * id is absent. castView then converts it to the field's declared type. The description names
   * the field, so a failure points straight at it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.zhuti, "field 'zhuti'");
    target.zhuti = finder.castView(view, R.id.zhuti, "field 'zhuti'");
    view = finder.findRequiredView(source, R.id.add_images, "field 'addImages'");
    target.addImages = finder.castView(view, R.id.add_images, "field 'addImages'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    // The DebouncingOnClickListener suppresses repeat clicks that arrive before it re-enables
    // itself, so a fast double tap reaches target.onClick once. All three listeners call the same
    // method, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ibtn_search, "field 'ibtnSearch' and method 'onClick'");
    target.ibtnSearch = finder.castView(view, R.id.ibtn_search, "field 'ibtnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.lout_content, "field 'loutContent'");
    target.loutContent = finder.castView(view, R.id.lout_content, "field 'loutContent'");
    view = finder.findRequiredView(source, R.id.lout_bottom, "field 'loutBottom'");
    target.loutBottom = finder.castView(view, R.id.lout_bottom, "field 'loutBottom'");
    view = finder.findRequiredView(source, R.id.btn_baobei, "field 'btnBaobei' and method 'onClick'");
    target.btnBaobei = finder.castView(view, R.id.btn_baobei, "field 'btnBaobei'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Nulls every bound field so the target stops referencing its views. The click listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.time = null;
    target.zhuti = null;
    target.addImages = null;
    target.toolbarTitle = null;
    target.ibtnBack = null;
    target.ibtnSearch = null;
    target.loutContent = null;
    target.loutBottom = null;
    target.btnBaobei = null;
  }
}
