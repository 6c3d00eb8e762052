/*
 * Binds the question and answer text views of an AnyQuestionDetail screen into its wenti and daan
 * fields by id, failing if either id is missing from the layout, and clears both fields on unbind.
 */
package com.aldatra.newhome.activity.mine.baiwenbaida;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class AnyQuestionDetail$$ViewBinder<T extends AnyQuestionDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wenti, "field 'wenti'");
    target.wenti = finder.castView(view, R.id.wenti, "field 'wenti'");
    view = finder.findRequiredView(source, R.id.daan, "field 'daan'");
    target.daan = finder.castView(view, R.id.daan, "field 'daan'");
  }

  @Override public void unbind(T target) {
    target.wenti = null;
    target.daan = null;
  }
}
