/*
 * Wires the ChangeSex screen. bind finds each required view by id, casts it into the matching
 * target field, and hooks debouncing click listeners on the two choice rows and the submit button
 * to selectMan, selectWoman and submit. unbind sets all five fields back to null.
 */
package com.aldatra.newhome.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class ChangeSex$$ViewBinder<T extends ChangeSex> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two icon views get no listener; they are stored only so the activity can show or hide
    // them.
    view = finder.findRequiredView(source, R.id.icon_man, "field 'iconMan'");
    target.iconMan = finder.castView(view, R.id.icon_man, "field 'iconMan'");
    view = finder.findRequiredView(source, R.id.select_man, "field 'selectMan' and method 'selectMan'");
    target.selectMan = finder.castView(view, R.id.select_man, "field 'selectMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMan();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_woman, "field 'iconWoman'");
    target.iconWoman = finder.castView(view, R.id.icon_woman, "field 'iconWoman'");
    view = finder.findRequiredView(source, R.id.select_woman, "field 'selectWoman' and method 'selectWoman'");
    target.selectWoman = finder.castView(view, R.id.select_woman, "field 'selectWoman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectWoman();
      }
    });
    // Here submit is both kept as a field and given a listener, so unbind clears it along with the
    // others.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iconMan = null;
    target.selectMan = null;
    target.iconWoman = null;
    target.selectWoman = null;
    target.submit = null;
  }
}
