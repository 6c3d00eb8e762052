/*
 * Binds the category title view of a FenLeiDetail screen into its feileiName field, failing if the
 * id is missing, and clears the field on unbind.
 */
package com.aldatra.newhome.activity.mine.baiwenbaida;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class FenLeiDetail$$ViewBinder<T extends FenLeiDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feilei_name, "field 'feileiName'");
    target.feileiName = finder.castView(view, R.id.feilei_name, "field 'feileiName'");
  }

  @Override public void unbind(T target) {
    target.feileiName = null;
  }
}
