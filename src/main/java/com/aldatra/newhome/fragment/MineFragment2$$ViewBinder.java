/*
 * Connects the views of an inflated MineFragment2 layout to the fragment's fields and to its click
 * handler. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. For the eight clickable ids it also installs a listener
 * that passes the clicked view to target.onClick, which chooses the action by view id. unbind
 * nulls the same 25 fields, so fragment code that tests avatar or loutHeader for null can tell
 * that the view is gone.
 */
package com.aldatra.newhome.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

/**
 * The type parameter lets one binder serve MineFragment2 and any subclass, because only
 * MineFragment2's fields and its onClick are touched.
 */
public class MineFragment2$$ViewBinder<T extends com.aldatra.newhome.fragment.MineFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener acts on whatever view the
    // findRequiredView just before it returned, so a lookup and its listener must stay next to
    // each other.
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field and method in that error, so a missing view fails here rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    // castView converts the view to the field's type, here CircleImageView, and the quoted text
    // names the field in the error raised if the layout view is some other class.
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    // ButterKnife's debouncing listener ignores a click that arrives, on this or any other
    // debouncing listener, before the main thread re-enables clicks, so a fast double tap starts
    // only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, and the fragment's switch on getId tells them
        // apart.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tl_title, "field 'tlTitle'");
    target.tlTitle = finder.castView(view, R.id.tl_title, "field 'tlTitle'");
    view = finder.findRequiredView(source, R.id.ctl_title, "field 'ctlTitle'");
    target.ctlTitle = finder.castView(view, R.id.ctl_title, "field 'ctlTitle'");
    view = finder.findRequiredView(source, R.id.cdl_content, "field 'cdlContent'");
    target.cdlContent = finder.castView(view, R.id.cdl_content, "field 'cdlContent'");
    view = finder.findRequiredView(source, R.id.mine_commission, "field 'mineCommission' and method 'onClick'");
    target.mineCommission = finder.castView(view, R.id.mine_commission, "field 'mineCommission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.higher_name, "field 'higherName'");
    target.higherName = finder.castView(view, R.id.higher_name, "field 'higherName'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.lout_alter_clerk, "field 'loutAlterClerk' and method 'onClick'");
    target.loutAlterClerk = finder.castView(view, R.id.lout_alter_clerk, "field 'loutAlterClerk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder'");
    target.txtOrder = finder.castView(view, R.id.txt_order, "field 'txtOrder'");
    view = finder.findRequiredView(source, R.id.expandView, "field 'expandView'");
    target.expandView = finder.castView(view, R.id.expandView, "field 'expandView'");
    view = finder.findRequiredView(source, R.id.lout_order, "field 'loutOrder' and method 'onClick'");
    target.loutOrder = finder.castView(view, R.id.lout_order, "field 'loutOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_recommend, "field 'loutRecommend' and method 'onClick'");
    target.loutRecommend = finder.castView(view, R.id.lout_recommend, "field 'loutRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic'");
    target.tvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'tvDynamic'");
    view = finder.findRequiredView(source, R.id.lout_new_dyna, "field 'loutNewDyna' and method 'onClick'");
    target.loutNewDyna = finder.castView(view, R.id.lout_new_dyna, "field 'loutNewDyna'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.any_question, "field 'anyQuestion' and method 'onClick'");
    target.anyQuestion = finder.castView(view, R.id.any_question, "field 'anyQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_version_hongdian, "field 'ivVersionHongdian'");
    target.ivVersionHongdian = finder.castView(view, R.id.iv_version_hongdian, "field 'ivVersionHongdian'");
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.check_version, "field 'checkVersion' and method 'onClick'");
    target.checkVersion = finder.castView(view, R.id.check_version, "field 'checkVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id ablout and the field mAppBarLayout have different names; this binder and the
    // fragment's @Bind both use R.id.ablout.
    view = finder.findRequiredView(source, R.id.ablout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.ablout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.lout_header, "field 'loutHeader'");
    target.loutHeader = finder.castView(view, R.id.lout_header, "field 'loutHeader'");
    view = finder.findRequiredView(source, R.id.txt_tui_jjren, "field 'txtTuiJjren'");
    target.txtTuiJjren = finder.castView(view, R.id.txt_tui_jjren, "field 'txtTuiJjren'");
    view = finder.findRequiredView(source, R.id.main_wv, "field 'mainWv'");
    target.mainWv = finder.castView(view, R.id.main_wv, "field 'mainWv'");
  }

  @Override
  public void unbind(T target) {
    // Runs from onDestroyView through ButterKnife.unbind; the fields are nulled, but the click
    // listeners stay set on the detached views.
    target.avatar = null;
    target.image = null;
    target.name = null;
    target.tlTitle = null;
    target.ctlTitle = null;
    target.cdlContent = null;
    target.mineCommission = null;
    target.higherName = null;
    target.company = null;
    target.phone = null;
    target.loutAlterClerk = null;
    target.txtOrder = null;
    target.expandView = null;
    target.loutOrder = null;
    target.loutRecommend = null;
    target.tvDynamic = null;
    target.loutNewDyna = null;
    target.anyQuestion = null;
    target.ivVersionHongdian = null;
    target.version = null;
    target.checkVersion = null;
    target.mAppBarLayout = null;
    target.loutHeader = null;
    target.txtTuiJjren = null;
    target.mainWv = null;
  }
}
