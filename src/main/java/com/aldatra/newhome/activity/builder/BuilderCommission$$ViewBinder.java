/*
 * Wires the commission activity's views: bind looks up each view by id in the inflated layout,
 * casts it to the type of the matching activity field and stores it there. It also gives the phone
 * row a click listener that calls the activity's callPhone method. ButterKnife.bind(this) in the
 * activity's onCreate runs this after setContentView, because the views must already exist. unbind
 * clears the same fifteen fields that bind sets, so the activity stops holding references to the
 * view tree.
 */
package com.aldatra.newhome.activity.builder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

/**
 * The type bound T keeps the field assignments and the callPhone call type-checked against
 * BuilderCommission or a subclass of it.
 */
public class BuilderCommission$$ViewBinder<T extends com.aldatra.newhome.activity.builder.BuilderCommission> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout edit that drops one of these ids breaks binding here rather than at a later null
    // access.
    view = finder.findRequiredView(source, R.id.typeYJlist, "field 'typeYJlist'");
    // castView converts the found View to the declared field type; a layout widget of the wrong
    // class is reported under the field's name.
    target.typeYJlist = finder.castView(view, R.id.typeYJlist, "field 'typeYJlist'");
    view = finder.findRequiredView(source, R.id.hzTime, "field 'hzTime'");
    target.hzTime = finder.castView(view, R.id.hzTime, "field 'hzTime'");
    view = finder.findRequiredView(source, R.id.rgTime, "field 'rgTime'");
    target.rgTime = finder.castView(view, R.id.rgTime, "field 'rgTime'");
    view = finder.findRequiredView(source, R.id.fy, "field 'fy'");
    target.fy = finder.castView(view, R.id.fy, "field 'fy'");
    view = finder.findRequiredView(source, R.id.baobei, "field 'baobei'");
    target.baobei = finder.castView(view, R.id.baobei, "field 'baobei'");
    view = finder.findRequiredView(source, R.id.daikan, "field 'daikan'");
    target.daikan = finder.castView(view, R.id.daikan, "field 'daikan'");
    view = finder.findRequiredView(source, R.id.chengjiao, "field 'chengjiao'");
    target.chengjiao = finder.castView(view, R.id.chengjiao, "field 'chengjiao'");
    view = finder.findRequiredView(source, R.id.typeTitle, "field 'typeTitle'");
    target.typeTitle = finder.castView(view, R.id.typeTitle, "field 'typeTitle'");
    view = finder.findRequiredView(source, R.id.worker_info, "field 'workerInfo'");
    target.workerInfo = finder.castView(view, R.id.worker_info, "field 'workerInfo'");
    // One lookup serves both the callPhone field and the click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'callPhone'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    // DebouncingOnClickListener drops further taps that arrive before the first has finished
    // dispatching, so a double tap starts only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so the click keeps calling the activity instance that was
        // bound.
        target.callPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.lout_yongjin, "field 'loutYongjin'");
    target.loutYongjin = finder.castView(view, R.id.lout_yongjin, "field 'loutYongjin'");
    view = finder.findRequiredView(source, R.id.lout_rule, "field 'loutRule'");
    target.loutRule = finder.castView(view, R.id.lout_rule, "field 'loutRule'");
    view = finder.findRequiredView(source, R.id.lout_hztime, "field 'loutHztime'");
    target.loutHztime = finder.castView(view, R.id.lout_hztime, "field 'loutHztime'");
    view = finder.findRequiredView(source, R.id.lout_rgtime, "field 'loutRgtime'");
    target.loutRgtime = finder.castView(view, R.id.lout_rgtime, "field 'loutRgtime'");
    view = finder.findRequiredView(source, R.id.lout_fy, "field 'loutFy'");
    target.loutFy = finder.castView(view, R.id.lout_fy, "field 'loutFy'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the order bind assigned them; a field added to bind needs a matching
    // line here.
    target.typeYJlist = null;
    target.hzTime = null;
    target.rgTime = null;
    target.fy = null;
    target.baobei = null;
    target.daikan = null;
    target.chengjiao = null;
    target.typeTitle = null;
    target.workerInfo = null;
    target.callPhone = null;
    target.loutYongjin = null;
    target.loutRule = null;
    target.loutHztime = null;
    target.loutRgtime = null;
    target.loutFy = null;
  }
}
