/*
 * Connects each view in the listing detail layout to a HouseSourceActivity field and sends clicks
 * to the activity's single onClick handler. bind looks up each view by id in source, casts it to
 * the field's type and assigns it. Where the view also handles clicks, bind attaches a debouncing
 * listener that passes the clicked view to target.onClick, which then switches on the view id. A
 * few ids get only a listener and no field. unbind clears the fields that bind assigned but leaves
 * every listener attached, so unbind only makes sense after bind.
 */
package com.aldatra.newhome.activity.dispel;

import android.view.View;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;

/**
 * T is bounded by the activity type so bind can write the activity's package-private view fields
 * directly, which also requires this class to sit in the same package.
 */
public class HouseSourceActivity$$ViewBinder<T extends com.aldatra.newhome.activity.dispel.HouseSourceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for the ids. findRequiredView throws if an id is
   * absent, and its message carries the description string naming the field or method. One missing
   * id therefore aborts binding part way, and every field after it stays unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is fetched once into the reused local and then serves as both the field value and
    // the click source. This keeps the field and the listener on the same instance.
    view = finder.findRequiredView(source, R.id.image_builder, "field 'imageBuilder' and method 'onClick'");
    // castView fails with an error naming the field if the layout's view for this id is not the
    // field's declared type (ImageView here).
    target.imageBuilder = finder.castView(view, R.id.image_builder, "field 'imageBuilder'");
    // The debouncing listener calls doClick from its own onClick and collapses rapid repeat taps
    // into one call. This keeps a double tap from launching the same screen twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Each listener forwards the raw view, and the activity tells the sources apart only by
          // p0.getId(). The ids bound here must therefore match the cases in its switch.
          target.onClick(p0);
        }
      });
    // Views that need only a field use the one-line form: look up, cast and assign, with no
    // listener.
    target.count = finder.castView(finder.findRequiredView(source, R.id.count, "field 'count'"), R.id.count, "field 'count'");
    target.builderName = finder.castView(finder.findRequiredView(source, R.id.builder_name, "field 'builderName'"), R.id.builder_name, "field 'builderName'");
    target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.hzNumber = finder.castView(finder.findRequiredView(source, R.id.hzNumber, "field 'hzNumber'"), R.id.hzNumber, "field 'hzNumber'");
    target.khNumber = finder.castView(finder.findRequiredView(source, R.id.khNumber, "field 'khNumber'"), R.id.khNumber, "field 'khNumber'");
    target.minekhNumber = finder.castView(finder.findRequiredView(source, R.id.minekhNumber, "field 'minekhNumber'"), R.id.minekhNumber, "field 'minekhNumber'");
    target.yongjin = finder.castView(finder.findRequiredView(source, R.id.yongjin, "field 'yongjin'"), R.id.yongjin, "field 'yongjin'");
    target.jl = finder.castView(finder.findRequiredView(source, R.id.jl, "field 'jl'"), R.id.jl, "field 'jl'");
    // The jiangli id backs the loutJiangli field. After data loads, the activity may replace this
    // listener with null when no reward should be shown, so this wiring does not always survive.
    view = finder.findRequiredView(source, R.id.jiangli, "field 'loutJiangli' and method 'onClick'");
    target.loutJiangli = finder.castView(view, R.id.jiangli, "field 'loutJiangli'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.zq = finder.castView(finder.findRequiredView(source, R.id.zq, "field 'zq'"), R.id.zq, "field 'zq'");
    target.adress = finder.castView(finder.findRequiredView(source, R.id.adress, "field 'adress'"), R.id.adress, "field 'adress'");
    target.workerInfo = finder.castView(finder.findRequiredView(source, R.id.worker_info, "field 'workerInfo'"), R.id.worker_info, "field 'workerInfo'");
    target.tvShouxuFree = finder.castView(finder.findRequiredView(source, R.id.tv_shouxu_free, "field 'tvShouxuFree'"), R.id.tv_shouxu_free, "field 'tvShouxuFree'");
    target.tvMianji = finder.castView(finder.findRequiredView(source, R.id.tv_mianji, "field 'tvMianji'"), R.id.tv_mianji, "field 'tvMianji'");
    target.tvHuxing = finder.castView(finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing'"), R.id.tv_huxing, "field 'tvHuxing'");
    target.tvTypeMs = finder.castView(finder.findRequiredView(source, R.id.tv_type_ms, "field 'tvTypeMs'"), R.id.tv_type_ms, "field 'tvTypeMs'");
    target.tvMenMs = finder.castView(finder.findRequiredView(source, R.id.tv_men_ms, "field 'tvMenMs'"), R.id.tv_men_ms, "field 'tvMenMs'");
    target.tvDegreeMs = finder.castView(finder.findRequiredView(source, R.id.tv_degree_ms, "field 'tvDegreeMs'"), R.id.tv_degree_ms, "field 'tvDegreeMs'");
    target.tvHousetypeMs = finder.castView(finder.findRequiredView(source, R.id.tv_housetype_ms, "field 'tvHousetypeMs'"), R.id.tv_housetype_ms, "field 'tvHousetypeMs'");
    target.tvJzjgMs = finder.castView(finder.findRequiredView(source, R.id.tv_jzjg_ms, "field 'tvJzjgMs'"), R.id.tv_jzjg_ms, "field 'tvJzjgMs'");
    target.tvBuildyearMs = finder.castView(finder.findRequiredView(source, R.id.tv_buildyear_ms, "field 'tvBuildyearMs'"), R.id.tv_buildyear_ms, "field 'tvBuildyearMs'");
    target.tvBuildoldMs = finder.castView(finder.findRequiredView(source, R.id.tv_buildold_ms, "field 'tvBuildoldMs'"), R.id.tv_buildold_ms, "field 'tvBuildoldMs'");
    target.tvChaoxiangMs = finder.castView(finder.findRequiredView(source, R.id.tv_chaoxiang_ms, "field 'tvChaoxiangMs'"), R.id.tv_chaoxiang_ms, "field 'tvChaoxiangMs'");
    target.tvDaikuan = finder.castView(finder.findRequiredView(source, R.id.tv_daikuan, "field 'tvDaikuan'"), R.id.tv_daikuan, "field 'tvDaikuan'");
    target.tvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    // loutHouseSource gets no listener here. The activity sets its own listener on it after the
    // detail response arrives.
    target.loutHouseSource = finder.castView(finder.findRequiredView(source, R.id.lout_house_source, "field 'loutHouseSource'"), R.id.lout_house_source, "field 'loutHouseSource'");
    // The activity later hides this view's parent row when the response has no fee, so the field
    // must stay bound even when the row is not shown.
    view = finder.findRequiredView(source, R.id.shouxu_free, "field 'shouxuFree' and method 'onClick'");
    target.shouxuFree = finder.castView(view, R.id.shouxu_free, "field 'shouxuFree'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvQx = finder.castView(finder.findRequiredView(source, R.id.tv_qixian, "field 'tvQx'"), R.id.tv_qixian, "field 'tvQx'");
    target.ghXian = finder.castView(finder.findRequiredView(source, R.id.gh_xian, "field 'ghXian'"), R.id.gh_xian, "field 'ghXian'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // ibtnOption is stored but given no click listener, so taps on it never reach onClick.
    target.ibtnOption = finder.castView(finder.findRequiredView(source, R.id.ibtn_option, "field 'ibtnOption'"), R.id.ibtn_option, "field 'ibtnOption'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = finder.castView(view, R.id.tv_operate, "field 'tvOperate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvRule = finder.castView(finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'"), R.id.tv_rule, "field 'tvRule'");
    // From here on, views are bound only for clicks and no field is stored. unbind therefore has
    // nothing to clear for them, and they keep forwarding clicks to the captured target.
    view = finder.findRequiredView(source, R.id.commission, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lout_daikuan_rule, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.selling_point, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dynamic_builder, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.callPhone, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lout_mine_number, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.parameter_builder, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.baobei_user, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets the same fields that bind assigned to null, one by one. Listeners are not removed, and
   * each anonymous listener still holds the final target it captured, so clicks on a
   * still-attached view would reach onClick with the activity's fields now null.
   */
  @Override public void unbind(T target) {
    target.imageBuilder = null;
    target.count = null;
    target.builderName = null;
    target.price = null;
    target.tvPrice = null;
    target.hzNumber = null;
    target.khNumber = null;
    target.minekhNumber = null;
    target.yongjin = null;
    target.jl = null;
    target.loutJiangli = null;
    target.zq = null;
    target.adress = null;
    target.workerInfo = null;
    target.tvShouxuFree = null;
    target.tvMianji = null;
    target.tvHuxing = null;
    target.tvTypeMs = null;
    target.tvMenMs = null;
    target.tvDegreeMs = null;
    target.tvHousetypeMs = null;
    target.tvJzjgMs = null;
    target.tvBuildyearMs = null;
    target.tvBuildoldMs = null;
    target.tvChaoxiangMs = null;
    target.tvDaikuan = null;
    target.tvArea = null;
    target.loutHouseSource = null;
    target.shouxuFree = null;
    target.tvQx = null;
    target.ghXian = null;
    target.toolbarTitle = null;
    target.ibtnBack = null;
    target.ibtnOption = null;
    target.tvOperate = null;
    target.tvRule = null;
  }
}
