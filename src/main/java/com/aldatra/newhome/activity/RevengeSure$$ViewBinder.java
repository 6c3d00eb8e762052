/*
 * Binds the RevengeSure activity's view fields to views found by id in the given source, casting
 * each view to its field's type. The back button, the phone text and the operate text also get
 * debounced click listeners. All three forward to the activity's single onClick, which tells them
 * apart by view id. bind must run once the layout holding these ids is in place. unbind then nulls
 * every field that bind assigned.
 */
package com.aldatra.newhome.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.MarqueeTextView;

public class RevengeSure$$ViewBinder<T extends RevengeSure> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_option, "field 'ibtnOption'");
    target.ibtnOption = finder.castView(view, R.id.ibtn_option, "field 'ibtnOption'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = finder.castView(view, R.id.tv_operate, "field 'tvOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llout_renovate, "field 'lloutRenovate'");
    target.lloutRenovate = finder.castView(view, R.id.llout_renovate, "field 'lloutRenovate'");
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'leftDrawer'");
    target.leftDrawer = finder.castView(view, R.id.left_drawer, "field 'leftDrawer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
  }

  /**
   * Clears all nine bound fields so the activity no longer holds its views; the click listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.ibtnBack = null;
    target.ibtnOption = null;
    target.tvOperate = null;
    target.tvName = null;
    target.tvPhone = null;
    target.lloutRenovate = null;
    target.leftDrawer = null;
    target.mDrawerLayout = null;
  }
}
