/*
 * Butter Knife code for ChangeName. bind stores the name field and wires the submit view's
 * debounced click to target.submit(); unbind clears the one stored field.
 */
package com.aldatra.newhome.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

// Generated code from Butter Knife. Do not modify!
public class ChangeName$$ViewBinder<T extends ChangeName> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eidt_name, "field 'eidtName'");
    target.eidtName = finder.castView(view, R.id.eidt_name, "field 'eidtName'");
    // The submit view is only clicked, not kept in a field.
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.eidtName = null;
  }
}
