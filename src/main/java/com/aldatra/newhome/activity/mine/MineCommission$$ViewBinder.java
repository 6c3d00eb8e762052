/*
 * Binds the tab strip and page container of a MineCommission screen. bind looks up each view by id
 * in the given source, casts it and stores it in the target's field, and unbind clears both fields
 * again.
 */
package com.aldatra.newhome.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class MineCommission$$ViewBinder<T extends MineCommission> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.pager = null;
  }
}
