/*
 * Attaches the agent screen's toolbar title, toolbar, tab strip and pager to a TuijianJJren
 * instance, casting each view found by id into its field. Each lookup fails with its quoted
 * description if the layout lacks the id. None of these views get a click listener here.
 */
package com.aldatra.newhome.activity.mine.jingjiren;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.MyViewPager;

public class TuijianJJren$$ViewBinder<T extends TuijianJJren> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_tablayout, "field 'mainTablayout'");
    target.mainTablayout = finder.castView(view, R.id.main_tablayout, "field 'mainTablayout'");
    view = finder.findRequiredView(source, R.id.main_pager, "field 'mainPager'");
    target.mainPager = finder.castView(view, R.id.main_pager, "field 'mainPager'");
  }

  /**
   * Clears only the four view references; any use of these fields after this and before another
   * bind sees null.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mainTablayout = null;
    target.mainPager = null;
  }
}
