/*
 * Connects TourActivity to its views. bind stores six views in the activity's fields and gives the
 * back and option buttons debouncing click listeners that call the activity's onClick, which
 * branches on the view id. unbind sets the same six fields back to null.
 */
package com.aldatra.newhome.activity.server.tour;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class TourActivity$$ViewBinder<T extends TourActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.flout_left, "field 'floutLeft'");
        target.floutLeft = finder.castView(view, R.id.flout_left, "field 'floutLeft'");
        view = finder.findRequiredView(source, R.id.flout_right, "field 'floutRight'");
        target.floutRight = finder.castView(view, R.id.flout_right, "field 'floutRight'");
        view = finder.findRequiredView(source, R.id.lout_header, "field 'loutHeader'");
        target.loutHeader = finder.castView(view, R.id.lout_header, "field 'loutHeader'");
        // Back and option are both stored and clickable: the fields let setupSearchHeader change
        // their visibility and text, while the listeners route the clicks. A missing view makes
        // findRequiredView fail during bind.
        view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
        target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_option, "field 'btnOption' and method 'onClick'");
        target.btnOption = finder.castView(view, R.id.btn_option, "field 'btnOption'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.floutLeft = null;
        target.floutRight = null;
        target.loutHeader = null;
        target.ibtnBack = null;
        target.btnOption = null;
    }
}
