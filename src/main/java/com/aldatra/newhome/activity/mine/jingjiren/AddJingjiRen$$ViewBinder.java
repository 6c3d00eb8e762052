/*
 * Wires the add-agent screen's views into an AddJingjiRen instance. bind looks up each required
 * view by id and casts it into the matching field. It routes clicks on the code button to vcodeGet
 * and clicks on the save button to submitAdd. unbind clears the four view fields, but the click
 * listeners set in bind stay on the views.
 */
package com.aldatra.newhome.activity.mine.jingjiren;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;

public class AddJingjiRen$$ViewBinder<T extends AddJingjiRen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every view named here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_loginName, "field 'etLoginName'");
    target.etLoginName = finder.castView(view, R.id.et_loginName, "field 'etLoginName'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.et_Name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_Name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.vcode_get, "field 'vcodeGet' and method 'vcodeGet'");
    target.vcodeGet = finder.castView(view, R.id.vcode_get, "field 'vcodeGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.vcodeGet();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'submitAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.submitAdd();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etLoginName = null;
    target.etSmsCode = null;
    target.etName = null;
    target.vcodeGet = null;
  }
}
