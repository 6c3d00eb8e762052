/*
 * Attaches the order center's search box, toolbar and content frame to an OrderCenterActivity
 * instance, casting each view found by id into its field. The close, back, operate and submit
 * views all send clicks to the single onClick method, which tells them apart by view id. The
 * option button and the search box get no listener here. unbind clears all eight view fields but
 * leaves the listeners on the views.
 */
package com.aldatra.newhome.activity.mine.ordercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.MarqueeTextView;

public class OrderCenterActivity$$ViewBinder<T extends OrderCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field name differ here, and also for search_close and search_submit, so
    // renaming a field means changing the cast target and the description string as well.
    view = finder.findRequiredView(source, R.id.search_content, "field 'revengeSearchContent'");
    target.revengeSearchContent = finder.castView(view, R.id.search_content, "field 'revengeSearchContent'");
    view = finder.findRequiredView(source, R.id.search_close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.search_close, "field 'close'");
    // DebouncingOnClickListener shares one enabled flag across all its listeners and re-enables it
    // on the next main-thread message, so a second click on any of these views in that gap is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_option, "field 'ibtnOption'");
    target.ibtnOption = finder.castView(view, R.id.ibtn_option, "field 'ibtnOption'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = finder.castView(view, R.id.tv_operate, "field 'tvOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_submit, "field 'homeSearchSubmit' and method 'onClick'");
    target.homeSearchSubmit = finder.castView(view, R.id.search_submit, "field 'homeSearchSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.contentFrame = finder.castView(view, R.id.content_frame, "field 'contentFrame'");
  }

  @Override public void unbind(T target) {
    target.revengeSearchContent = null;
    target.close = null;
    target.toolbarTitle = null;
    target.ibtnBack = null;
    target.ibtnOption = null;
    target.tvOperate = null;
    target.homeSearchSubmit = null;
    target.contentFrame = null;
  }
}
