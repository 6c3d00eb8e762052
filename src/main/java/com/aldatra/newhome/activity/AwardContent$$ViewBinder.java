/*
 * Looks up the required et_content view in the given source, casts it into the target's content
 * field, and sets that field back to null on unbind.
 */
package com.aldatra.newhome.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class AwardContent$$ViewBinder<T extends AwardContent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails at bind time if the layout has no et_content view.
    view = finder.findRequiredView(source, R.id.et_content, "field 'content'");
    target.content = finder.castView(view, R.id.et_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
