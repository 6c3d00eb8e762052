/*
 * Assigns MainActivity's pager, tab bar and red-dot image from views looked up by id in the given
 * source, and clears those fields again on unbind. Each quoted field name is passed along for the
 * finder to use when reporting that view.
 */
package com.aldatra.newhome.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends com.aldatra.newhome.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to the declared type of its field. The fields must not
   * be private, because this class assigns them from the same package.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_pager, "field 'mainPager'");
    target.mainPager = finder.castView(view, R.id.main_pager, "field 'mainPager'");
    view = finder.findRequiredView(source, R.id.main_tablayout, "field 'mainTablayout'");
    target.mainTablayout = finder.castView(view, R.id.main_tablayout, "field 'mainTablayout'");
    view = finder.findRequiredView(source, R.id.main_hongdian3, "field 'imageViewhongdian3'");
    target.imageViewhongdian3 = finder.castView(view, R.id.main_hongdian3, "field 'imageViewhongdian3'");
  }

  /**
   * Nulls the three bound fields so the activity stops holding the views. MainActivity reaches
   * this through ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.mainPager = null;
    target.mainTablayout = null;
    target.imageViewhongdian3 = null;
  }
}
