/*
 * Binds BuilderDetail's view fields and click handlers to the views of its content layout. bind
 * looks up each required view by id in the source, casts it to the field's declared type and
 * stores it on the target. It also attaches debounced click listeners that forward to the target's
 * handler methods. unbind only nulls the stored fields again; the listeners stay on the views.
 * bind must run before the target reads any of these fields, and after unbind they read null.
 */
package com.aldatra.newhome.activity.builder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

/**
 * T is bounded by BuilderDetail so the binder can write its package-private fields directly and
 * call its handler methods without reflection.
 */
public class BuilderDetail$$ViewBinder<T extends BuilderDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field or method that needs the view and only ends
   * up in the error raised when a required view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView call, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.builder_name, "field 'builderName'");
    target.builderName = finder.castView(view, R.id.builder_name, "field 'builderName'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.hzNumber, "field 'hzNumber'");
    target.hzNumber = finder.castView(view, R.id.hzNumber, "field 'hzNumber'");
    view = finder.findRequiredView(source, R.id.khNumber, "field 'khNumber'");
    target.khNumber = finder.castView(view, R.id.khNumber, "field 'khNumber'");
    view = finder.findRequiredView(source, R.id.minekhNumber, "field 'minekhNumber'");
    target.minekhNumber = finder.castView(view, R.id.minekhNumber, "field 'minekhNumber'");
    view = finder.findRequiredView(source, R.id.tjType, "field 'tjType'");
    target.tjType = finder.castView(view, R.id.tjType, "field 'tjType'");
    view = finder.findRequiredView(source, R.id.yongjin, "field 'yongjin'");
    target.yongjin = finder.castView(view, R.id.yongjin, "field 'yongjin'");
    view = finder.findRequiredView(source, R.id.type_count, "field 'typeCount'");
    target.typeCount = finder.castView(view, R.id.type_count, "field 'typeCount'");
    view = finder.findRequiredView(source, R.id.worker_info, "field 'workerInfo'");
    target.workerInfo = finder.castView(view, R.id.worker_info, "field 'workerInfo'");
    // callPhone is both stored as a field and made clickable; the click handler receives the view
    // so that onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    // A debouncing listener ignores further clicks until it re-enables itself on a later main-loop
    // pass, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // openImages takes no argument, so the clicked view is not forwarded here, unlike the onClick
    // bindings.
    view = finder.findRequiredView(source, R.id.image_builder, "field 'imageBuilder' and method 'openImages'");
    target.imageBuilder = finder.castView(view, R.id.image_builder, "field 'imageBuilder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openImages();
      }
    });
    view = finder.findRequiredView(source, R.id.jl, "field 'jl'");
    target.jl = finder.castView(view, R.id.jl, "field 'jl'");
    view = finder.findRequiredView(source, R.id.zq, "field 'zq'");
    target.zq = finder.castView(view, R.id.zq, "field 'zq'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.toolbarkehu_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarkehu_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_guwen_name, "field 'tvGuwenName'");
    target.tvGuwenName = finder.castView(view, R.id.tv_guwen_name, "field 'tvGuwenName'");
    view = finder.findRequiredView(source, R.id.lout_title, "field 'loutTitle'");
    target.loutTitle = finder.castView(view, R.id.lout_title, "field 'loutTitle'");
    // lout_tuijian, jiangli and kehu_search have no matching field on the target, so only a
    // listener is attached and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lout_tuijian, "method 'openRecommendRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openRecommendRule();
      }
    });
    view = finder.findRequiredView(source, R.id.jiangli, "method 'openAward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openAward();
      }
    });
    view = finder.findRequiredView(source, R.id.kehu_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.search();
      }
    });
    // Each of these ids forwards to the same onClick, which dispatches on v.getId(); a new case
    // there also needs a binding here or it never fires.
    view = finder.findRequiredView(source, R.id.parameter_builder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.commission, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_guwen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.kehu_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selling_point, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dynamic_builder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.baobei_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; views bound for clicks alone are not held by the target.
   */
  @Override public void unbind(T target) {
    target.builderName = null;
    target.price = null;
    target.hzNumber = null;
    target.khNumber = null;
    target.minekhNumber = null;
    target.tjType = null;
    target.yongjin = null;
    target.typeCount = null;
    target.workerInfo = null;
    target.callPhone = null;
    target.imageBuilder = null;
    target.jl = null;
    target.zq = null;
    target.count = null;
    target.toolbarTitle = null;
    target.tvAdress = null;
    target.tvArea = null;
    target.tvGuwenName = null;
    target.loutTitle = null;
  }
}
