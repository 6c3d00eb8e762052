/*
 * Casts the two required text views from the XieYi layout into the target's fields on bind and
 * sets both back to null on unbind; no click listeners are attached.
 */
package com.aldatra.newhome.activity;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class XieYi$$ViewBinder<T extends com.aldatra.newhome.activity.XieYi> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.xieyiContent = finder.castView(finder.findRequiredView(source, R.id.xieyi_content, "field 'xieyiContent'"), R.id.xieyi_content, "field 'xieyiContent'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.xieyiContent = null;
    target.tvTitle = null;
  }
}
