/*
 * Butter Knife code that links AlterClerk's views to the activity. bind finds each required view
 * in source, casts it into the matching field on the target, and routes clicks on four of them to
 * target.onClick, which tells them apart by view ID. unbind clears the field references.
 */
package com.aldatra.newhome.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;

// Generated code from Butter Knife. Do not modify!
public class AlterClerk$$ViewBinder<T extends AlterClerk> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when a view is missing from the layout, so
   * every one of these IDs must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_loginName, "field 'etLoginName'");
    target.etLoginName = finder.castView(view, R.id.et_loginName, "field 'etLoginName'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.et_Name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_Name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.vcode_get, "field 'vcodeGet' and method 'onClick'");
    target.vcodeGet = finder.castView(view, R.id.vcode_get, "field 'vcodeGet'");
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_clerk, "field 'etClerk' and method 'onClick'");
    target.etClerk = finder.castView(view, R.id.et_clerk, "field 'etClerk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and btn_save are only clicked, never stored in a field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.lout_selected, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etLoginName = null;
    target.etSmsCode = null;
    target.etName = null;
    target.vcodeGet = null;
    target.etClerk = null;
  }
}
