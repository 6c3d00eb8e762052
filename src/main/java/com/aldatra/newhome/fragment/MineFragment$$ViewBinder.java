/*
 * Binds the views of an inflated MineFragment layout to the fragment's fields and sends their taps
 * to its single onClick method. bind looks up each id in source through the Finder and casts it to
 * the field's declared type. For clickable ids it also installs a DebouncingOnClickListener that
 * forwards the tap to target.onClick. unbind clears the same fields again. bind has to run on an
 * already inflated layout before the fields are read, and unbind belongs to the teardown of that
 * view hierarchy.
 */
package com.aldatra.newhome.fragment;

import android.view.View;

import com.aldatra.newhome.R;

public class MineFragment$$ViewBinder<T extends com.aldatra.newhome.fragment.MineFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from source, so every id listed here must exist
     * in the fragment's layout. The quoted strings only name the field or method in that failure
     * message.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // avatar is both a field and a click target, so the one view reference is used for the
        // cast and then for the listener.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        // The debouncing wrapper filters rapid repeat taps before they reach target.onClick, which
        // handles every clickable id in one switch.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        // From here on, ids without a handler are stored only. castView fails if the view is not
        // of the field's declared type, for example if image were not an ImageView in the layout.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.zhiwu, "field 'zhiwu'");
        target.zhiwu = finder.castView(view, R.id.zhiwu, "field 'zhiwu'");
        view = finder.findRequiredView(source, R.id.higher_name, "field 'higherName'");
        target.higherName = finder.castView(view, R.id.higher_name, "field 'higherName'");
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = finder.castView(view, R.id.company, "field 'company'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.version, "field 'version'");
        target.version = finder.castView(view, R.id.version, "field 'version'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.xuanyan, "field 'xuanyan'");
        target.xuanyan = finder.castView(view, R.id.xuanyan, "field 'xuanyan'");
        view = finder.findRequiredView(source, R.id.txt_tui_jjren, "field 'txtTuiJjren'");
        target.txtTuiJjren = finder.castView(view, R.id.txt_tui_jjren, "field 'txtTuiJjren'");
        view = finder.findRequiredView(source, R.id.iv_version_hongdian, "field 'ivVersionHongdian'");
        target.ivVersionHongdian = finder.castView(view, R.id.iv_version_hongdian, "field 'ivVersionHongdian'");
        // The four lout_ rows are both stored and clickable, so each gets a field assignment
        // followed by a listener.
        view = finder.findRequiredView(source, R.id.lout_alter_clerk, "field 'loutAlterClerk' and method 'onClick'");
        target.loutAlterClerk = finder.castView(view, R.id.lout_alter_clerk, "field 'loutAlterClerk'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        // A View keeps only one click listener. MineFragment.fillUserInfo later calls
        // setOnClickListener on loutOrder, which replaces the listener set here.
        view = finder.findRequiredView(source, R.id.lout_order, "field 'loutOrder' and method 'onClick'");
        target.loutOrder = finder.castView(view, R.id.lout_order, "field 'loutOrder'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lout_recommend, "field 'loutRecommend' and method 'onClick'");
        target.loutRecommend = finder.castView(view, R.id.lout_recommend, "field 'loutRecommend'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lout_new_dyna, "field 'loutNewDyna' and method 'onClick'");
        target.loutNewDyna = finder.castView(view, R.id.lout_new_dyna, "field 'loutNewDyna'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.expandView, "field 'expandView'");
        target.expandView = finder.castView(view, R.id.expandView, "field 'expandView'");
        view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder'");
        target.txtOrder = finder.castView(view, R.id.txt_order, "field 'txtOrder'");
        // The last four ids are bound only for clicks and keep no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.edit_xuanyan, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mine_commission, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.any_question, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.check_version, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls exactly the 18 fields assigned in bind. The listeners attached in bind are not removed
     * here and still reference target.
     */
    @Override public void unbind(T target) {
        target.avatar = null;
        target.image = null;
        target.name = null;
        target.zhiwu = null;
        target.higherName = null;
        target.company = null;
        target.phone = null;
        target.version = null;
        target.toolbarTitle = null;
        target.xuanyan = null;
        target.txtTuiJjren = null;
        target.ivVersionHongdian = null;
        target.loutAlterClerk = null;
        target.loutOrder = null;
        target.loutRecommend = null;
        target.loutNewDyna = null;
        target.expandView = null;
        target.txtOrder = null;
    }
}
