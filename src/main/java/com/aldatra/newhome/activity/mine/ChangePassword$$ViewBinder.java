/*
 * Butter Knife code for ChangePassword. bind stores five views in the target's fields, then wires
 * debounced clicks: submit calls target.submit() and vcode_get calls target.vcodeGet(). unbind
 * clears all five fields.
 */
package com.aldatra.newhome.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;

// Generated code from Butter Knife. Do not modify!
public class ChangePassword$$ViewBinder<T extends ChangePassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes each of these IDs mandatory in the layout; a missing one stops bind
    // with the quoted description.
    view = finder.findRequiredView(source, R.id.new_num, "field 'newNum'");
    target.newNum = finder.castView(view, R.id.new_num, "field 'newNum'");
    view = finder.findRequiredView(source, R.id.sure_num, "field 'sureNum'");
    target.sureNum = finder.castView(view, R.id.sure_num, "field 'sureNum'");
    // This view is both stored and clicked, so it appears in unbind as well as getting a listener.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // Debouncing keeps a double tap from sending the change request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.vcode, "field 'vcode'");
    target.vcode = finder.castView(view, R.id.vcode, "field 'vcode'");
    // The view and the method share the name vcodeGet, and the method is what the listener calls.
    view = finder.findRequiredView(source, R.id.vcode_get, "field 'vcodeGet' and method 'vcodeGet'");
    target.vcodeGet = finder.castView(view, R.id.vcode_get, "field 'vcodeGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vcodeGet();
      }
    });
  }

  /**
   * Only field references are cleared; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.newNum = null;
    target.sureNum = null;
    target.submit = null;
    target.vcode = null;
    target.vcodeGet = null;
  }
}
