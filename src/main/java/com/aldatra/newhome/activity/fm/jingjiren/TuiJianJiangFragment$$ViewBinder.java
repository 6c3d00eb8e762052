/*
 * Connects TuiJianJiangFragment's five view fields to its inflated layout. bind looks up each id
 * in source through the finder, which requires the view to exist, then casts it to the field's
 * type and assigns it. unbind sets the same five fields back to null. The fragment binds in
 * onCreateView and unbinds in onDestroyView, and its network callbacks test tvPayed for null to
 * tell that the views are gone.
 */
package com.aldatra.newhome.activity.fm.jingjiren;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.DefineScrollView;

public class TuiJianJiangFragment$$ViewBinder<T extends TuiJianJiangFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_infoview, "field 'tvInfoview'");
        target.tvInfoview = finder.castView(view, R.id.tv_infoview, "field 'tvInfoview'");
        view = finder.findRequiredView(source, R.id.baobeiBuilder, "field 'baobeiBuilder'");
        target.baobeiBuilder = finder.castView(view, R.id.baobeiBuilder, "field 'baobeiBuilder'");
        view = finder.findRequiredView(source, R.id.myscroll, "field 'myscroll'");
        target.myscroll = finder.castView(view, R.id.myscroll, "field 'myscroll'");
        view = finder.findRequiredView(source, R.id.tv_payed, "field 'tvPayed'");
        target.tvPayed = finder.castView(view, R.id.tv_payed, "field 'tvPayed'");
        view = finder.findRequiredView(source, R.id.tv_shenhe, "field 'tvShenhe'");
        target.tvShenhe = finder.castView(view, R.id.tv_shenhe, "field 'tvShenhe'");
    }

    @Override
    public void unbind(T target) {
        target.tvInfoview = null;
        target.baobeiBuilder = null;
        target.myscroll = null;
        target.tvPayed = null;
        target.tvShenhe = null;
    }
}
