/*
 * Looks up the required baobei_list view in the source, casts it and stores it in the activity's
 * baobeiList field; unbind clears that field again so the activity no longer holds the list.
 */
package com.aldatra.newhome.activity.customer;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

public class WantBaobei$$ViewBinder<T extends com.aldatra.newhome.activity.customer.WantBaobei> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baobei_list, "field 'baobeiList'");
    target.baobeiList = finder.castView(view, R.id.baobei_list, "field 'baobeiList'");
  }

  @Override public void unbind(T target) {
    target.baobeiList = null;
  }
}
