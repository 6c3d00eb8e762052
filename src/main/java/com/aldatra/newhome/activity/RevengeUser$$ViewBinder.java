/*
 * Connects a RevengeUser screen to its layout: bind looks up each required view by id in the
 * source, casts it into the matching field on the target, and attaches debounced click listeners
 * to four views that all call the target's single onClick. unbind sets the fields back to null so
 * the target stops holding the views; the listeners stay on the views themselves.
 */
package com.aldatra.newhome.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class RevengeUser$$ViewBinder<T extends com.aldatra.newhome.activity.RevengeUser> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here serves both the homeSearchSubmit field and the click listener, so it is
    // looked up only once; the quoted text only names the binding in the error raised when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.search_submit, "field 'homeSearchSubmit' and method 'onClick'");
    target.homeSearchSubmit = finder.castView(view, R.id.search_submit, "field 'homeSearchSubmit'");
    // DebouncingOnClickListener filters out rapid repeat clicks before passing a click on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.revengeSearchContent = finder.castView(finder.findRequiredView(source, R.id.search_content, "field 'revengeSearchContent'"), R.id.search_content, "field 'revengeSearchContent'");
    view = finder.findRequiredView(source, R.id.search_close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.search_close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.number = finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.lloutRenovate = finder.castView(finder.findRequiredView(source, R.id.llout_renovate, "field 'lloutRenovate'"), R.id.llout_renovate, "field 'lloutRenovate'");
    target.etArea = finder.castView(finder.findRequiredView(source, R.id.et_area, "field 'etArea'"), R.id.et_area, "field 'etArea'");
    target.etAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
    // add_kehu has no field on the target, only the click listener, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.add_kehu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.homeSearchSubmit = null;
    target.revengeSearchContent = null;
    target.close = null;
    target.name = null;
    target.number = null;
    target.submit = null;
    target.lloutRenovate = null;
    target.etArea = null;
    target.etAddress = null;
  }
}
