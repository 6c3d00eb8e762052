/*
 * Wires BaoBeiActivity's view fields to the views in its layout and attaches the submit click
 * handler. unbind clears the same seven fields, so the activity holds no view references
 * afterwards. Each lookup uses findRequiredView, so a layout missing any of these ids fails at
 * bind time, and the quoted field name appears in the error message.
 */
package com.aldatra.newhome.activity.server.huodong;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;

public class BaoBeiActivity$$ViewBinder<T extends BaoBeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the id is absent, so it names
    // the Java field rather than the id.
    view = finder.findRequiredView(source, R.id.et_Name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_Name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_loginName, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_loginName, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_left_text3, "field 'tvAddressLabel'");
    target.tvAddressLabel = finder.castView(view, R.id.tv_left_text3, "field 'tvAddressLabel'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_sms_code, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.vcode_get, "field 'vcodeGet'");
    target.vcodeGet = finder.castView(view, R.id.vcode_get, "field 'vcodeGet'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap does not
    // submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_phone, "field 'tvLeftPhone'");
    target.tvLeftPhone = finder.castView(view, R.id.tv_left_phone, "field 'tvLeftPhone'");
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.etPhone = null;
    target.tvAddressLabel = null;
    target.etAddress = null;
    target.vcodeGet = null;
    target.btnSave = null;
    target.tvLeftPhone = null;
  }
}
