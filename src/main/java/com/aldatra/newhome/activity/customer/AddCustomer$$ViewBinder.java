/*
 * ButterKnife view binder for AddCustomer. bind looks up each required view in source and stores
 * it in the matching field of target. Clicks on man, woman, tv_import and save_user all go to the
 * same target.onClick(View), which tells them apart by view id. unbind clears the six view fields
 * again.
 */
package com.aldatra.newhome.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class AddCustomer$$ViewBinder<T extends AddCustomer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method to report if this required view is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'onClick'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    // Debouncing listener, so rapid repeated taps are collapsed before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.woman, "field 'woman' and method 'onClick'");
    target.woman = finder.castView(view, R.id.woman, "field 'woman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onClick'");
    target.tvImport = finder.castView(view, R.id.tv_import, "field 'tvImport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llout_dyna, "field 'lloutDyna'");
    target.lloutDyna = finder.castView(view, R.id.llout_dyna, "field 'lloutDyna'");
    // save_user is bound only for its click and gets no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.save_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.man = null;
    target.woman = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvImport = null;
    target.lloutDyna = null;
  }
}
