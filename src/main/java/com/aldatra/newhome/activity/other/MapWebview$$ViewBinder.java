/*
 * Wires MapWebview's views for ButterKnife. bind stores nine views in the target's annotated
 * fields and adds a debounced listener to five views; every listener calls the single
 * target.onClick, which dispatches by view id. The title, web view, info text and the two bottom
 * layouts are fields only. btnNavi, ibtnMenu, callPhone and btnBaobei are both fields and click
 * targets, and the back view only gets a listener. Binding stops with the given description when
 * any required id is missing from the layout.
 */
package com.aldatra.newhome.activity.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class MapWebview$$ViewBinder<T extends MapWebview> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for every lookup; the string is only the description reported
        // if the id is absent.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.wv_location, "field 'wvLocation'");
        target.wvLocation = finder.castView(view, R.id.wv_location, "field 'wvLocation'");
        view = finder.findRequiredView(source, R.id.btn_navi, "field 'btnNavi' and method 'onClick'");
        target.btnNavi = finder.castView(view, R.id.btn_navi, "field 'btnNavi'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ibtn_menu, "field 'ibtnMenu' and method 'onClick'");
        target.ibtnMenu = finder.castView(view, R.id.ibtn_menu, "field 'ibtnMenu'");
        // Debounced like the others, so a rapid double tap on the menu button reloads the page
        // once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.worker_info, "field 'workerInfo'");
        target.workerInfo = finder.castView(view, R.id.worker_info, "field 'workerInfo'");
        view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
        target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.llout_bottoom, "field 'lloutBottoom'");
        target.lloutBottoom = finder.castView(view, R.id.llout_bottoom, "field 'lloutBottoom'");
        view = finder.findRequiredView(source, R.id.llout_hori_btm, "field 'lloutHoriBtm'");
        target.lloutHoriBtm = finder.castView(view, R.id.llout_hori_btm, "field 'lloutHoriBtm'");
        view = finder.findRequiredView(source, R.id.btn_baobei, "field 'btnBaobei' and method 'onClick'");
        target.btnBaobei = finder.castView(view, R.id.btn_baobei, "field 'btnBaobei'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        // The back view is not kept in a field, so unbind has nothing to clear for it; its tap
        // reaches onBackPressed through onClick.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        // Clears the same nine fields that bind set; the click listeners stay attached to the
        // views.
        target.toolbarTitle = null;
        target.wvLocation = null;
        target.btnNavi = null;
        target.ibtnMenu = null;
        target.workerInfo = null;
        target.callPhone = null;
        target.lloutBottoom = null;
        target.lloutHoriBtm = null;
        target.btnBaobei = null;
    }
}
