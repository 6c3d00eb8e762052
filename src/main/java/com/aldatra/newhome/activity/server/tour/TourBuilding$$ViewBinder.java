/*
 * Connects TourBuilding to its views. bind fetches each view by id and casts it into the
 * activity's field. For four of the views it also attaches a debouncing listener that hands the
 * click to onViewClicked, which branches on the view id. unbind reverses only the field
 * assignments.
 */
package com.aldatra.newhome.activity.server.tour;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.MarqueeTextView;

/**
 * Binds seven views to fields. Back, search submit, the search box and close also get a listener that calls
 * onViewClicked.
 */
public class TourBuilding$$ViewBinder<T extends TourBuilding> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails during bind if the source lacks the id, so every id listed here
        // has to exist in the layout TourBuilding sets.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The option button and tv_operate are stored without listeners; TourBuilding hides
        // tv_operate after binding.
        view = finder.findRequiredView(source, R.id.ibtn_option, "field 'ibtnOption'");
        target.ibtnOption = finder.castView(view, R.id.ibtn_option, "field 'ibtnOption'");
        view = finder.findRequiredView(source, R.id.tv_operate, "field 'tvOperate'");
        target.tvOperate = finder.castView(view, R.id.tv_operate, "field 'tvOperate'");
        view = finder.findRequiredView(source, R.id.search_submit, "field 'homeSearchSubmit' and method 'onViewClicked'");
        target.homeSearchSubmit = finder.castView(view, R.id.search_submit, "field 'homeSearchSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search box gets a click listener too, but onViewClicked's switch has no case for its
        // id, so tapping it runs no branch there. Typing and the search action are handled by
        // listeners TourBuilding adds itself.
        view = finder.findRequiredView(source, R.id.search_content, "field 'revengeSearchContent' and method 'onViewClicked'");
        target.revengeSearchContent = finder.castView(view, R.id.search_content, "field 'revengeSearchContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Close forwards to onViewClicked, which clears the text and reloads the list.
        view = finder.findRequiredView(source, R.id.search_close, "field 'close' and method 'onViewClicked'");
        target.close = finder.castView(view, R.id.search_close, "field 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears all seven fields; the listeners set in bind remain on the views.
        target.toolbarTitle = null;
        target.ibtnBack = null;
        target.ibtnOption = null;
        target.tvOperate = null;
        target.homeSearchSubmit = null;
        target.revengeSearchContent = null;
        target.close = null;
    }
}
