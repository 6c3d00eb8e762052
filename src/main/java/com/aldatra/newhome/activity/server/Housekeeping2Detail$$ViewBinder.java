/*
 * Finds the detail screen's views in the given source and stores eight of them on the target. It
 * installs debounced listeners on seven clickable ids, all forwarding to the target's one onClick,
 * which tells them apart by view id. unbind nulls the eight fields. The six listen-only views have
 * no field, so they are not touched there.
 */
package com.aldatra.newhome.activity.server;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class Housekeeping2Detail$$ViewBinder<T extends Housekeeping2Detail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, and the quoted description names the field or method in the
    // error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.<ImageView>castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.yongjin, "field 'yongjin'");
    target.yongjin = finder.<TextView>castView(view, R.id.yongjin, "field 'yongjin'");
    view = finder.findRequiredView(source, R.id.jl, "field 'jl'");
    target.jl = finder.<TextView>castView(view, R.id.jl, "field 'jl'");
    view = finder.findRequiredView(source, R.id.tv_zq, "field 'tvZq'");
    target.tvZq = finder.<TextView>castView(view, R.id.tv_zq, "field 'tvZq'");
    // The id zq is stored in the field zhouqi, while tv_zq above goes to tvZq.
    view = finder.findRequiredView(source, R.id.zq, "field 'zhouqi'");
    target.zhouqi = finder.<TextView>castView(view, R.id.zq, "field 'zhouqi'");
    view = finder.findRequiredView(source, R.id.worker_info, "field 'workerInfo'");
    target.workerInfo = finder.<TextView>castView(view, R.id.worker_info, "field 'workerInfo'");
    // callPhone is the one view that is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.<LinearLayout>castView(view, R.id.callPhone, "field 'callPhone'");
    // A debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTjShow gets no listener; only its text is set, in showServiceItem.
    view = finder.findRequiredView(source, R.id.tv_tj_show, "field 'tvTjShow'");
    target.tvTjShow = finder.<TextView>castView(view, R.id.tv_tj_show, "field 'tvTjShow'");
    // From here on, the views only get listeners and are not stored on the target.
    view = finder.findRequiredView(source, R.id.commission, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parameter_builder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selling_point, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baobei_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_tuijian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_calc_tool, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay attached to their views.
    target.ivHeader = null;
    target.yongjin = null;
    target.jl = null;
    target.tvZq = null;
    target.zhouqi = null;
    target.workerInfo = null;
    target.callPhone = null;
    target.tvTjShow = null;
  }
}
