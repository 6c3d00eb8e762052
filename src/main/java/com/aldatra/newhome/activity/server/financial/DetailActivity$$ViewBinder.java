/*
 * Connects DetailActivity to its layout. bind looks up thirteen views by id, casts each one to its
 * field's type, stores it, and attaches the click handler for tv_baobei. unbind sets the same
 * thirteen fields back to null so the activity no longer holds the views.
 */
package com.aldatra.newhome.activity.server.financial;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, and castView fails
    // when the view is not of the field's type. The layout must therefore provide each id with a
    // matching widget class.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_name_remark, "field 'tvNameRemark'");
    target.tvNameRemark = finder.castView(view, R.id.tv_name_remark, "field 'tvNameRemark'");
    view = finder.findRequiredView(source, R.id.tv_name_lilvz, "field 'tvNameLilvz'");
    target.tvNameLilvz = finder.castView(view, R.id.tv_name_lilvz, "field 'tvNameLilvz'");
    view = finder.findRequiredView(source, R.id.tv_name_lilvz_remark, "field 'tvNameLilvzRemark'");
    target.tvNameLilvzRemark = finder.castView(view, R.id.tv_name_lilvz_remark, "field 'tvNameLilvzRemark'");
    view = finder.findRequiredView(source, R.id.tv_name_lilv, "field 'tvNameLilv'");
    target.tvNameLilv = finder.castView(view, R.id.tv_name_lilv, "field 'tvNameLilv'");
    view = finder.findRequiredView(source, R.id.tv_name_lilv_remark, "field 'tvNameLilvRemark'");
    target.tvNameLilvRemark = finder.castView(view, R.id.tv_name_lilv_remark, "field 'tvNameLilvRemark'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.lout_attach, "field 'loutAttach'");
    target.loutAttach = finder.castView(view, R.id.lout_attach, "field 'loutAttach'");
    // The description names both the field and the method, because this one view backs tvBaobei
    // and its click handler.
    view = finder.findRequiredView(source, R.id.tv_baobei, "field 'tvBaobei' and method 'onViewClicked'");
    target.tvBaobei = finder.castView(view, R.id.tv_baobei, "field 'tvBaobei'");
    // DebouncingOnClickListener drops further clicks until its re-enable post runs, so a quick
    // double tap on tv_baobei calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(
        );
      }
    });
  }

  /**
   * The click listener set in bind stays on the tv_baobei view; only the fields are cleared here.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvNameRemark = null;
    target.tvNameLilvz = null;
    target.tvNameLilvzRemark = null;
    target.tvNameLilv = null;
    target.tvNameLilvRemark = null;
    target.title = null;
    target.etContent = null;
    target.loutAttach = null;
    target.tvBaobei = null;
  }
}
