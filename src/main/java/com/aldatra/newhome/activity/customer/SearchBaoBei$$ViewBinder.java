/*
 * ButterKnife view binder for SearchBaoBei. bind stores the search and lout_select_area views in
 * target, and a click on search calls target.search() through a debouncing listener. unbind nulls
 * both fields again; the search listener stays on its view.
 */
package com.aldatra.newhome.activity.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class SearchBaoBei$$ViewBinder<T extends SearchBaoBei> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.lout_select_area, "field 'loutSelectArea'");
    target.loutSelectArea = finder.castView(view, R.id.lout_select_area, "field 'loutSelectArea'");
  }

  @Override public void unbind(T target) {
    target.search = null;
    target.loutSelectArea = null;
  }
}
