/*
 * Wires the profile overview screen. bind looks up each required view in source by id and stores
 * eight display views into the target's fields. It then gives eight row views debouncing click
 * listeners that forward to name, sex, nianxian, xuanyan, renzheng, changePhone, updatePass and
 * logout. unbind nulls the eight stored fields but leaves the listeners on the views. The layout
 * must contain every one of these ids, because findRequiredView makes bind fail on a missing one.
 */
package com.aldatra.newhome.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class EditPersonCenter$$ViewBinder<T extends EditPersonCenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These first eight lookups cover the views that display values; the clickable views follow,
    // with ids ending in _info or named logout.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.nianxian, "field 'nianxian'");
    target.nianxian = finder.castView(view, R.id.nianxian, "field 'nianxian'");
    view = finder.findRequiredView(source, R.id.xuanyan, "field 'xuanyan'");
    target.xuanyan = finder.castView(view, R.id.xuanyan, "field 'xuanyan'");
    view = finder.findRequiredView(source, R.id.renzheng, "field 'renzheng'");
    target.renzheng = finder.castView(view, R.id.renzheng, "field 'renzheng'");
    view = finder.findRequiredView(source, R.id.update_PhoneNum, "field 'updatePhoneNum'");
    target.updatePhoneNum = finder.castView(view, R.id.update_PhoneNum, "field 'updatePhoneNum'");
    view = finder.findRequiredView(source, R.id.update_pass, "field 'updatePass'");
    target.updatePass = finder.castView(view, R.id.update_pass, "field 'updatePass'");
    // The click is attached to the separate name_info view, not to the name text bound above; none
    // of the _info views are kept in fields.
    view = finder.findRequiredView(source, R.id.name_info, "method 'name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.name();
      }
    });
    view = finder.findRequiredView(source, R.id.sex_info, "method 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sex();
      }
    });
    view = finder.findRequiredView(source, R.id.nianxian_info, "method 'nianxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nianxian();
      }
    });
    view = finder.findRequiredView(source, R.id.xuanyan_info, "method 'xuanyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.xuanyan();
      }
    });
    view = finder.findRequiredView(source, R.id.renzheng_info, "method 'renzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.renzheng();
      }
    });
    // The update_PhoneNum_info view calls changePhone, a method name that differs from the
    // updatePhoneNum field bound earlier.
    view = finder.findRequiredView(source, R.id.update_PhoneNum_info, "method 'changePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePhone();
      }
    });
    view = finder.findRequiredView(source, R.id.update_pass_info, "method 'updatePass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updatePass();
      }
    });
    // The logout view has no paired field and is used only to trigger the activity's confirmation
    // dialog.
    view = finder.findRequiredView(source, R.id.logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.sex = null;
    target.nianxian = null;
    target.xuanyan = null;
    target.renzheng = null;
    target.updatePhoneNum = null;
    target.updatePass = null;
  }
}
