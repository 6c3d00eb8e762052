/*
 * Connects a HousekeepingDetail instance to its inflated layout. bind looks up each view by
 * resource id and stores it in the matching field of the target. It also attaches click listeners
 * that all forward to the single target.onClick, which then switches on the clicked view's id.
 * Eighteen views become fields and twelve views get a listener; minekhNumber, commission and
 * loutTuijian are both. bind must run after the content view is set, because every lookup reads
 * from the source hierarchy. unbind later clears the same eighteen fields.
 */
package com.aldatra.newhome.activity.server;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

/**
 * The type parameter lets one binder serve HousekeepingDetail and its subclasses, since every
 * assignment only touches fields declared on that class.
 */
public class HousekeepingDetail$$ViewBinder<T extends HousekeepingDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup, before the next call overwrites the reference.
    View view;
    // findRequiredView throws if the id is absent from the source hierarchy, and the quoted
    // description only feeds that error message. castView then casts to the field's declared type,
    // so a layout whose id names a different widget class fails here at bind time rather than on
    // first use.
    view = finder.findRequiredView(source, R.id.toolbark_title_detail, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbark_title_detail, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.image_builder, "field 'imageBuilder'");
    target.imageBuilder = finder.castView(view, R.id.image_builder, "field 'imageBuilder'");
    view = finder.findRequiredView(source, R.id.builder_name, "field 'builderName'");
    target.builderName = finder.castView(view, R.id.builder_name, "field 'builderName'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.hzNumber, "field 'hzNumber'");
    target.hzNumber = finder.castView(view, R.id.hzNumber, "field 'hzNumber'");
    view = finder.findRequiredView(source, R.id.khNumber, "field 'khNumber'");
    target.khNumber = finder.castView(view, R.id.khNumber, "field 'khNumber'");
    // This id is both stored and clickable, so the description names the field and the method
    // together. The listener below is set on the same view object that was just stored.
    view = finder.findRequiredView(source, R.id.minekhNumber, "field 'minekhNumber' and method 'onClick'");
    target.minekhNumber = finder.castView(view, R.id.minekhNumber, "field 'minekhNumber'");
    // DebouncingOnClickListener drops a click that arrives before the previous one is released on
    // the next main-thread pass. Its enabled flag is shared by all such listeners, so a quick tap
    // on a second bound view is dropped too. doClick receives the clicked view, whose id onClick
    // dispatches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yongjin, "field 'yongjin'");
    target.yongjin = finder.castView(view, R.id.yongjin, "field 'yongjin'");
    view = finder.findRequiredView(source, R.id.commission, "field 'commission' and method 'onClick'");
    target.commission = finder.castView(view, R.id.commission, "field 'commission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.lout_tuijian, "field 'loutTuijian' and method 'onClick'");
    target.loutTuijian = finder.castView(view, R.id.lout_tuijian, "field 'loutTuijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jl, "field 'jl'");
    target.jl = finder.castView(view, R.id.jl, "field 'jl'");
    view = finder.findRequiredView(source, R.id.jiangli, "field 'jiangli'");
    target.jiangli = finder.castView(view, R.id.jiangli, "field 'jiangli'");
    view = finder.findRequiredView(source, R.id.tv_zq, "field 'tvZq'");
    target.tvZq = finder.castView(view, R.id.tv_zq, "field 'tvZq'");
    view = finder.findRequiredView(source, R.id.zq, "field 'zq'");
    target.zq = finder.castView(view, R.id.zq, "field 'zq'");
    view = finder.findRequiredView(source, R.id.worker_info, "field 'workerInfo'");
    target.workerInfo = finder.castView(view, R.id.worker_info, "field 'workerInfo'");
    view = finder.findRequiredView(source, R.id.tv_guwen_name, "field 'tvGuwenName'");
    target.tvGuwenName = finder.castView(view, R.id.tv_guwen_name, "field 'tvGuwenName'");
    view = finder.findRequiredView(source, R.id.tv_guwen, "field 'tvGuwen'");
    target.tvGuwen = finder.castView(view, R.id.tv_guwen, "field 'tvGuwen'");
    // From here on, the views are click-only: they are looked up just to attach a listener and are
    // never stored. That is why their descriptions mention only the method and unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_youhui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_guwen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.callPhone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.baobei_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.parameter_builder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selling_point, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the stored references are nulled. The listeners set in bind stay on their views and still
   * reference target.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.imageBuilder = null;
    target.builderName = null;
    target.price = null;
    target.hzNumber = null;
    target.khNumber = null;
    target.minekhNumber = null;
    target.yongjin = null;
    target.commission = null;
    target.textView6 = null;
    target.loutTuijian = null;
    target.jl = null;
    target.jiangli = null;
    target.tvZq = null;
    target.zq = null;
    target.workerInfo = null;
    target.tvGuwenName = null;
    target.tvGuwen = null;
  }
}
