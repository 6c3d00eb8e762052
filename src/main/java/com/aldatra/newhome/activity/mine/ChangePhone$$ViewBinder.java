/*
 * Connects the ChangePhone screen's views to its fields and click handlers. bind looks up each
 * required view by id in source, casts it into the matching target field, and attaches debouncing
 * click listeners that call vcodeGet and submit on the target. unbind clears the five view fields,
 * so the target must not read them after it runs.
 */
package com.aldatra.newhome.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class ChangePhone$$ViewBinder<T extends ChangePhone> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'content'");
    target.content = finder.castView(view, R.id.et_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.vcode, "field 'vcode'");
    target.vcode = finder.castView(view, R.id.vcode, "field 'vcode'");
    // The vcode_get view serves two purposes from one lookup: it is stored in a field and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.vcode_get, "field 'vcodeGet' and method 'vcodeGet'");
    target.vcodeGet = finder.castView(view, R.id.vcode_get, "field 'vcodeGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vcodeGet();
      }
    });
    view = finder.findRequiredView(source, R.id.new_num, "field 'newNum'");
    target.newNum = finder.castView(view, R.id.new_num, "field 'newNum'");
    view = finder.findRequiredView(source, R.id.sure_num, "field 'sureNum'");
    target.sureNum = finder.castView(view, R.id.sure_num, "field 'sureNum'");
    // The submit view is only used for its click listener and is never stored in a field, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.vcode = null;
    target.vcodeGet = null;
    target.newNum = null;
    target.sureNum = null;
  }
}
