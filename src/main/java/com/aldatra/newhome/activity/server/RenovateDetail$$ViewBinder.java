/*
 * Wires the RenovateDetail screen's layout to its fields and click handlers through ButterKnife.
 * bind looks up each view by resource id in the source and casts it into the matching field of the
 * target. For click targets it attaches a debouncing listener that forwards to a target method.
 * unbind later nulls the twelve view fields. bind must run after the layout is set, because every
 * lookup is required; the description strings appear only in the error raised when a view is
 * absent.
 */
package com.aldatra.newhome.activity.server;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

public class RenovateDetail$$ViewBinder<T extends RenovateDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field assignment or listener registration
        // uses the view found just before it.
        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout, so a layout change that drops one of these ids breaks bind instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.toolbark_title_detail, "field 'toolbarTitle'");
        // castView casts the found view to the field's declared type, here TextView; a mismatched
        // widget type in the layout raises an error carrying the same description.
        target.toolbarTitle = finder.castView(view, R.id.toolbark_title_detail, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.image_builder, "field 'imageBuilder'");
        target.imageBuilder = finder.castView(view, R.id.image_builder, "field 'imageBuilder'");
        view = finder.findRequiredView(source, R.id.builder_name, "field 'builderName'");
        target.builderName = finder.castView(view, R.id.builder_name, "field 'builderName'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.hzNumber, "field 'hzNumber'");
        target.hzNumber = finder.castView(view, R.id.hzNumber, "field 'hzNumber'");
        view = finder.findRequiredView(source, R.id.khNumber, "field 'khNumber'");
        target.khNumber = finder.castView(view, R.id.khNumber, "field 'khNumber'");
        view = finder.findRequiredView(source, R.id.minekhNumber, "field 'minekhNumber'");
        target.minekhNumber = finder.castView(view, R.id.minekhNumber, "field 'minekhNumber'");
        view = finder.findRequiredView(source, R.id.yongjin, "field 'yongjin'");
        target.yongjin = finder.castView(view, R.id.yongjin, "field 'yongjin'");
        view = finder.findRequiredView(source, R.id.jl, "field 'jl'");
        target.jl = finder.castView(view, R.id.jl, "field 'jl'");
        view = finder.findRequiredView(source, R.id.zq, "field 'zq'");
        target.zq = finder.castView(view, R.id.zq, "field 'zq'");
        view = finder.findRequiredView(source, R.id.tv_guwen_name, "field 'tvGuwenName'");
        target.tvGuwenName = finder.castView(view, R.id.tv_guwen_name, "field 'tvGuwenName'");
        view = finder.findRequiredView(source, R.id.worker_info, "field 'workerInfo'");
        target.workerInfo = finder.castView(view, R.id.worker_info, "field 'workerInfo'");
        // From here on, views are looked up only to receive clicks and are not stored; each
        // listener holds the final target and calls one of its handlers.
        view = finder.findRequiredView(source, R.id.lout_address, "method 'toStore'");
        // DebouncingOnClickListener drops any click on a bound view that arrives before the reset
        // posted after the previous click has run, so a fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toStore();
            }
        });
        // lout_address and lout_guwen end in the same store screen, since onAdviser only calls
        // toStore.
        view = finder.findRequiredView(source, R.id.lout_guwen, "method 'onAdviser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAdviser();
            }
        });
        view = finder.findRequiredView(source, R.id.parameter_builder, "method 'onComOverview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onComOverview();
            }
        });
        view = finder.findRequiredView(source, R.id.selling_point, "method 'onPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPrice();
            }
        });
        view = finder.findRequiredView(source, R.id.lout_youhui, "method 'onPreferentialMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPreferentialMessage();
            }
        });
        view = finder.findRequiredView(source, R.id.commission, "method 'openCommission'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openCommission();
            }
        });
        view = finder.findRequiredView(source, R.id.callPhone, "method 'callPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.callPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.ibtn_search, "method 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search();
            }
        });
        view = finder.findRequiredView(source, R.id.lout_tuijian, "method 'openRecommendRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openRecommendRule();
            }
        });
        // The back button, jiangli and baobei_user all forward to the single onClick(View), which
        // tells them apart by view id, so the clicked view must be passed on unchanged.
        view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.jiangli, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.baobei_user, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the stored fields are cleared; the click listeners stay on the views, and the target's
     * other state, such as the loaded bean, is untouched.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.imageBuilder = null;
        target.builderName = null;
        target.price = null;
        target.hzNumber = null;
        target.khNumber = null;
        target.minekhNumber = null;
        target.yongjin = null;
        target.jl = null;
        target.zq = null;
        target.tvGuwenName = null;
        target.workerInfo = null;
    }
}
