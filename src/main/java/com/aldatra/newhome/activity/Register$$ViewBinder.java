/*
 * Binds the views and click handlers of the Register screen to its fields and its single onClick
 * method. bind looks up each required view by resource id and casts it into the matching field of
 * the target. For the eight clickable views it attaches a DebouncingOnClickListener that forwards
 * to target.onClick, so one switch in Register handles every click. unbind clears the fifteen view
 * fields again but leaves the listeners on the views. bind must run before Register reads any
 * bound field.
 */
package com.aldatra.newhome.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class Register$$ViewBinder<T extends Register> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable for every lookup; the description string passed with each id
   * goes into the error message when the view is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null, so a layout without real_name fails here
    // at bind time instead of later in Register.
    view = finder.findRequiredView(source, R.id.real_name, "field 'realName'");
    target.realName = finder.castView(view, R.id.real_name, "field 'realName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.vcode, "field 'vcode'");
    target.vcode = finder.castView(view, R.id.vcode, "field 'vcode'");
    view = finder.findRequiredView(source, R.id.vcode_get, "field 'vcodeGet' and method 'onClick'");
    target.vcodeGet = finder.castView(view, R.id.vcode_get, "field 'vcodeGet'");
    // The debouncing listener drops rapid repeated clicks, so one tap on the code button triggers
    // sendSmsCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.display_password, "field 'displayPassword' and method 'onClick'");
    target.displayPassword = finder.castView(view, R.id.display_password, "field 'displayPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_agreement, "field 'checkAgreement'");
    target.checkAgreement = finder.castView(view, R.id.check_agreement, "field 'checkAgreement'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yewu_men, "field 'tvYewuMen' and method 'onClick'");
    target.tvYewuMen = finder.castView(view, R.id.tv_yewu_men, "field 'tvYewuMen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city_reg, "field 'tvCityReg'");
    target.tvCityReg = finder.castView(view, R.id.tv_city_reg, "field 'tvCityReg'");
    view = finder.findRequiredView(source, R.id.lout_register, "field 'loutRegister'");
    target.loutRegister = finder.castView(view, R.id.lout_register, "field 'loutRegister'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.lout_remark, "field 'loutRemark'");
    target.loutRemark = finder.castView(view, R.id.lout_remark, "field 'loutRemark'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back, btn_call and lout_city have no field in Register, so only a listener is attached and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so Register must not touch these views after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.realName = null;
    target.phone = null;
    target.vcode = null;
    target.vcodeGet = null;
    target.password = null;
    target.displayPassword = null;
    target.checkAgreement = null;
    target.toolbarTitle = null;
    target.xieyi = null;
    target.tvYewuMen = null;
    target.tvCityReg = null;
    target.loutRegister = null;
    target.tvRemark = null;
    target.loutRemark = null;
    target.submit = null;
  }
}
