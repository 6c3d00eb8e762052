/*
 * Binds each view field that AddOldBuilder declares to its widget in the inflated layout, and
 * routes taps on the clickable ones to the activity's single onClick handler. bind walks a fixed
 * list of ids: for each one it looks the view up in source through the ButterKnife Finder and
 * casts it into the matching field of target. For clickable ids it also attaches a listener that
 * forwards to target.onClick. unbind clears the same fields, so bind has to run once the layout is
 * in place and unbind once the views are no longer used.
 */
package com.aldatra.newhome.activity.builder2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.R;

/**
 * The type parameter is bounded by AddOldBuilder, so the fields it writes must stay non-private
 * members of that class with the types the casts expect.
 */
public class AddOldBuilder$$ViewBinder<T extends AddOldBuilder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch reference that is reassigned for every id. The listeners capture target,
    // not view, so reassigning it does not change which object a listener calls.
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id. The description
    // string names the field so that the failure message shows which binding broke.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    // castView converts the found view to the field's declared type. If the layout's widget type
    // and the field's type disagree, the failure happens here instead of at first use.
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_commision, "field 'etCommision'");
    target.etCommision = finder.castView(view, R.id.et_commision, "field 'etCommision'");
    // The description names both the field and onClick because this one view is stored and also
    // made clickable, so a missing id breaks both bindings.
    view = finder.findRequiredView(source, R.id.et_sign, "field 'etSign' and method 'onClick'");
    target.etSign = finder.castView(view, R.id.et_sign, "field 'etSign'");
    // The debouncing listener swallows a second tap that arrives while an earlier tap is still
    // being dispatched, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, and onClick switches on its id to decide
        // which picker or action to run.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_shi, "field 'etShi'");
    target.etShi = finder.castView(view, R.id.et_shi, "field 'etShi'");
    view = finder.findRequiredView(source, R.id.et_ting, "field 'etTing'");
    target.etTing = finder.castView(view, R.id.et_ting, "field 'etTing'");
    view = finder.findRequiredView(source, R.id.et_wei, "field 'etWei'");
    target.etWei = finder.castView(view, R.id.et_wei, "field 'etWei'");
    view = finder.findRequiredView(source, R.id.et_floor, "field 'etFloor'");
    target.etFloor = finder.castView(view, R.id.et_floor, "field 'etFloor'");
    view = finder.findRequiredView(source, R.id.et_floor_cnt, "field 'etFloorCnt'");
    target.etFloorCnt = finder.castView(view, R.id.et_floor_cnt, "field 'etFloorCnt'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.lout_remark, "field 'loutRemark'");
    target.loutRemark = finder.castView(view, R.id.lout_remark, "field 'loutRemark'");
    view = finder.findRequiredView(source, R.id.lout_time_limit, "field 'loutTimeLimit'");
    target.loutTimeLimit = finder.castView(view, R.id.lout_time_limit, "field 'loutTimeLimit'");
    // The chanquan-year row is kept as a field and also made clickable, so tapping either the row
    // or its text view opens the same picker.
    view = finder.findRequiredView(source, R.id.lout_chanquan_year, "field 'loutChanquanYear' and method 'onClick'");
    target.loutChanquanYear = finder.castView(view, R.id.lout_chanquan_year, "field 'loutChanquanYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_house_zhuangxiu, "field 'etHouseZhuangxiu' and method 'onClick'");
    target.etHouseZhuangxiu = finder.castView(view, R.id.et_house_zhuangxiu, "field 'etHouseZhuangxiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_chaoxiang, "field 'etChaoxiang' and method 'onClick'");
    target.etChaoxiang = finder.castView(view, R.id.et_chaoxiang, "field 'etChaoxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_chanquan, "field 'etChanquan' and method 'onClick'");
    target.etChanquan = finder.castView(view, R.id.et_chanquan, "field 'etChanquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_chanquan_year, "field 'etChanquanYear' and method 'onClick'");
    target.etChanquanYear = finder.castView(view, R.id.et_chanquan_year, "field 'etChanquanYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_school_area, "field 'etSchoolArea'");
    target.etSchoolArea = finder.castView(view, R.id.et_school_area, "field 'etSchoolArea'");
    view = finder.findRequiredView(source, R.id.et_builder_area, "field 'etBuilderArea'");
    target.etBuilderArea = finder.castView(view, R.id.et_builder_area, "field 'etBuilderArea'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.et_time_limit, "field 'etTimeLimit'");
    target.etTimeLimit = finder.castView(view, R.id.et_time_limit, "field 'etTimeLimit'");
    // The drawer layout and its content frame are stored so that the activity can lock the drawer,
    // swap picker fragments into left_drawer and open it from the right.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'leftDrawer'");
    target.leftDrawer = finder.castView(view, R.id.left_drawer, "field 'leftDrawer'");
    view = finder.findRequiredView(source, R.id.et_house_type, "field 'etHouseType' and method 'onClick'");
    target.etHouseType = finder.castView(view, R.id.et_house_type, "field 'etHouseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_chaoxiang, "field 'loutChaoxiang' and method 'onClick'");
    target.loutChaoxiang = finder.castView(view, R.id.lout_chaoxiang, "field 'loutChaoxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'");
    target.tvFree = finder.castView(view, R.id.tv_free, "field 'tvFree'");
    view = finder.findRequiredView(source, R.id.et_city_area, "field 'etCityArea' and method 'onClick'");
    target.etCityArea = finder.castView(view, R.id.et_city_area, "field 'etCityArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id tv_house_old is bound to the field etHouseOld. Renaming either side means changing
    // both this line and the matching clear in unbind.
    view = finder.findRequiredView(source, R.id.tv_house_old, "field 'etHouseOld'");
    target.etHouseOld = finder.castView(view, R.id.tv_house_old, "field 'etHouseOld'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_navi, "field 'btnNavi' and method 'onClick'");
    target.btnNavi = finder.castView(view, R.id.btn_navi, "field 'btnNavi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The scroll containers are kept so that the activity can scroll to the newest uploaded image
    // after each upload.
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.chk_daikuan, "field 'chkDaikuan'");
    target.chkDaikuan = finder.castView(view, R.id.chk_daikuan, "field 'chkDaikuan'");
    // The add-image view is both a field and a click target. Its size and layout params also serve
    // as the template for every image thumbnail the activity adds.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_images, "field 'loutImages'");
    target.loutImages = finder.castView(view, R.id.lout_images, "field 'loutImages'");
    view = finder.findRequiredView(source, R.id.hsv_images, "field 'hsvImages'");
    target.hsvImages = finder.castView(view, R.id.hsv_images, "field 'hsvImages'");
    // From here on the rows are click-only: no field receives them, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.lout_sign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_zhuangxiu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_house_chanquan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lout_city_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back button is wired through the same onClick, which handles it by calling
    // onBackPressed.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * unbind clears exactly the fields bind assigned and leaves the click listeners on the views.
   * The click-only rows bound at the end of bind have no field and so do not appear here.
   */
  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etPrice = null;
    target.etCommision = null;
    target.etSign = null;
    target.etShi = null;
    target.etTing = null;
    target.etWei = null;
    target.etFloor = null;
    target.etFloorCnt = null;
    target.etArea = null;
    target.loutRemark = null;
    target.loutTimeLimit = null;
    target.loutChanquanYear = null;
    target.etHouseZhuangxiu = null;
    target.etChaoxiang = null;
    target.etChanquan = null;
    target.etChanquanYear = null;
    target.etSchoolArea = null;
    target.etBuilderArea = null;
    target.etAddress = null;
    target.etRemark = null;
    target.etTimeLimit = null;
    target.mDrawerLayout = null;
    target.leftDrawer = null;
    target.etHouseType = null;
    target.loutChaoxiang = null;
    target.tvFree = null;
    target.etCityArea = null;
    target.etHouseOld = null;
    target.toolbarTitle = null;
    target.btnNavi = null;
    target.svContent = null;
    target.btnSure = null;
    target.chkDaikuan = null;
    target.ivAdd = null;
    target.loutImages = null;
    target.hsvImages = null;
  }
}
