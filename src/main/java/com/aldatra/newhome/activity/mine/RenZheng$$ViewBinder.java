/*
 * Connects a RenZheng screen to its layout. The three text fields and the submit button are looked
 * up by id and stored in the target, and the button's clicks are routed to target.submit() through
 * a debouncing listener, so rapid repeated taps produce a single call. unbind clears all four
 * fields.
 */
package com.aldatra.newhome.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class RenZheng$$ViewBinder<T extends RenZheng> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    // The lookup fails if the id is absent, because this view is required both for the field and
    // for the click method.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.bank = null;
    target.account = null;
    target.submit = null;
  }
}
