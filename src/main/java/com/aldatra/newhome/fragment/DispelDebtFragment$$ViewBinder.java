/*
 * Wires the views of a DispelDebtFragment layout into the fragment's fields and lets go of them
 * again. bind finds each required view by id in the source, casts it to the field's type and
 * stores it on the target. It also gives the search button a debounced click listener that calls
 * openFilter. unbind sets the same seven fields to null, so the fragment holds no views once they
 * are torn down.
 */
package com.aldatra.newhome.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.DefineScrollView;

public class DispelDebtFragment$$ViewBinder<T extends DispelDebtFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The search button is both a stored field and the click source for openFilter, so its lookup
    // description names both uses. The same view reference is reused for the listener set just
    // below.
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'openFilter'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens the filter screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu'");
    target.tvDiqu = finder.castView(view, R.id.tv_diqu, "field 'tvDiqu'");
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view = finder.findRequiredView(source, R.id.baobeiBuilder, "field 'baobeiBuilder'");
    target.baobeiBuilder = finder.castView(view, R.id.baobeiBuilder, "field 'baobeiBuilder'");
    view = finder.findRequiredView(source, R.id.myscroll, "field 'myscroll'");
    target.myscroll = finder.castView(view, R.id.myscroll, "field 'myscroll'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors the assignments in bind: any field added there must also be cleared here.
    target.toolbarTitle = null;
    target.search = null;
    target.tvDiqu = null;
    target.tvLeixing = null;
    target.baobeiBuilder = null;
    target.myscroll = null;
    target.searchView = null;
  }
}
