/*
 * Binds the tour ticket fragment's paging grid field to the inflated view and clears it on unbind.
 */
package com.aldatra.newhome.activity.fm;

import android.view.View;

import butterknife.ButterKnife;

import com.paging.gridview.PagingGridView;
import com.aldatra.newhome.R;

public class TourTicketsList$$ViewBinder<T extends TourTicketsList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paging_grid_view, "field 'pagingGridView'");
    target.pagingGridView = finder.castView(view, R.id.paging_grid_view, "field 'pagingGridView'");
  }

  /**
   * The fragment's server callback checks this field for null, so clearing it makes late responses
   * skip the grid.
   */
  @Override public void unbind(T target) {
    target.pagingGridView = null;
  }
}
