/*
 * Wires the property-parameter activity's views: for each id, bind finds the view in the inflated
 * layout, casts it to the field's declared type and assigns it to the activity.
 * ButterKnife.bind(this) in onCreate runs this after setContentView so the lookups can succeed. No
 * click listeners are attached. unbind nulls the same seventeen fields that bind assigns.
 */
package com.aldatra.newhome.activity.builder;

import android.view.View;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

/**
 * T is bounded by BuilderParameter so every assignment targets a field declared there.
 */
public class BuilderParameter$$ViewBinder<T extends com.aldatra.newhome.activity.builder.BuilderParameter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted description naming the field.
    view = finder.findRequiredView(source, R.id.kpTime, "field 'kpTime'");
    target.kpTime = finder.castView(view, R.id.kpTime, "field 'kpTime'");
    view = finder.findRequiredView(source, R.id.jfTime, "field 'jfTime'");
    target.jfTime = finder.castView(view, R.id.jfTime, "field 'jfTime'");
    view = finder.findRequiredView(source, R.id.kfs, "field 'kfs'");
    target.kfs = finder.castView(view, R.id.kfs, "field 'kfs'");
    view = finder.findRequiredView(source, R.id.kfspp, "field 'kfspp'");
    target.kfspp = finder.castView(view, R.id.kfspp, "field 'kfspp'");
    view = finder.findRequiredView(source, R.id.wy, "field 'wy'");
    target.wy = finder.castView(view, R.id.wy, "field 'wy'");
    view = finder.findRequiredView(source, R.id.mj, "field 'mj'");
    target.mj = finder.castView(view, R.id.mj, "field 'mj'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.rjlv, "field 'rjlv'");
    target.rjlv = finder.castView(view, R.id.rjlv, "field 'rjlv'");
    view = finder.findRequiredView(source, R.id.lhlv, "field 'lhlv'");
    target.lhlv = finder.castView(view, R.id.lhlv, "field 'lhlv'");
    view = finder.findRequiredView(source, R.id.carcount, "field 'carcount'");
    target.carcount = finder.castView(view, R.id.carcount, "field 'carcount'");
    view = finder.findRequiredView(source, R.id.cwbi, "field 'cwbi'");
    target.cwbi = finder.castView(view, R.id.cwbi, "field 'cwbi'");
    view = finder.findRequiredView(source, R.id.junjia, "field 'junjia'");
    target.junjia = finder.castView(view, R.id.junjia, "field 'junjia'");
    view = finder.findRequiredView(source, R.id.wyfei, "field 'wyfei'");
    target.wyfei = finder.castView(view, R.id.wyfei, "field 'wyfei'");
    view = finder.findRequiredView(source, R.id.jztype, "field 'jztype'");
    target.jztype = finder.castView(view, R.id.jztype, "field 'jztype'");
    view = finder.findRequiredView(source, R.id.zxzk, "field 'zxzk'");
    target.zxzk = finder.castView(view, R.id.zxzk, "field 'zxzk'");
    // The two head layouts are bound like the text fields because BuilderParameter hides them in
    // one of its paths.
    view = finder.findRequiredView(source, R.id.lout_head, "field 'loutHead'");
    target.loutHead = finder.castView(view, R.id.lout_head, "field 'loutHead'");
    view = finder.findRequiredView(source, R.id.lout_head2, "field 'loutHead2'");
    target.loutHead2 = finder.castView(view, R.id.lout_head2, "field 'loutHead2'");
  }

  @Override
  public void unbind(T target) {
    // The null assignments mirror bind; adding a binding means adding its reset here too.
    target.kpTime = null;
    target.jfTime = null;
    target.kfs = null;
    target.kfspp = null;
    target.wy = null;
    target.mj = null;
    target.count = null;
    target.rjlv = null;
    target.lhlv = null;
    target.carcount = null;
    target.cwbi = null;
    target.junjia = null;
    target.wyfei = null;
    target.jztype = null;
    target.zxzk = null;
    target.loutHead = null;
    target.loutHead2 = null;
  }
}
