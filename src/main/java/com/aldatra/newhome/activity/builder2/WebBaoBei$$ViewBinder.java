/*
 * Connects a WebBaoBei screen to its inflated layout. bind looks up each required view by id,
 * casts it to the type of the matching field and stores it there, and hooks the save button to the
 * activity's onClick. unbind sets every bound field back to null, so the target no longer points
 * at those views. bind needs the layout already in place, which is why WebBaoBei.onCreate calls
 * ButterKnife.bind right after setContentView.
 */
package com.aldatra.newhome.activity.builder2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;

public class WebBaoBei$$ViewBinder<T extends WebBaoBei> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required; the quoted description names the intended field, so a layout that
    // lacks the id is reported in terms of that field.
    view = finder.findRequiredView(source, R.id.et_Name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_Name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_left_phone, "field 'tvLeftPhone'");
    target.tvLeftPhone = finder.castView(view, R.id.tv_left_phone, "field 'tvLeftPhone'");
    view = finder.findRequiredView(source, R.id.et_loginName, "field 'etLoginName'");
    target.etLoginName = finder.castView(view, R.id.et_loginName, "field 'etLoginName'");
    view = finder.findRequiredView(source, R.id.lout_verify, "field 'loutVerify'");
    target.loutVerify = finder.castView(view, R.id.lout_verify, "field 'loutVerify'");
    view = finder.findRequiredView(source, R.id.llout_3, "field 'llout3'");
    target.llout3 = finder.castView(view, R.id.llout_3, "field 'llout3'");
    // The save button is looked up once and used twice, as the btnSave field and as the click
    // source, which is why its description names both.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap leads
    // to a single onClick and a single submit attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_txt1, "field 'tvLeftTxt1'");
    target.tvLeftTxt1 = finder.castView(view, R.id.tv_left_txt1, "field 'tvLeftTxt1'");
    view = finder.findRequiredView(source, R.id.tvl_address, "field 'tvlAddress'");
    target.tvlAddress = finder.castView(view, R.id.tvl_address, "field 'tvlAddress'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_left_text3, "field 'tvLeftText3'");
    target.tvLeftText3 = finder.castView(view, R.id.tv_left_text3, "field 'tvLeftText3'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.vcode_get, "field 'vcodeGet'");
    target.vcodeGet = finder.castView(view, R.id.vcode_get, "field 'vcodeGet'");
    view = finder.findRequiredView(source, R.id.llout_dyna, "field 'lloutDyna'");
    target.lloutDyna = finder.castView(view, R.id.llout_dyna, "field 'lloutDyna'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same thirteen fields that bind filled; the click listener set in bind stays on
    // the button view itself.
    target.etName = null;
    target.tvLeftPhone = null;
    target.etLoginName = null;
    target.loutVerify = null;
    target.llout3 = null;
    target.btnSave = null;
    target.tvLeftTxt1 = null;
    target.tvlAddress = null;
    target.etAddress = null;
    target.tvLeftText3 = null;
    target.etSmsCode = null;
    target.vcodeGet = null;
    target.lloutDyna = null;
  }
}
