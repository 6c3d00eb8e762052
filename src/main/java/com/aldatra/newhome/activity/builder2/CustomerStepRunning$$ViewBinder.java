/*
 * Binds CustomerStepRunning's content_frame container and sv_content scroll view by id from the
 * source into the target's fields. unbind clears both fields to null. A missing view for either id
 * makes bind fail.
 */
package com.aldatra.newhome.activity.builder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class CustomerStepRunning$$ViewBinder<T extends com.aldatra.newhome.activity.builder2.CustomerStepRunning> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.contentFrame = finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
  }

  @Override public void unbind(T target) {
    target.contentFrame = null;
    target.svContent = null;
  }
}
