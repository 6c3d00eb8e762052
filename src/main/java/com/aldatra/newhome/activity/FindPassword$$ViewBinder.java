/*
 * Wires the password-reset screen. Each of the six views is looked up as required in the source
 * and stored in the matching FindPassword field. Three of them (vcode_get, display_password and
 * find_password) also get debounced click listeners that call the target's method of the same
 * name. Unbind nulls all six fields.
 */
package com.aldatra.newhome.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class FindPassword$$ViewBinder<T extends FindPassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.vcode, "field 'vcode'");
    target.vcode = finder.castView(view, R.id.vcode, "field 'vcode'");
    // The same found view becomes both the field value and the click source;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the target
    // method.
    view = finder.findRequiredView(source, R.id.vcode_get, "field 'vcodeGet' and method 'vcodeGet'");
    target.vcodeGet = finder.castView(view, R.id.vcode_get, "field 'vcodeGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vcodeGet();
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.display_password, "field 'displayPassword' and method 'displayPassword'");
    target.displayPassword = finder.castView(view, R.id.display_password, "field 'displayPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.displayPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.find_password, "field 'findPassword' and method 'findPassword'");
    target.findPassword = finder.castView(view, R.id.find_password, "field 'findPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.findPassword();
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners attached in bind remain on their
   * views.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.vcode = null;
    target.vcodeGet = null;
    target.password = null;
    target.displayPassword = null;
    target.findPassword = null;
  }
}
