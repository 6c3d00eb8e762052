/*
 * Lets the user create or edit a second-hand housing listing. Text fields and drawer pickers fill
 * an OldFangAddModel, images are uploaded one at a time, and saveOldFang posts the model as JSON.
 * onCreate picks loadDefaultOptions for a new listing or loadOldFang for an existing one, and
 * either request fills secondOption, the option lists the pickers draw from. Picker rows record
 * focusedFieldId and swap a fragment into the right-hand drawer. Single choices come back through
 * onItemSelected, areas through a callback and tags through the btn_navi confirm button.
 * selectedOptions and imagePaths hold tag and image state until saveOldFang copies them into the
 * model.
 */
package com.aldatra.newhome.activity.builder2;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.base.BaseBean;
import com.zalvotia.base.ImagePicker;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.AreaFragment;
import com.aldatra.newhome.activity.fm.ItemSelectListener;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.OptionMultiSelectFragment;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SingleChoiceFragment;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.OldFangAddModel;
import com.aldatra.newhome.controller.item.bean.SecondOption;
import com.aldatra.newhome.controller.item.bean.SecondOptionBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class AddOldBuilder extends MyActivity implements ItemSelectListener {

    @Bind(R.id.et_name)                     EditText  etName;
    @Bind(R.id.et_price)                    EditText  etPrice       ;
    @Bind(R.id.et_commision)                EditText  etCommision   ;
    @Bind(R.id.et_sign)                     TextView  etSign        ;
    @Bind(R.id.et_shi)                      EditText  etShi         ;
    @Bind(R.id.et_ting)                     EditText  etTing        ;
    @Bind(R.id.et_wei)                      EditText  etWei         ;
    @Bind(R.id.et_floor)                    EditText  etFloor       ;
    @Bind(R.id.et_floor_cnt)                EditText  etFloorCnt    ;
    @Bind(R.id.et_area)                     EditText  etArea        ;
    @Bind(R.id.lout_remark)                 LinearLayout    loutRemark;
    @Bind(R.id.lout_time_limit)             LinearLayout    loutTimeLimit   ;
    @Bind(R.id.lout_chanquan_year)          LinearLayout    loutChanquanYear;
    @Bind(R.id.et_house_zhuangxiu)          TextView        etHouseZhuangxiu;
    @Bind(R.id.et_chaoxiang)                TextView        etChaoxiang     ;
    @Bind(R.id.et_chanquan)                 TextView        etChanquan      ;
    @Bind(R.id.et_chanquan_year)            TextView        etChanquanYear  ;
    @Bind(R.id.et_school_area)              EditText        etSchoolArea    ;
    @Bind(R.id.et_builder_area)             EditText        etBuilderArea   ;
    @Bind(R.id.et_address)                  EditText        etAddress       ;
    @Bind(R.id.et_remark)                   EditText        etRemark        ;
    @Bind(R.id.et_time_limit)               EditText        etTimeLimit     ;
    @Bind(R.id.drawer_layout)               DrawerLayout    mDrawerLayout   ;
    @Bind(R.id.left_drawer)                 FrameLayout     leftDrawer      ;
    @Bind(R.id.et_house_type)               TextView        etHouseType     ;
    @Bind(R.id.lout_chaoxiang)              LinearLayout    loutChaoxiang   ;
    @Bind(R.id.tv_free)                     TextView        tvFree          ;
    @Bind(R.id.et_city_area)                TextView        etCityArea      ;
    @Bind(R.id.tv_house_old)                EditText       etHouseOld      ;
    @Bind(R.id.toolbar_title)               TextView toolbarTitle;
    @Bind(R.id.btn_navi)                    TextView        btnNavi         ;
    @Bind(R.id.sv_content)                  ScrollView      svContent       ;
    @Bind(R.id.btn_sure)                    Button          btnSure         ;
    @Bind(R.id.chk_daikuan)                 CheckBox        chkDaikuan      ;
    @Bind(R.id.iv_add) ImageView ivAdd;
    @Bind(R.id.lout_images) LinearLayout loutImages;
    @Bind(R.id.hsv_images)HorizontalScrollView hsvImages;
    /**
     * Holds every option list (tags, decoration, orientation, property type, tenure years, housing
     * type). It stays null until loadDefaultOptions or loadOldFang succeeds.
     */
    SecondOption secondOption;
    /**
     * The model that is sent on save. ID stays 0 for a new listing, and a nonzero ID makes
     * saveOldFang send an update instead of an add.
     */
    OldFangAddModel oldFangModel;
    SecondOptionBean selectedOption;
    /**
     * The tags currently chosen. It is replaced when btn_navi confirms the multi-select drawer and
     * is read by saveOldFang to build the Tag id list.
     */
    List<SecondOptionBean> selectedOptions = new ArrayList<>();
    /**
     * Server-side image paths in display order. Uploads append to it and a long press on a
     * thumbnail removes that thumbnail's path.
     */
    List<String> imagePaths = new ArrayList<>();
    ActionBarDrawerToggle drawerToggle;
    Fragment currentFragment;
    /**
     * Inserted in colour into the tvFree text during onCreate; nothing else in this class reads
     * it.
     */
    int freeCount = 20;
    boolean rightMenuOpen = false;
    /**
     * Records which field the open drawer edits. 0 matches no case in onItemSelected, so a
     * selection made in that state only closes the drawer.
     */
    int focusedFieldId = 0;
    /**
     * Created when the picker is launched and reused in onActivityResult to resolve the chosen
     * image's path.
     */
    private ImagePicker imagePicker;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_builder);
        ButterKnife.bind(this);
        toolbarTitle.setText("发布房源");

        // A missing or empty oldfangId extra means a new listing; otherwise the id is used to
        // fetch the existing listing for editing.
        String oldFangId = getIntent().getStringExtra("oldfangId");
        if (StringUtils.isEmpty(oldFangId)) {
            oldFangModel = new OldFangAddModel();
            toolbarTitle.setText("发布房源");
            loadDefaultOptions();
        } else {
            toolbarTitle.setText("编辑房源");
            loadOldFang(oldFangId);
        }

        // Tapping the remark field turns text selection off, and a long press marks the field
        // selected and consumes the event, so the default long-press handling does not run.
        etRemark.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                etRemark.setTextIsSelectable(false);
            }
        });
        etRemark.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                etRemark.setSelected(true);
                return true;
            }
        });
        setupDrawer();
        // formatHtml merges the coloured count into the existing tvFree text; with freeCount 20
        // the inserted fragment is the font tag wrapping 20.
        tvFree.setText(SpanUtils.formatHtml(tvFree.getText().toString(), "<font color='#e66e38'>" + freeCount + "</font>"));
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the scroll
        // view can still reach the lower fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Fetches one listing, fills every input from it and rebuilds secondOption from the tag block
     * of the same response. On failure it shows the server message and closes the activity,
     * because the form cannot be edited without this data.
     */
    void loadOldFang(final String oldFangId) {
        RequestFactory.getInstance().getOldFangDetail(this, oldFangId).execute(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override public void onSuccess(String result) {
                oldFangModel = new Gson().fromJson(JsonUtils.getData(result), OldFangAddModel.class);
                etName.setText(oldFangModel.Name);
                etCityArea.setText(AreaItem.getAreaName(session.getAreaList(), oldFangModel.DiQuID));
                // Price and area are shown with two decimals; for example a price of 125.5 appears
                // as 125.50.
                etPrice.setText(String.format("%.2f", oldFangModel.Price));
                etCommision.setText(oldFangModel.FenCheng);
                etShi.setText(oldFangModel.ShiShu + "");
                etTing.setText(oldFangModel.TingShu + "");
                etWei.setText(oldFangModel.WeiShu + "");
                chkDaikuan.setChecked(oldFangModel.IsDaiKuan == 1);
                etFloor.setText(oldFangModel.LouCheng + "");
                etFloorCnt.setText(oldFangModel.LouGao + "");
                etArea.setText(String.format("%.2f", oldFangModel.MianJi));
                // The option lists come from the response's tag object rather than a separate
                // options request, so an edit needs only this one call.
                String tag = JsonUtils.getField(result, "tag");
                List<SecondOptionBean> zhuangXiuOptions = new Gson().fromJson(JsonUtils.getField(tag, "ZhuangXiuType"), new TypeToken<List<SecondOptionBean>>() {
                }.getType());
                List<SecondOptionBean> tagOptions = new Gson().fromJson(JsonUtils.getField(tag, "Tag"), new TypeToken<List<SecondOptionBean>>() {
                }.getType());
                List<SecondOptionBean> chaoXiangOptions = new Gson().fromJson(JsonUtils.getField(tag, "ChaoXiangType"), new TypeToken<List<SecondOptionBean>>() {
                }.getType());
                List<SecondOptionBean> chanQuanOptions = new Gson().fromJson(JsonUtils.getField(tag, "ChanQuanNianXianType"), new TypeToken<List<SecondOptionBean>>() {
                }.getType());
                List<SecondOptionBean> fangWuOptions = new Gson().fromJson(JsonUtils.getField(tag, "FangWuType"), new TypeToken<List<SecondOptionBean>>() {
                }.getType());
                List<SecondOptionBean> zhuZhaiOptions = new Gson().fromJson(JsonUtils.getField(tag, "ZhuZhaiType"), new TypeToken<List<SecondOptionBean>>() {
                }.getType());


                secondOption = new SecondOption();
                secondOption.setTag(tagOptions);
                secondOption.setZhuangXiuType(zhuangXiuOptions);
                secondOption.setChaoXiangType(chaoXiangOptions);
                secondOption.setChanQuanNianXianType(chanQuanOptions);
                secondOption.setFangWuType(fangWuOptions);
                secondOption.setZhuZhaiType(zhuZhaiOptions);

                // Duplicate tag ids are removed through a HashSet before filtering.
                // selectedOptions then follows the order of tagOptions, not the order of the
                // stored ids.
                selectedOptions.addAll(filterOptions(tagOptions, new ArrayList<>(new HashSet<>(oldFangModel.Tag))));

                etSign.setText(org.apache.commons.lang3.StringUtils.join(filterNames(tagOptions, oldFangModel.Tag).toArray(new String[]{}), ","));
                // Each single-choice label shows the first option whose id equals the stored id,
                // wrapped in a one-element list so filterNames can be reused.
                etHouseZhuangxiu.setText(filterNames(zhuangXiuOptions, Arrays.asList(oldFangModel.ZhuangXiuTypeID)).get(0));
                etChaoxiang.setText(filterNames(chaoXiangOptions, Arrays.asList(oldFangModel.ChaoXiangTypeID)).get(0));
                etHouseType.setText(filterNames(zhuZhaiOptions, Arrays.asList(oldFangModel.ZhuZhaiTypeID)).get(0));
                etChanquan.setText(filterNames(fangWuOptions, Arrays.asList(oldFangModel.FangWuTypeID)).get(0));
                etChanquanYear.setText(filterNames(chanQuanOptions, Arrays.asList(oldFangModel.ChanQuanNianXianID)).get(0));

                etHouseOld.setText(oldFangModel.JianZhuNianDai + "");
                etSchoolArea.setText(oldFangModel.XueQu);
                etBuilderArea.setText(oldFangModel.LouPanName);
                etAddress.setText(oldFangModel.Address);
                etRemark.setText(oldFangModel.Remark);
                etTimeLimit.setText(oldFangModel.DayNumber + "");

                // imagePaths becomes the model's own list, so long-press removals also change
                // oldFangModel.Images. saveOldFang later replaces Images with a copy of
                // imagePaths.
                imagePaths = oldFangModel.Images;
                for(final String image:oldFangModel.Images){
                    final ImageView imageView = new ImageView(AddOldBuilder.this);
                    imageView.setPadding(4,0,4,0);
                    // Each thumbnail is loaded from the image base URL plus the stored path and
                    // cropped to the add button's current size, with the default image shown while
                    // loading and on error.
                    Picasso.with(AddOldBuilder.this)
                            .load(ApiConfig.IMAGE_BASE_URL + image)
                            .placeholder(getResources().getDrawable(R.drawable.default_image))
                            .error(R.drawable.default_image)
                            .resize(ivAdd.getWidth(), ivAdd.getHeight())
                            .centerCrop()
                            .into(imageView);
                    imageView.setLayoutParams(ivAdd.getLayoutParams());

                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The removal is posted to the AppContext handler so it runs as its
                            // own task after this long-click callback has returned.
                            AppContext.getInstance().getHandler(AddOldBuilder.this).post(new Runnable() {
                                @Override
                                public void run() {
                                    loutImages.removeView(imageView);
                                    imagePaths.remove(image);
                                }
                            });
                            // Returning false leaves the long click unconsumed, so the view's
                            // normal handling still proceeds.
                            return false;
                        }
                    });
                    // Inserting before the current last child keeps that child at the end. With
                    // only one child present, the first image goes to index 0.
                    loutImages.addView(imageView,loutImages.getChildCount()-1);
                }
            }

            @Override public void onFail(int resultCode, String message) {
                AppContext.getInstance().showToast(message);
                finish();
            }
        });
    }

    /**
     * Returns the names of options whose id is in optionIds, in the order of list. For example,
     * ids 1, 2 and 3 named A, B and C with optionIds [3, 1] map to [A, null, C], and removing the
     * nulls leaves [A, C].
     */
    List<String> filterNames(List<SecondOptionBean> list, final List<Integer> optionIds) {
        List<String> optionNames = net.collection.filter.CollectionFilter.map(list, new net.collection.filter.Function<SecondOptionBean, String>() {
            @Override
            public String apply(SecondOptionBean in) {
                return optionIds.contains(Integer.valueOf(in.getID())) ? in.getName() : null;
            }
        });
        // Entries that did not match were mapped to null, and this removes every null so only
        // matching names remain.
        optionNames.removeAll(Collections.singleton(null));
        return optionNames;
    }
    /**
     * Like filterNames but keeps the option objects themselves, so the result can seed
     * selectedOptions and be marked selected later.
     */
    private List<SecondOptionBean> filterOptions(List<SecondOptionBean> list, final List<Integer> optionIds){
        List<SecondOptionBean> selectedItems = net.collection.filter.CollectionFilter.filter(list, new net.collection.filter.Predicate() {
            @Override
            public boolean apply(Object i) {
                SecondOptionBean in = (SecondOptionBean) i;
                return optionIds.contains(Integer.valueOf(in.getID()));
            }
        });
        selectedItems.removeAll(Collections.singleton(null));
        return selectedItems;
    }

    /**
     * For a new listing, loads the option lists and preselects the first entry of each, plus the
     * first area from the session. The model therefore already holds valid ids before the user
     * touches any picker. On failure it shows the message and closes the activity.
     */
    private void loadDefaultOptions() {
        RequestFactory.getInstance().getSecondOptions(this).execute("", new HttpRequest.Callback() {
            @Override public void onSuccess(String t) {
                secondOption = new Gson().fromJson(JsonUtils.getData(t), SecondOption.class);
                AreaItem area = session.getAreaList().get(0);
                etCityArea.setText(area.Name);
                oldFangModel.DiQuID = area.ID + "";

                // The first tag is marked selected and added to selectedOptions, so the
                // multi-select drawer opens with it ticked.
                SecondOptionBean tagOption = secondOption.getTag().get(0);
                tagOption.setSelected(true);
                etSign.setText(tagOption.getName());
                selectedOptions.add(tagOption);

                SecondOptionBean zhuzhaiOption = secondOption.getZhuZhaiType().get(0);
                etHouseType.setText(zhuzhaiOption.getName());
                oldFangModel.ZhuZhaiTypeID = Integer.valueOf(zhuzhaiOption.getID());

                SecondOptionBean houseZhuangxiuOption = secondOption.getZhuangXiuType().get(0);
                etHouseZhuangxiu.setText(houseZhuangxiuOption.getName());
                oldFangModel.ZhuangXiuTypeID = Integer.valueOf(houseZhuangxiuOption.getID());

                SecondOptionBean chaoxiangOption = secondOption.getChaoXiangType().get(0);
                etChaoxiang.setText(chaoxiangOption.getName());
                oldFangModel.ChaoXiangTypeID = Integer.valueOf(chaoxiangOption.getID());

                // etChanquan is filled from FangWuType, and etChanquanYear is filled from
                // ChanQuanNianXianType, which mirrors the id fields each one sets.
                SecondOptionBean chanquanOption = secondOption.getFangWuType().get(0);
                etChanquan.setText(chanquanOption.getName());
                oldFangModel.FangWuTypeID = Integer.valueOf(chanquanOption.getID());

                SecondOptionBean chanquanyearOption = secondOption.getChanQuanNianXianType().get(0);
                etChanquanYear.setText(chanquanyearOption.getName());
                oldFangModel.ChanQuanNianXianID = Integer.valueOf(chanquanyearOption.getID());
            }

            @Override public void onFail(int resultCode, String message) {
                AppContext.getInstance().showToast(message);
                finish();
            }
        });
    }

    /**
     * Copies the form into oldFangModel, serialises it with Gson and posts it as an add or an
     * update. It returns early when checkRequired reports true for the name, price, room and hall
     * fields.
     */
    void saveOldFang() {
        if (InputUtils.checkRequired(etName, etPrice, etShi, etTing))
            return;

        // Converts the chosen tag beans to integer ids, for example beans with ids 4 and 9 give
        // [4, 9].
        List<Integer> tagIds = net.collection.filter.CollectionFilter.map(selectedOptions, new net.collection.filter.Function<SecondOptionBean, Integer>() {
            @Override
            public Integer apply(SecondOptionBean in) {
                return Integer.valueOf(in.getID());
            }
        });

        oldFangModel.Tag = new ArrayList<>();
        oldFangModel.Tag.addAll(tagIds);
        oldFangModel.Name = etName.getText().toString();
        oldFangModel.Price = Float.valueOf(etPrice.getText().toString());
        oldFangModel.IsDaiKuan = chkDaikuan.isChecked() ? 1 : 0;
        oldFangModel.FenCheng = etCommision.getText().toString();
        oldFangModel.ShiShu = Integer.valueOf(etShi.getText().toString());
        oldFangModel.TingShu = Integer.valueOf(etTing.getText().toString());
        // Optional numeric fields fall back to 0 when empty; for example an empty etWei gives 0
        // and "3" gives 3. Required price, room and hall counts are parsed directly.
        oldFangModel.WeiShu = StringUtils.isEmpty(etWei.getText().toString()) ? 0 : Integer.valueOf(etWei.getText().toString());
        oldFangModel.MianJi = StringUtils.isEmpty(etArea.getText().toString()) ? 0 : Float.valueOf(etArea.getText().toString());
        oldFangModel.XueQu = etSchoolArea.getText().toString();
        oldFangModel.Address = etAddress.getText().toString();
        oldFangModel.DayNumber = StringUtils.isEmpty(etTimeLimit.getText().toString()) ? 0 : Integer.valueOf(etTimeLimit.getText().toString());
        oldFangModel.LouCheng = StringUtils.isEmpty(etFloor.getText().toString()) ? 0 : Integer.valueOf(etFloor.getText().toString());
        oldFangModel.LouGao = StringUtils.isEmpty(etFloorCnt.getText().toString()) ? 0 : Integer.valueOf(etFloorCnt.getText().toString());
        oldFangModel.Remark = etRemark.getText().toString();
        oldFangModel.UserID = session.getUserId();
        // Images gets a fresh copy of imagePaths, so later changes to imagePaths after serialising
        // do not alter what was sent.
        oldFangModel.Images = new ArrayList<>();
        oldFangModel.Images.addAll(imagePaths);
        oldFangModel.LouPanName=etBuilderArea.getText().toString();
        oldFangModel.TeShe="";
        oldFangModel.JianZhuNianDai= StringUtils.isEmpty(etHouseOld.getText().toString()) ? 0 : Integer.valueOf(etHouseOld.getText().toString());

        String jsonString = new Gson().toJson(oldFangModel);
        PostRequest request = RequestFactory.getInstance().addOldFang(this, jsonString);
        // A nonzero ID, set when an existing listing was loaded, switches the request to
        // updateOldFang.
        if (oldFangModel.ID != 0)
            request = RequestFactory.getInstance().updateOldFang(this, jsonString);
        // The save button stays disabled while the request runs and is re-enabled only on failure,
        // since success finishes the activity.
        btnSure.setEnabled(false);
        request.execute("", new HttpRequest.Callback() {
            @Override public void onSuccess(String t) {
                // Sets a static flag on OldHouseMyRelease before finishing, for that screen to
                // read when it resumes.
                OldHouseMyRelease.selectPastOnResume=true;
                finish();
            }

            @Override public void onFail(int resultCode, String message) {
                btnSure.setEnabled(true);
                AppContext.getInstance().showToast(message);
            }
        });
    }

    /**
     * A field and its surrounding row share one case. focusedFieldId is set before the drawer
     * content is built so that onItemSelected knows which field to fill. The drawer cases read
     * secondOption, which is null until an options request has succeeded; until then no tap acts.
     */
    @OnClick({ R.id.lout_city_area, R.id.lout_sign, R.id.lout_type, R.id.lout_zhuangxiu, R.id.lout_chaoxiang, R.id.lout_house_chanquan, R.id.lout_chanquan_year, R.id.et_city_area, R.id.et_chaoxiang, R.id.ibtn_back, R.id.btn_navi, R.id.btn_sure, R.id.et_house_zhuangxiu, R.id.et_chanquan, R.id.et_chanquan_year, R.id.iv_add, R.id.et_house_type, R.id.et_sign }) public void onClick(View view) {
        if (secondOption == null)
            return;
        switch (view.getId()) {
            case R.id.btn_navi:
                // The confirm button is shown only while the tag drawer is open, so
                // currentFragment is the multi-select fragment whenever this case runs.
                OptionMultiSelectFragment fgm = (OptionMultiSelectFragment) currentFragment;
                selectedOptions.clear();
                selectedOptions.addAll(fgm.getSelectedItems());
                // The confirmed names are joined with commas; for example tags A and C display as
                // "A,C".
                List<String> tagNames = net.collection.filter.CollectionFilter.map(fgm.getSelectedItems(), new net.collection.filter.Function<SecondOptionBean, String>() {
                    @Override
                    public String apply(SecondOptionBean in) {
                        return in.getName();
                    }
                });
                etSign.setText(org.apache.commons.lang3.StringUtils.join(tagNames.toArray(new String[]{}), ","));
                btnNavi.setVisibility(View.GONE);
                closeRightMenu(null);
                break;
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.et_house_zhuangxiu:
            case R.id.lout_zhuangxiu:
                focusedFieldId = R.id.et_house_zhuangxiu;
                openSingleSelectDrawer(secondOption.getZhuangXiuType(), etHouseZhuangxiu.getText().toString());
                OpenRightMenu(view);
                break;
            case R.id.et_chaoxiang:
            case R.id.lout_chaoxiang:
                focusedFieldId = R.id.et_chaoxiang;
                openSingleSelectDrawer(secondOption.getChaoXiangType(), etChaoxiang.getText().toString());
                OpenRightMenu(view);
                break;
            case R.id.et_chanquan:
            case R.id.lout_house_chanquan:
                focusedFieldId = R.id.et_chanquan;
                openSingleSelectDrawer(secondOption.getFangWuType(), etChanquan.getText().toString());
                OpenRightMenu(view);
                break;
            case R.id.et_chanquan_year:
            case R.id.lout_chanquan_year:
                focusedFieldId = R.id.et_chanquan_year;
                openSingleSelectDrawer(secondOption.getChanQuanNianXianType(), etChanquanYear.getText().toString());
                OpenRightMenu(view);
                break;
            case R.id.et_city_area:
            case R.id.lout_city_area:
                focusedFieldId = R.id.et_city_area;
                openAreaDrawer(etCityArea.getText().toString());
                OpenRightMenu(view);
                break;
            case R.id.et_sign:
            case R.id.lout_sign:
                focusedFieldId = R.id.et_sign;
                btnNavi.setVisibility(View.VISIBLE);
                openMultiSelectDrawer(secondOption.getTag(), etSign.getText().toString());
                OpenRightMenu(view);
                break;
            case R.id.iv_add:
                // Request code 10 is the code onActivityResult expects for a picked image.
                imagePicker = new ImagePicker(AddOldBuilder.this);
                Intent intent = imagePicker.getPickIntent();
                startActivityForResult(intent, 10);
                break;
            case R.id.et_house_type:
            case R.id.lout_type:
                focusedFieldId = R.id.et_house_type;
                openSingleSelectDrawer(secondOption.getZhuZhaiType(), etHouseType.getText().toString());
                OpenRightMenu(view);
                break;
            case R.id.btn_sure:
                saveOldFang();
                break;
        }
    }

    /**
     * Sets up the drawer that hosts the pickers. Locking it closed stops swipe gestures from
     * opening it, while openDrawer and closeDrawer calls from code still work.
     */
    protected void setupDrawer() {
        setProgressBarIndeterminateVisibility(false);
        mDrawerLayout.setScrimColor(getResources().getColor(R.color.drawer_dim_background));
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.mipmap.ic_launcher, R.string.drawer_open, R.string.drawer_close) {
            @Override public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            // Opening or closing the drawer rebuilds the options menu so it can reflect the drawer
            // state.
            @Override public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }

            @Override public void onDrawerClosed(View drawerView) {
                invalidateOptionsMenu();
            }

            @Override public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }
        };
        mDrawerLayout.setDrawerListener(drawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Shows a single-choice list of options in the drawer and passes the current label so the
     * fragment can mark it. The fragment is kept in currentFragment.
     */
    void openSingleSelectDrawer(List<SecondOptionBean> options, String selectedName) {
        Bundle bundle = new Bundle();
        // The options travel to the fragment as an array under "items" in its argument bundle.
        bundle.putSerializable("items", options.toArray(new SecondOptionBean[options.size()]));
        SingleChoiceFragment frg = SingleChoiceFragment.newInstance();
        frg.setSelectedName(selectedName);
        currentFragment = frg;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftDrawer.getLayoutParams();
        // The drawer is resized to three fifths of the screen width with its height unchanged; for
        // example a 1080 px wide screen gives 648 px.
        DrawerLayout.LayoutParams paramsNew = new DrawerLayout.LayoutParams(AppContext.getInstance().getScreenWidth() * 3 / 5, params.height);
        // Right gravity makes DrawerLayout treat this frame as the right-hand drawer, which is the
        // side OpenRightMenu opens.
        paramsNew.gravity = Gravity.RIGHT;
        leftDrawer.setBackgroundColor(Color.WHITE);
        leftDrawer.setLayoutParams(paramsNew);
        currentFragment.setArguments(bundle);
        //设置Fragment
        getFragmentManager().beginTransaction().replace(R.id.left_drawer, currentFragment).commit();
    }

    /**
     * Like openSingleSelectDrawer, but it also passes the current selection under "data" so the
     * fragment starts with those tags ticked.
     */
    void openMultiSelectDrawer(List<SecondOptionBean> options, String selectedName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("items", options.toArray(new SecondOptionBean[options.size()]));
        // Marks each chosen bean selected. These are the same objects held in selectedOptions, so
        // the flag stays set on them after the drawer closes.
        for (SecondOptionBean bean :
                selectedOptions) {
            bean.setSelected(true);
        }
        bundle.putSerializable("data", selectedOptions.toArray(new SecondOptionBean[selectedOptions.size()]));

        OptionMultiSelectFragment frg = OptionMultiSelectFragment.newInstance();
        frg.setSelectedName(selectedName);
        currentFragment = frg;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftDrawer.getLayoutParams();
        DrawerLayout.LayoutParams paramsNew = new DrawerLayout.LayoutParams(AppContext.getInstance().getScreenWidth() * 3 / 5, params.height);
        paramsNew.gravity = Gravity.RIGHT;
        leftDrawer.setBackgroundColor(Color.WHITE);
        leftDrawer.setLayoutParams(paramsNew);
        currentFragment.setArguments(bundle);
        //设置Fragment
        getFragmentManager().beginTransaction().replace(R.id.left_drawer, currentFragment).commit();
    }

    /**
     * Shows the area list in the drawer. The callback writes the chosen area's name and its id as
     * a string (ID 12 becomes "12") and closes the drawer, so area picks never pass through
     * onItemSelected.
     */
    void openAreaDrawer(String selectedName) {
        AreaFragment frg = AreaFragment.newInstance();
        frg.setSelectedName(selectedName);
        frg.setCallback(new Callback() {
            @Override public void onComplete(BaseBean bean) {
                AreaItem area = (AreaItem) bean;
                etCityArea.setText(area.Name);
                oldFangModel.DiQuID = area.ID + "";
                closeRightMenu(null);
            }
        });
        currentFragment = frg;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftDrawer.getLayoutParams();
        DrawerLayout.LayoutParams paramsNew = new DrawerLayout.LayoutParams(AppContext.getInstance().getScreenWidth() * 3 / 5, params.height);
        paramsNew.gravity = Gravity.RIGHT;
        leftDrawer.setBackgroundColor(Color.WHITE);
        leftDrawer.setLayoutParams(paramsNew);
        getFragmentManager().beginTransaction().replace(R.id.left_drawer, currentFragment).commit();
    }

    /**
     * Opens the right-hand drawer and records that it is open for the back-key handling in
     * onKeyDown.
     */
    public void OpenRightMenu(View view) {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
        rightMenuOpen = true;
    }

    /**
     * Closes the drawer, clears the open flag and hides the tag confirm button. Every picker path
     * ends here.
     */
    public void closeRightMenu(View view) {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        rightMenuOpen = false;
        btnNavi.setVisibility(View.GONE);
    }

    /**
     * Called by the single-choice fragment with the tapped option. focusedFieldId decides which
     * label and which model id field receive it.
     */
    @Override public void onItemSelected(int pos, BaseBean data) {
        switch (focusedFieldId) {
            case R.id.et_house_type:
                selectedOption = (SecondOptionBean) data;
                etHouseType.setText(selectedOption.getName());
                oldFangModel.ZhuZhaiTypeID = Integer.valueOf(selectedOption.getID());
                break;
            case R.id.et_house_zhuangxiu:
                selectedOption = (SecondOptionBean) data;
                etHouseZhuangxiu.setText(selectedOption.getName());
                oldFangModel.ZhuangXiuTypeID = Integer.valueOf(selectedOption.getID());
                break;
            case R.id.et_chaoxiang:
                selectedOption = (SecondOptionBean) data;
                etChaoxiang.setText(selectedOption.getName());
                oldFangModel.ChaoXiangTypeID = Integer.valueOf(selectedOption.getID());
                break;
            case R.id.et_chanquan:
                selectedOption = (SecondOptionBean) data;
                etChanquan.setText(selectedOption.getName());
                oldFangModel.FangWuTypeID = Integer.valueOf(selectedOption.getID());
                break;
            case R.id.et_chanquan_year:
                selectedOption = (SecondOptionBean) data;
                etChanquanYear.setText(selectedOption.getName());
                oldFangModel.ChanQuanNianXianID = Integer.valueOf(selectedOption.getID());
                break;
            // Tag choices are confirmed through btn_navi instead, so this case only logs.
            case R.id.et_sign:
                LogUtil.infoMessage("onItemSelected -> etSign");
                break;
            default:
                break;
        }
        // Every call closes the drawer, whichever field was being edited.
        closeRightMenu(null);
    }

    /**
     * Uploads one image file. The data field of the response is taken as the image's server path,
     * which is appended to imagePaths and shown as a new removable thumbnail before the add
     * button. On failure only a toast is shown.
     */
    void uploadImage(int position, File file){
        try {
            RequestFactory.getInstance().uploadImage(this, file).execute("正在上传...", new HttpRequest.Callback() {
                @Override public void onSuccess(String result) {

                    final ImageView imageView = new ImageView(AddOldBuilder.this);
                    final String image = JsonUtils.getData(result);
                    imagePaths.add(image);
                    Picasso.with(AddOldBuilder.this)
                            .load(ApiConfig.IMAGE_BASE_URL + image)
                            .placeholder(getResources().getDrawable(R.drawable.default_image))
                            .error(R.drawable.default_image)
                            .resize(ivAdd.getWidth(), ivAdd.getHeight())
                            .centerCrop()
                            .into(imageView);
                    imageView.setPadding(4,0,4,0);
                    imageView.setLayoutParams(ivAdd.getLayoutParams());
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            AppContext.getInstance().getHandler(AddOldBuilder.this).post(new Runnable() {
                                @Override
                                public void run() {
                                    loutImages.removeView(imageView);
                                    imagePaths.remove(image);
                                }
                            });
                            return false;
                        }
                    });
                    // The new thumbnail goes just before the last child, then the page scrolls to
                    // its bottom so the image row is visible.
                    loutImages.addView(imageView,loutImages.getChildCount()-1);
                    svContent.fullScroll(ScrollView.FOCUS_DOWN);
                    // The horizontal scroll is posted to run in a later task, after the addView
                    // above, so it can scroll to the new right-hand end.
                    AppContext.getInstance().getHandler(AddOldBuilder.this).post(new Runnable() {
                        @Override
                        public void run() {
                            hsvImages.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    });
                    LogUtil.infoMessage(result);
                }

                @Override public void onFail(int resultCode, String message) {
                    AppContext.getInstance().showToast("上传失败！");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Only RESULT_OK results are handled, and each handled case turns the result into a File and
     * uploads it. super is always called afterwards.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            File file = null;
            switch (requestCode) {
                case 10:
                    // imagePicker is created again if it is null, so there is an instance
                    // available to resolve the path for request code 10.
                    if (imagePicker == null)
                        imagePicker = new ImagePicker(this);
                    file = new File(imagePicker.getImagePath(requestCode, resultCode, data));
                    uploadImage(0,file);
                    break;
                // Request code 1023 carries the file path in the "imagefile" extra; the "rid"
                // extra is only logged.
                case 1023:
                    Bundle extras = data.getExtras();
                    String filePath = extras.getString("imagefile");
                    int rid = extras.getInt("rid");
                    file = new File(filePath);
                    LogUtil.infoMessage(rid+"...");
                    uploadImage(0,file);
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key is handled on ACTION_DOWN and always consumed. It closes the drawer when
     * DrawerLayout reports it open or the flag says so, and otherwise goes back. All other keys go
     * to the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mDrawerLayout.isDrawerOpen(leftDrawer) || rightMenuOpen) {
                closeRightMenu(null);

            }else
                onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
