/*
 * Loads one customer by id from the server and renders it: parseCustomer fills customerBean from
 * the response's data object, and fillViews turns each of its runnings into a card with progress
 * rows, a dot-and-line progress bar and up to two rows of six image slots. Tapping an empty slot
 * starts image selection, and cropListener uploads the cropped file; tapping a filled slot opens
 * LookBigImage, whose delete comes back through onActivityResult or onNewIntent. A successful
 * upload, delete or report triggers another load or parse followed by fillViews, which rebuilds
 * all cards from scratch. Tap handlers pass their target to these later callbacks only through
 * shared fields, so each tap sets them before its callback can run.
 */
package com.aldatra.newhome.activity.customer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvotia.base.LookBigImage;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.zalvotia.view.UploadImageView;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.DaiKanQueRenImageBean;
import com.aldatra.newhome.controller.item.bean.KehuItemBean;
import com.aldatra.newhome.controller.item.bean.MaiFangRunningsBean;
import com.aldatra.newhome.util.IDHelper;
import com.aldatra.newhome.view.UserDefineScrollView;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one customer and builds one card per MaiFangRunningsBean under baobeiBuilder. Each card
 * can upload, view and delete confirmation images, report the customer again, and call numbers.
 * Tap handlers store the slot the user chose in the shared fields below (runningId, uploadMode,
 * selectedImage, pendingUploadImage), and the crop and result callbacks read that slot back.
 */
public class CustomerDetail extends MyActivity {

    /**
     * These view fields are assigned by the generated view binder during ButterKnife.bind in
     * onCreate and set back to null by its unbind; before binding they are null.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.baobei_builder)
    LinearLayout baobeiBuilder;
    @Bind(R.id.tv_builder)
    TextView tvBuilder;
    @Bind(R.id.myscroll)
    UserDefineScrollView myScroll;
    /**
     * Copied from the loaded customer in fillViews; callCustomer reads it, so it only holds a
     * number after the first successful load.
     */
    private String customerPhone;

    /**
     * Starts as the kehuid extra and is then replaced by the loaded customer's ID in fillViews;
     * loadDetail, openWantBaobei and openSearchBaobei all send whatever value it holds at that
     * moment.
     */
    private int customerId;
    /**
     * Static, so one value is shared by every instance of this activity and outlives each of them.
     * onCreate overwrites it with the baotype extra, openSearchBaobei turns 0 into 11, and
     * onActivityResult compares incoming request codes with it to recognise a SearchBaoBei result.
     */
    public static int baoType = 0;
    /**
     * Null until the first successful parse. fillViews, findRunning, reportCustomer, editCustomer
     * and both open methods read through it, so they depend on a load having finished.
     */
    KehuItemBean customerBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_detail);
        // Binding needs the layout inflated by setContentView first, because the view binder finds
        // every bound id inside it; until this line the view fields are null.
        ButterKnife.bind(this);
        toolbarTitle.setText("客户详情");
        // A missing kehuid extra leaves customerId at 0, which loadDetail then sends as "0".
        customerId = getIntent().getIntExtra("kehuid", 0);
        int reportType = getIntent().getIntExtra("baotype", 0);
        // Only 0, 12, 14 and 16 change tvBuilder: 0 hides it and the other three show it with
        // their own label; any other value leaves the layout's own visibility and text.
        switch (reportType) {
            case 0:
                tvBuilder.setVisibility(View.GONE);
                break;
            case 12:
                tvBuilder.setText("装修公司");
                tvBuilder.setVisibility(View.VISIBLE);
                break;
            case 14:
                tvBuilder.setText("家政公司");
                tvBuilder.setVisibility(View.VISIBLE);
                break;
            case 16:
                tvBuilder.setText("金融公司");
                tvBuilder.setVisibility(View.VISIBLE);
                break;
        }
        // Stored in the static field after the switch, so openSearchBaobei and onActivityResult
        // see the value this screen was opened with, until another instance overwrites it.
        baoType = reportType;
        // The load is asynchronous; the name, phone and cards only appear when its callback runs
        // fillViews.
        loadDetail();
        myScroll.activity = this;
    }

    /**
     * Public so other objects can ask for a reload; it issues the same request as onCreate.
     */
    public void refresh() {
        loadDetail();
    }

    /**
     * Results arrive through the callback: a non-empty response is parsed and, if customerBean is
     * then set, the views are rebuilt; an empty response changes nothing and shows no message,
     * while a failure shows the failure toast followed by the server's error text.
     */
    private void loadDetail() {

        // customerId is sent as a string together with the fixed argument "3", and the request
        // object comes from RequestFactory's shared instance.
        RequestFactory.getInstance().getCustomerModel(this, customerId + "", "3")
                .execute("正在加载中...", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtils.isEmpty(response)) {
                            parseCustomer(response);
                            if (customerBean != null) {
                                fillViews();
                            } else
                                showToast("获取失败");
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showToast("获取失败" + errMsg);
                    }
                });
    }

    /**
     * Fills the header from customerBean and then rebuilds one card per running, in list order.
     * All of it reads through customerBean without a null check.
     */
    private void fillViews() {
        name.setText(customerBean.getUserName());
        phone.setText(customerBean.getDianHua());
        customerPhone = customerBean.getDianHua();
        // customerId is replaced by the server's ID here, so later reloads, openWantBaobei and
        // openSearchBaobei use that value rather than the original extra.
        customerId = customerBean.getID();

        List<MaiFangRunningsBean> items = customerBean.getMaiFangRunnings();

        // Clearing first makes a reload replace the cards instead of appending a second set after
        // the first.
        baobeiBuilder.removeAllViews();

        // A null or empty running list leaves the container empty after the clear above.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                // With a null parent the item root's layout_ attributes are not applied; addView
                // at the end of the loop gives it the container's default layout params instead.
                View loupanItemView = LayoutInflater.from(CustomerDetail.this).inflate(R.layout.item_customer_list, null);
                // final so each listener below captures its own running; a later tap acts on that
                // card's item, not on the loop's last one.
                final MaiFangRunningsBean item = items.get(i);
                ViewHelper vh = new ViewHelper(loupanItemView);
                vh.selectView(R.id.builder_name).setText(item.getLouPanName());
                // The red dot follows the running's flag on every rebuild, since each card is
                // inflated fresh.
                if (item.isShowHongDian()) {
                    vh.selectView(R.id.image_hongdian).show();
                } else {
                    vh.selectView(R.id.image_hongdian).hide();
                }

                // These rows and headers are taken as raw views so the type switch below can hide
                // or restyle them.
                LinearLayout linear = (LinearLayout) vh.selectView(R.id.lout_preview).target;
                LinearLayout linear2 = (LinearLayout) vh.selectView(R.id.lout_preview2).target;

                TextView tvHeadShow = (TextView) vh.selectView(R.id.tv_head_show).target;
                TextView tvBaobei2Show = (TextView) vh.selectView(R.id.tv_baobei2_show).target;

                // Running type decides what the card shows: 0 and 2 fill both image rows, 4 fills
                // only the first and hides the second, 1 replaces the header with a remark banner
                // and hides both rows, and 3 hides both headers and both rows. Any other type
                // leaves the layout defaults and binds no image slots.
                switch (item.getRunningType()) {
                    case 0:
                        // Both headers get the same string resource, passed through
                        // SpanUtils.concatHtml with an empty first part.
                        tvHeadShow.setText(SpanUtils.concatHtml("", getString(R.string.baobei_show)));
                        tvBaobei2Show.setText(SpanUtils.concatHtml("", getString(R.string.baobei_show)));
                        bindPreviewImages(item.getDaiKanQueRenImage(), vh, item.getRunningType(), item.getID());
                        // The deal row's slot ids are built from this prefix, so its slots are
                        // iv_preview2_s0 to iv_preview2_s5.
                        bindPreviewImagesByKey(item.getChengJiaoQueRenImage(), vh, "iv_preview2_s", item.getRunningType(), item.getID());
                        break;
                    case 1:
                        // setPadding and setMargins below take raw pixels, so this spacing looks
                        // different across screen densities.
                        tvHeadShow.setPadding(16, 6, 16, 6);
                        tvHeadShow.setBackgroundColor(getResources().getColor(R.color.gray_light));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(8, 6, 8, 6);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        // The header becomes an orange bracketed label followed, after four
                        // non-breaking spaces, by the remark in small text, passed through
                        // StringUtils.truncate with a limit of 30.
                        tvHeadShow.setText(SpanUtils.concatHtml("<font size='22' color='#E66E38'>[" + getString(R.string.dispel_debt) + "]</font>",
                                "&nbsp;&nbsp;&nbsp;&nbsp;<small>" + StringUtils.truncate(item.getRemark(), 30) + "</small>"));
                        tvHeadShow.setLayoutParams(layoutParams);
                        // Type 1 has no image rows, so no slot of this card is bound and none gets
                        // a listener.
                        linear.setVisibility(View.GONE);
                        linear2.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvHeadShow.setText(SpanUtils.concatHtml("", getString(R.string.baobei_show)));
                        tvBaobei2Show.setText(SpanUtils.concatHtml("", getString(R.string.baobei_show)));
                        bindPreviewImages(item.getDaiKanQueRenImage(), vh, item.getRunningType(), item.getID());
                        bindPreviewImagesByKey(item.getChengJiaoQueRenImage(), vh, "iv_preview2_s", item.getRunningType(), item.getID());
                        break;
                    case 4:
                        tvHeadShow.setText(SpanUtils.concatHtml("", getString(R.string.baobei_show)));
                        bindPreviewImages(item.getDaiKanQueRenImage(), vh, item.getRunningType(), item.getID());
                        // Type 4 hides the deal header and row, so only the six viewing slots of
                        // this card are bound.
                        tvBaobei2Show.setVisibility(View.GONE);
                        linear2.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvHeadShow.setVisibility(View.GONE);
                        tvBaobei2Show.setVisibility(View.GONE);
                        linear.setVisibility(View.GONE);
                        linear2.setVisibility(View.GONE);
                        break;
                }

                // The button text is always set; the icon, listener and gray colour only come with
                // the flag, so without it a tap on the button does nothing.
                vh.selectView(R.id.daikan_button).setText(item.getGuoQiTiShi());
                if (item.isShowZhaiChiBaoBei()) {
                    // The icon is sized to its minimum width and height before it is set, so it
                    // has bounds when drawn beside the text.
                    Drawable icon = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.zcbb);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    vh.selectView(R.id.daikan_button).setRightDrawable(icon);
                    vh.selectView(R.id.daikan_button).getTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            runningId = item.getID();
                            // Needs at least one KeHuDianHua entry.
                            reportCustomer(customerBean.getKeHuDianHua().get(0).getID(), item.getLouPanID());
                        }
                    });
                    vh.selectView(R.id.daikan_button).setTextColor(getResources().getColor(R.color.default_gray));
                }

                // Five progress entries are read by index 0 to 4 with no size check, so
                // getJinDuText must hold at least five. Each entry fills a left label jindutextN
                // and a right slot jindutextN1, and every colour code is a string: "1" green, "3"
                // orange, "4" red, "2" and anything else gray. A null code throws, since a switch
                // on a String needs a non-null value.
                vh.selectView(R.id.jindutext1).setText(item.getJinDuText().get(0).getLeftText() + "");
                switch (item.getJinDuText().get(0).getLeftTextColor()) {
                    case "1":
                        vh.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    case "3":
                        vh.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.colorOrange));
                        break;
                    case "4":
                        vh.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.loupan_red));
                        break;
                    default:
                        vh.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                // Right type 1 shows the right text in its colour; any other type turns the slot
                // into a phone icon whose tap dials the right text, or shows the unknown-number
                // toast when that text is empty.
                if (item.getJinDuText().get(0).getRightTextType() == 1) {
                    vh.selectView(R.id.jindutext11).setText(item.getJinDuText().get(0).getRightText() + "");
                    switch (item.getJinDuText().get(0).getRightTextColor()) {
                        case "1":
                            vh.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_green));
                            break;
                        case "2":
                            vh.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                        case "3":
                            vh.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.colorOrange));
                            break;
                        case "4":
                            vh.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.loupan_red));
                            break;
                        default:
                            vh.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                    }
                } else {
                    Drawable icon = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.phone);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    vh.selectView(R.id.jindutext11).setRightDrawable(icon);
                    vh.selectView(R.id.jindutext11).getTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The number is read from the item at tap time, so the listener uses
                            // whatever the entry holds when tapped.
                            if (StringUtils.isEmpty(item.getJinDuText().get(0).getRightText())) {
                                showToast("未知电话");
                            } else
                                NetworkUtils.callNumber(CustomerDetail.this, item.getJinDuText().get(0).getRightText());
                        }
                    });
                }
                // Entry 1 repeats the same pattern for jindutext2 and jindutext21.
                vh.selectView(R.id.jindutext2).setText(item.getJinDuText().get(1).getLeftText() + "");
                switch (item.getJinDuText().get(1).getLeftTextColor()) {
                    case "1":
                        vh.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    case "3":
                        vh.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.colorOrange));
                        break;
                    case "4":
                        vh.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.loupan_red));
                        break;
                    default:
                        vh.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                if (item.getJinDuText().get(1).getRightTextType() == 1) {
                    vh.selectView(R.id.jindutext21).setText(item.getJinDuText().get(1).getRightText() + "");
                    switch (item.getJinDuText().get(1).getRightTextColor()) {
                        case "1":
                            vh.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_green));
                            break;
                        case "2":
                            vh.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                        case "3":
                            vh.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.colorOrange));
                            break;
                        case "4":
                            vh.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.loupan_red));
                            break;
                        default:
                            vh.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                    }
                } else {
                    Drawable icon = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.phone);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    vh.selectView(R.id.jindutext21).setRightDrawable(icon);
                    vh.selectView(R.id.jindutext21).getTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty(item.getJinDuText().get(1).getRightText())) {
                                showToast("未知电话");
                            } else
                                NetworkUtils.callNumber(CustomerDetail.this, item.getJinDuText().get(1).getRightText());
                        }
                    });
                }
                // Entry 2 repeats it for jindutext3 and jindutext31.
                vh.selectView(R.id.jindutext3).setText(item.getJinDuText().get(2).getLeftText() + "");
                switch (item.getJinDuText().get(2).getLeftTextColor()) {
                    case "1":
                        vh.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    case "3":
                        vh.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.colorOrange));
                        break;
                    case "4":
                        vh.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.loupan_red));
                        break;
                    default:
                        vh.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                if (item.getJinDuText().get(2).getRightTextType() == 1) {
                    vh.selectView(R.id.jindutext31).setText(item.getJinDuText().get(2).getRightText() + "");
                    switch (item.getJinDuText().get(2).getRightTextColor()) {
                        case "1":
                            vh.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_green));
                            break;
                        case "2":
                            vh.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                        case "3":
                            vh.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.colorOrange));
                            break;
                        case "4":
                            vh.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.loupan_red));
                            break;
                        default:
                            vh.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                    }
                } else {
                    Drawable icon = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.phone);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    vh.selectView(R.id.jindutext31).setRightDrawable(icon);
                    vh.selectView(R.id.jindutext31).getTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty(item.getJinDuText().get(2).getRightText())) {
                                showToast("未知电话");
                            } else
                                NetworkUtils.callNumber(CustomerDetail.this, item.getJinDuText().get(2).getRightText());
                        }
                    });
                }
                // Entry 3 repeats it for jindutext4 and jindutext41.
                vh.selectView(R.id.jindutext4).setText(item.getJinDuText().get(3).getLeftText() + "");
                switch (item.getJinDuText().get(3).getLeftTextColor()) {
                    case "1":
                        vh.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    case "3":
                        vh.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.colorOrange));
                        break;
                    case "4":
                        vh.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.loupan_red));
                        break;
                    default:
                        vh.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                if (item.getJinDuText().get(3).getRightTextType() == 1) {
                    vh.selectView(R.id.jindutext41).setText(item.getJinDuText().get(3).getRightText() + "");
                    switch (item.getJinDuText().get(3).getRightTextColor()) {
                        case "1":
                            vh.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_green));
                            break;
                        case "2":
                            vh.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                        case "3":
                            vh.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.colorOrange));
                            break;
                        case "4":
                            vh.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.loupan_red));
                            break;
                        default:
                            vh.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                    }
                } else {
                    Drawable icon = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.phone);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    vh.selectView(R.id.jindutext41).setRightDrawable(icon);
                    vh.selectView(R.id.jindutext41).getTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty(item.getJinDuText().get(3).getRightText())) {
                                showToast("未知电话");
                            } else
                                NetworkUtils.callNumber(CustomerDetail.this, item.getJinDuText().get(3).getRightText());
                        }
                    });
                }
                // Entry 4 uses jindutext5 and jindutext51; only its phone tap differs, as the
                // comment inside it describes.
                vh.selectView(R.id.jindutext5).setText(item.getJinDuText().get(4).getLeftText() + "");
                switch (item.getJinDuText().get(4).getLeftTextColor()) {
                    case "1":
                        vh.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    case "3":
                        vh.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.colorOrange));
                        break;
                    case "4":
                        vh.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.loupan_red));
                        break;
                    default:
                        vh.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                if (item.getJinDuText().get(4).getRightTextType() == 1) {
                    vh.selectView(R.id.jindutext51).setText(item.getJinDuText().get(4).getRightText() + "");
                    switch (item.getJinDuText().get(4).getRightTextColor()) {
                        case "1":
                            vh.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_green));
                            break;
                        case "2":
                            vh.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                        case "3":
                            vh.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.colorOrange));
                            break;
                        case "4":
                            vh.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.loupan_red));
                            break;
                        default:
                            vh.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_gray));
                            break;
                    }
                } else {
                    Drawable icon = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.phone);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    vh.selectView(R.id.jindutext51).setRightDrawable(icon);
                    vh.selectView(R.id.jindutext51).getTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty(item.getJinDuText().get(4).getRightText())) {
                                showToast("未知电话");
                            } else {
                                // Unlike entries 0–3, this row builds ACTION_CALL itself. It
                                // starts the call directly when CALL_PHONE is already granted;
                                // otherwise it asks for CALL_PHONE, and the next tap calls.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getJinDuText().get(4).getRightText()));
                                if (ActivityCompat.checkSelfPermission(CustomerDetail.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(intent);
                                } else {
                                    // 1021 is the request code of this permission request; no
                                    // branch of onActivityResult uses it, since Android delivers
                                    // permission results through a different callback.
                                    ActivityCompat.requestPermissions(CustomerDetail.this, new String[]{Manifest.permission.CALL_PHONE}, 1021);
                                }
                            }
                        }
                    });
                }

                // The progress bar has four dots: Dian1 to Dian4 give each dot's text and colour
                // code, where "1" selects the icon and makes the text green, and "2" or any other
                // code leaves it unselected and gray.
                TextView baobeiText = vh.selectView(R.id.baobei_text).getTextView();
                baobeiText.setText(item.getJinDuTiao().getDian1Text());
                switch (item.getJinDuTiao().getDian1Color()) {
                    case "1":
                        vh.selectView(R.id.baobei_icon).setSelected(true);
                        baobeiText.setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.baobei_icon).setSelected(false);
                        baobeiText.setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    default:
                        vh.selectView(R.id.baobei_icon).setSelected(false);
                        baobeiText.setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                TextView daikanText = vh.selectView(R.id.daikan_text).getTextView();
                daikanText.setText(item.getJinDuTiao().getDian2Text());
                switch (item.getJinDuTiao().getDian2Color()) {
                    case "1":
                        vh.selectView(R.id.daikan_icon).setSelected(true);
                        daikanText.setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.daikan_icon).setSelected(false);
                        daikanText.setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    default:
                        vh.selectView(R.id.daikan_icon).setSelected(false);
                        daikanText.setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                TextView chengjiaoText = vh.selectView(R.id.chengjiao_text).getTextView();
                chengjiaoText.setText(item.getJinDuTiao().getDian3Text());
                switch (item.getJinDuTiao().getDian3Color()) {
                    case "1":
                        vh.selectView(R.id.chengjiao_icon).setSelected(true);
                        chengjiaoText.setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.chengjiao_icon).setSelected(false);
                        chengjiaoText.setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    default:
                        vh.selectView(R.id.chengjiao_icon).setSelected(false);
                        chengjiaoText.setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                TextView jieyongText = vh.selectView(R.id.jieyong_text).getTextView();
                jieyongText.setText(item.getJinDuTiao().getDian4Text());
                switch (item.getJinDuTiao().getDian4Color()) {
                    case "1":
                        vh.selectView(R.id.jieyong_icon).setSelected(true);
                        jieyongText.setTextColor(getResources().getColor(R.color.default_green));
                        break;
                    case "2":
                        vh.selectView(R.id.jieyong_icon).setSelected(false);
                        jieyongText.setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                    default:
                        vh.selectView(R.id.jieyong_icon).setSelected(false);
                        jieyongText.setTextColor(getResources().getColor(R.color.default_gray));
                        break;
                }
                // The three connecting lines are selected only for code "1"; every other code, "2"
                // included, deselects them.
                switch (item.getJinDuTiao().getXian1Color()) {
                    case "1":
                        vh.selectView(R.id.daikan_line).setSelected(true);
                        break;
                    case "2":
                        vh.selectView(R.id.daikan_line).setSelected(false);
                        break;
                    default:
                        vh.selectView(R.id.daikan_line).setSelected(false);
                        break;
                }
                switch (item.getJinDuTiao().getXian2Color()) {
                    case "1":
                        vh.selectView(R.id.chengjiao_line).setSelected(true);
                        break;
                    case "2":
                        vh.selectView(R.id.chengjiao_line).setSelected(false);
                        break;
                    default:
                        vh.selectView(R.id.chengjiao_line).setSelected(false);
                        break;
                }
                switch (item.getJinDuTiao().getXian3Color()) {
                    case "1":
                        vh.selectView(R.id.jieyong_line).setSelected(true);
                        break;
                    case "2":
                        vh.selectView(R.id.jieyong_line).setSelected(false);
                        break;
                    default:
                        vh.selectView(R.id.jieyong_line).setSelected(false);
                        break;
                }

                // Each line's caption is built as HTML: Text1 in a font tag followed by a line
                // break, then Text2 without one. Codes map to hex colours, with "2" and unknown
                // codes both gray. For example codes "1" and "3" give two lines, Text1 in green
                // above Text2 in orange.
                String html1 = "";
                switch (item.getJinDuTiao().getXian1Text1Color()) {
                    case "1":
                        html1 += ("<font color='#37A508'> " + item.getJinDuTiao().getXian1Text1() + "</font><br/>");
                        break;
                    case "2":
                        html1 += ("<font color='#888888'> " + item.getJinDuTiao().getXian1Text1() + "</font><br/>");
                        break;
                    case "3":
                        html1 += ("<font color='#E66E38'> " + item.getJinDuTiao().getXian1Text1() + "</font><br/>");
                        break;
                    case "4":
                        html1 += ("<font color='#FE3500'> " + item.getJinDuTiao().getXian1Text1() + "</font><br/>");
                        break;
                    default:
                        html1 += ("<font color='#888888'> " + item.getJinDuTiao().getXian1Text1() + "</font><br/>");
                        break;
                }
                switch (item.getJinDuTiao().getXian1Text2Color()) {
                    case "1":
                        html1 += ("<font color='#37A508'> " + item.getJinDuTiao().getXian1Text2() + "</font>");
                        break;
                    case "2":
                        html1 += ("<font color='#888888'> " + item.getJinDuTiao().getXian1Text2() + "</font>");
                        break;
                    case "3":
                        html1 += ("<font color='#E66E38'> " + item.getJinDuTiao().getXian1Text2() + "</font>");
                        break;
                    case "4":
                        html1 += ("<font color='#FE3500'> " + item.getJinDuTiao().getXian1Text2() + "</font>");
                        break;
                    default:
                        html1 += ("<font color='#888888'> " + item.getJinDuTiao().getXian1Text2() + "</font>");
                        break;
                }
                // Html.fromHtml turns the font tags into styled spans; a null text was
                // concatenated above as the word null.
                vh.selectView(R.id.xian1_text1).setText(Html.fromHtml(html1));
                String html2 = "";
                switch (item.getJinDuTiao().getXian2Text1Color()) {
                    case "1":
                        html2 += ("<font color='#37A508'> " + item.getJinDuTiao().getXian2Text1() + "</font><br/>");
                        break;
                    case "2":
                        html2 += ("<font color='#888888'> " + item.getJinDuTiao().getXian2Text1() + "</font><br/>");
                        break;
                    case "3":
                        html2 += ("<font color='#E66E38'> " + item.getJinDuTiao().getXian2Text1() + "</font><br/>");
                        break;
                    case "4":
                        html2 += ("<font color='#FE3500'> " + item.getJinDuTiao().getXian2Text1() + "</font><br/>");
                        break;
                    default:
                        html2 += ("<font color='#888888'> " + item.getJinDuTiao().getXian2Text1() + "</font><br/>");
                        break;
                }
                switch (item.getJinDuTiao().getXian2Text2Color()) {
                    case "1":
                        html2 += ("<font color='#37A508'> " + item.getJinDuTiao().getXian2Text2() + "</font>");
                        break;
                    case "2":
                        html2 += ("<font color='#888888'> " + item.getJinDuTiao().getXian2Text2() + "</font>");
                        break;
                    case "3":
                        html2 += ("<font color='#E66E38'> " + item.getJinDuTiao().getXian2Text2() + "</font>");
                        break;
                    case "4":
                        html2 += ("<font color='#FE3500'> " + item.getJinDuTiao().getXian2Text2() + "</font>");
                        break;
                    default:
                        html2 += ("<font color='#888888'> " + item.getJinDuTiao().getXian2Text2() + "</font>");
                        break;
                }
                vh.selectView(R.id.xian2_text1).setText(Html.fromHtml(html2));
                String html3 = "";
                switch (item.getJinDuTiao().getXian3Text1Color()) {
                    case "1":
                        html3 += ("<font color='#37A508'> " + item.getJinDuTiao().getXian3Text1() + "</font><br/>");
                        break;
                    case "2":
                        html3 += ("<font color='#888888'> " + item.getJinDuTiao().getXian3Text1() + "</font><br/>");
                        break;
                    case "3":
                        html3 += ("<font color='#E66E38'> " + item.getJinDuTiao().getXian3Text1() + "</font><br/>");
                        break;
                    case "4":
                        html3 += ("<font color='#FE3500'> " + item.getJinDuTiao().getXian3Text1() + "</font><br/>");
                        break;
                    default:
                        html3 += ("<font color='#888888'> " + item.getJinDuTiao().getXian3Text1() + "</font><br/>");
                        break;
                }
                switch (item.getJinDuTiao().getXian3Text2Color()) {
                    case "1":
                        html3 += ("<font color='#37A508'> " + item.getJinDuTiao().getXian3Text2() + "</font>");
                        break;
                    case "2":
                        html3 += ("<font color='#888888'> " + item.getJinDuTiao().getXian3Text2() + "</font>");
                        break;
                    case "3":
                        html3 += ("<font color='#E66E38'> " + item.getJinDuTiao().getXian3Text2() + "</font>");
                        break;
                    case "4":
                        html3 += ("<font color='#FE3500'> " + item.getJinDuTiao().getXian3Text2() + "</font>");
                        break;
                    default:
                        html3 += ("<font color='#888888'> " + item.getJinDuTiao().getXian3Text2() + "</font>");
                        break;
                }
                vh.selectView(R.id.xian3_text1).setText(Html.fromHtml(html3));

                // Each card is appended only after all of its content is filled, so cards appear
                // in list order.
                baobeiBuilder.addView(loupanItemView);

            }
        }

    }

    // Picks the placeholder drawable for a slot by running type and position; unknown ones get none
    void setImage(UploadImageView iv, int type, int position, String url) {
        // res starts at 0 and only known type and position pairs change it; loadImage also
        // receives the current runningId field and the shared cache directory.
        int res = 0;
        switch (type) {
            case 0:
                switch (position) {
                    case 2:
                        res = R.drawable.customer_seller;
                        break;
                    case 3:
                        res = R.drawable.customer_jjren;
                        break;
                    case 4:
                    case 5:
                        res = R.drawable.other;
                        break;
                    case 0:
                    case 1:
                        // Last case of the inner switch, so it needs no break; control reaches the
                        // outer break.
                        res = R.drawable.to_see;
                }
                break;
            case 2:
                switch (position) {
                    case 0:
                    case 1:
                        res = R.drawable.to_see_renovate;
                        break;
                    case 2:
                        res = R.drawable.customer_jjren_renovate;
                        break;
                    case 3:
                        res = R.drawable.customer_seller_renovate;
                        break;
                    case 4:
                        res = R.drawable.customer_sellhouse_renovate;
                        break;
                    case 5:
                        res = R.drawable.other;
                        break;
                }
                break;
            case 4:
                switch (position) {
                    case 0:
                    case 1:
                        res = R.drawable.to_see_jinrong;
                        break;
                    case 2:
                        res = R.drawable.customer_jjren_renovate;
                        break;
                    case 3:
                        res = R.drawable.customer_seller_jinrong;
                        break;
                    case 4:
                        res = R.drawable.customer_sellhouse_renovate;
                        break;
                    case 5:
                        res = R.drawable.other;
                        break;
                }
                break;
        }
        iv.loadImage(res, runningId, url, ApiConfig.imageCacheDir, 0);
    }

    /**
     * Fills slots iv_preview_s0 to iv_preview_s5, looked up by name through IDHelper. Slot i shows
     * images[i] when the list holds more than i entries and becomes an upload slot otherwise; for
     * example two images fill slots 0 and 1 and leave 2 to 5 for upload. images must not be null,
     * because size() is called on it.
     */
    void bindPreviewImages(final List<DaiKanQueRenImageBean> images, ViewHelper vh, final int type, final int id) {
        Context context = this.getApplication().getApplicationContext();
        for (int i = 0; i < 6; i++) {
            boolean isEmpty = false;
            if (images.size() <= i) isEmpty = true;
            // An empty url stays empty below instead of getting a base prefix, so loadImage
            // receives an empty string rather than a bare base address.
            String url = isEmpty ? "" : images.get(i).getImageUrl();
            final UploadImageView iv = (UploadImageView) vh.selectView(IDHelper.getViewID(context, "iv_preview_s" + i)).target;
            // Type 0 uses the preview base and types 2 and 4 the renovate base; any other type
            // skips setImage, so the slot gets no image at all.
            switch (type) {
                case 0:
                    setImage(iv, type, i, StringUtils.isEmpty(url) ? "" : (ApiConfig.previewUrl + url));
                    break;
                case 2:
                case 4:
                    setImage(iv, type, i, StringUtils.isEmpty(url) ? "" : (ApiConfig.renovatePreviewUrl + url));
                    break;
            }
            iv.setIsRoundRect(false);
            iv.configure(false, AppContext.getInstance().getScreenWidth());
            if (isEmpty) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These fields are recorded on tap, because cropListener and
                        // onActivityResult find the target running, view and upload kind only
                        // through them.
                        uploadMode = 1;
                        runningId = id;
                        iv.selectImage(iv);
                        pendingUploadImage = iv;
                    }
                });
            } else {
                final DaiKanQueRenImageBean bean = images.get(i);
                // Slot 0 opens the viewer without the delete button and, in this row only, leaves
                // runningId as it was; slots 1 to 5 record their running and offer delete.
                if (i == 0) {
                    final String firstUrl = url;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedImage = bean;
                            showBigImage(false, firstUrl, type);
                        }
                    });
                } else {
                    final String otherUrl = url;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            runningId = id;
                            selectedImage = bean;
                            showBigImage(true, otherUrl, type);
                        }
                    });
                }
            }
            // All slots share one cropListener, which learns which running and upload kind to use
            // only from the fields set on tap.
            iv.setOnCropListener(cropListener);
        }
    }

    /**
     * Opens LookBigImage on one image, its url prefixed with the big-image base for the type: type
     * 0 uses bigImageUrl, 2 and 4 renovateBigImageUrl, and any other type leaves the array entry
     * null. Request code 1020 routes a RESULT_OK back to the delete in onActivityResult, which
     * uses selectedImage, so each caller sets it before calling.
     */
    void showBigImage(boolean showDelete, String url, int type) {
        Intent intent = new Intent(CustomerDetail.this, LookBigImage.class);
        String[] imageUrls = new String[1];
        switch (type) {
            case 0:
                imageUrls[0] = ApiConfig.bigImageUrl + url;
                break;
            case 2:
            case 4:
                imageUrls[0] = ApiConfig.renovateBigImageUrl + url;
                break;
        }
        intent.putExtra("images", imageUrls);
        intent.putExtra("position", 0);
        // The viewer gets the delete label and a flag for whether to show it; slot 0 of each row
        // passes false.
        intent.putExtra("button_name", "删除");
        intent.putExtra("show_button", showDelete);
        intent.putExtra("gohome", CustomerDetail.class.getName());
        LogUtil.infoMessage(CustomerDetail.class.getName());
        startActivityForResult(intent, 1020);
    }

    /**
     * Binds six deal-image slots named keyPrefix + 0..5, with empty ones uploading under
     * uploadMode 2.
     */
    void bindPreviewImagesByKey(final List<DaiKanQueRenImageBean> images, ViewHelper vh, final String keyPrefix, final int type, final int id) {
        Context context = this.getApplication().getApplicationContext();
        for (int i = 0; i < 6; i++) {
            boolean isEmpty = false;
            if (images.size() <= i) isEmpty = true;
            String url = isEmpty ? "" : images.get(i).getImageUrl();
            final UploadImageView iv = (UploadImageView) vh.selectView(IDHelper.getViewID(context, keyPrefix + i)).target;
            // Default placeholders by slot position, used for type 0 and as the first load for
            // type 2.
            int res = 0;
            switch (i) {
                case 2:
                    res = R.drawable.customer_sellhouse;
                    break;
                case 3:
                    res = R.drawable.customer_seller;
                    break;
                case 4:
                    res = R.drawable.customer_jjren;
                    break;
                case 5:
                    res = R.drawable.other;
                    break;
                case 0:
                case 1:
                    res = R.drawable.cj_view;
                    break;
            }
            // This first load always uses the preview base; for type 2 it is followed by a second
            // load on the same view.
            iv.loadImage(res, runningId, StringUtils.isEmpty(url) ? "" : (ApiConfig.previewUrl + url), ApiConfig.imageCacheDir, 0);
            // Type 2 loads again with renovate placeholders and the renovate base. For example
            // slot 2 first gets customer_sellhouse and then customer_jjren_renovate. fillViews
            // calls this method only for types 0 and 2.
            if (type == 2) {
                switch (i) {
                    case 2:
                        res = R.drawable.customer_jjren_renovate;
                        break;
                    case 3:
                        res = R.drawable.customer_seller_renovate;
                        break;
                    case 4:
                        res = R.drawable.customer_sellhouse_renovate;
                        break;
                    case 5:
                        res = R.drawable.other;
                        break;
                    case 0:
                    case 1:
                        res = R.drawable.to_see2_renovate;
                        break;
                }
                iv.loadImage(res, runningId, StringUtils.isEmpty(url) ? "" : (ApiConfig.renovatePreviewUrl + url), ApiConfig.imageCacheDir, 0);
            }
            iv.setIsRoundRect(false);
            iv.configure(false, AppContext.getInstance().getScreenWidth());
            if (isEmpty) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        runningId = id;
                        uploadMode = 2;
                        iv.selectImage(iv);
                        pendingUploadImage = iv;
                    }
                });
            } else {
                final DaiKanQueRenImageBean bean = images.get(i);
                // Unlike bindPreviewImages, slot 0 here also records runningId before opening the
                // viewer without delete.
                if (i == 0) {
                    final String firstUrl = url;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            runningId = id;
                            selectedImage = bean;
                            showBigImage(false, firstUrl, type);
                        }
                    });

                } else {
                    final String otherUrl = url;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            runningId = id;
                            selectedImage = bean;
                            showBigImage(true, otherUrl, type);
                        }
                    });

                }
            }
            iv.setOnCropListener(cropListener);
        }
    }

    /**
     * Runs when a selected image has been cropped: it looks up the running recorded in runningId
     * and picks the endpoint by that running's type and by uploadMode. Types 0 and 2 have a
     * viewing upload (mode 1) and a deal upload (mode 2), type 4 only a viewing one; any other
     * pairing, mode 0 included, builds no request and the file is not sent.
     */
    UploadImageView.OnCropListener cropListener = new UploadImageView.OnCropListener() {
        @Override
        public void onCrop(File file) {
            // The switch below reads the running's type directly, so runningId has to name a
            // running of the currently loaded customer.
            MaiFangRunningsBean runningsBean = findRunning(runningId);
            PostRequest request = null;
            switch (runningsBean.getRunningType()) {
                case 0:
                    if (uploadMode == 1) {
                        request = RequestFactory.getInstance().uploadViewingConfirmImage(CustomerDetail.this, file, runningId);
                    } else if (uploadMode == 2) {
                        request = RequestFactory.getInstance().uploadDealConfirmImage(CustomerDetail.this, file, runningId);
                    }
                    break;
                case 2:
                    if (uploadMode == 1) {
                        request = RequestFactory.getInstance().uploadDecorationViewingImage(CustomerDetail.this, file, runningId);
                    } else if (uploadMode == 2) {
                        request = RequestFactory.getInstance().uploadDecorationDealImage(CustomerDetail.this, file, runningId);
                    }
                    break;
                case 4:
                    if (uploadMode == 1) {
                        request = RequestFactory.getInstance().uploadFinanceViewingImage(CustomerDetail.this, file, runningId);
                    }
                    break;
            }
            if (request != null) {
                request.execute("正在上传...", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        showToast("上传成功");
                        // A reload after success rebuilds the cards, so the new image shows in its
                        // slot.
                        loadDetail();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The server's message is preferred; an empty one falls back to the
                        // generic obstruction string plus a note about the file.
                        if (!StringUtils.isEmpty(errMsg)) {
                            showToast(errMsg);
                        } else
                            showToast(getString(R.string.request_obstruct) + "或者文件错误");
                    }
                });


            }
        }
    };
    /**
     * Id of the running the last tap chose; read by cropListener, by the delete in
     * onActivityResult, by reportCustomer and by the image loads.
     */
    int runningId = 0;
    /**
     * Image view whose selection is in progress; onActivityResult forwards request codes 100 and
     * 10 to it, and it stays null until an empty slot is tapped.
     */
    UploadImageView pendingUploadImage;
    /**
     * 1 for a viewing-row slot, 2 for a deal-row slot; it is 0 until the first empty-slot tap, and
     * with 0 cropListener builds no request.
     */
    int uploadMode = 0;
    /**
     * Image shown in the viewer; both delete paths send its getImageIndex.
     */
    DaiKanQueRenImageBean selectedImage = null;
    /**
     * Raw data object from the last parsed response.
     */
    JSONObject dataJson;

    /**
     * Filters the current customer's runnings for the given ID and returns element 0 of the
     * result, or null when nothing matches; with duplicate IDs the returned one is whichever the
     * filter lists first.
     */
    MaiFangRunningsBean findRunning(final int id) {
        List matches = net.collection.filter.CollectionFilter.filter(customerBean.getMaiFangRunnings(), new net.collection.filter.Predicate() {
            @Override
            public boolean apply(Object o) {
                return matches((MaiFangRunningsBean) o);
            }

            public boolean matches(MaiFangRunningsBean maiFangRunningsBean) {
                return maiFangRunningsBean.getID() == id;
            }
        });
        return matches.size() == 0 ? null : (MaiFangRunningsBean) matches.get(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.infoMessage("onNewIntent");
        Bundle bundle = intent.getExtras();
        // Bundle.getInt returns 0 for a missing key, so an intent without opType falls through and
        // does nothing.
        int opType = bundle.getInt("opType");
        // Only opType 3 acts, and it always uses the viewing-confirm delete whatever the running
        // type. A failure shows a message.
        if (3 == opType) {
            // selectedImage comes from the last image tap; its index identifies the image to
            // delete.
            PostRequest request = RequestFactory.getInstance().deleteViewingConfirmImage(this, selectedImage.getImageIndex());

            // An empty progress text is passed for this delete, and success reloads the cards.
            request.execute("", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String response) {
                    loadDetail();

                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    showRequestError(errMsg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 100 and 10 go to the image view recorded on tap.
        if (resultCode == RESULT_OK && requestCode == 100) {
            pendingUploadImage.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && requestCode == 10) {
            pendingUploadImage.onActivityResult(requestCode, resultCode, data);

        } else if (resultCode == RESULT_OK && requestCode == 1020) {
            // Starts with the viewing-confirm delete, which type 0 and any unlisted type keep;
            // types 4 and 2 switch to their own endpoints. A failed delete shows a message.
            PostRequest request = RequestFactory.getInstance().deleteViewingConfirmImage(this, selectedImage.getImageIndex());
            // The running's type chooses the endpoint, and the switch reads that type directly
            // from findRunning's result.
            MaiFangRunningsBean runningsBean = findRunning(runningId);
            switch (runningsBean.getRunningType()) {
                case 4:
                    request = RequestFactory.getInstance().deleteFinanceViewingImage(this, selectedImage.getImageIndex());
                    break;
                case 2:
                    request = RequestFactory.getInstance().deleteDecorationViewingImage(this, selectedImage.getImageIndex());
                    break;
            }
            // A successful delete reloads the cards; a failure goes to showRequestError with the
            // server's message.
            request.execute("", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String response) {
                    loadDetail();

                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    showRequestError(errMsg);
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == baoType) {
            // A report made in openSearchBaobei's SearchBaoBei: the cards are reloaded.
            loadDetail();
        }
        // Every result, handled or not, is logged and then passed to super.
        LogUtil.infoWithTagChecked("and->", "requestCode=" + requestCode + ";resultCode=" + resultCode + ";data=" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Reports the customer again for the passed louPanId, while the running itself is looked up
     * through the field runningId, which must already be set. On success the response is parsed
     * as the full customer and the cards are rebuilt.
     */
    public void reportCustomer(int customerPhoneId, int louPanId) {
        // The general report sends the customer, the phone entry and louPanId. A type-2 running
        // swaps in the decoration report with only customer and phone, and adds louPanId as the
        // ZhuangXiuGongShiID parameter.
        PostRequest request = RequestFactory.getInstance().reportCustomer(this, customerBean.getID() + "", customerPhoneId + "", louPanId + "");
        MaiFangRunningsBean bean = findRunning(runningId);
        if (bean.getRunningType() == 2) {
            request = RequestFactory.getInstance().reportDecorationCustomerSimple(this, customerBean.getID() + "", customerPhoneId + "");
            request.putParam("ZhuangXiuGongShiID", louPanId);
        }
        request.execute("正在报备客户...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                // The report response is parsed as the same customer structure the detail load
                // returns, then every card is rebuilt from it.
                parseCustomer(response);
                fillViews();
                showToast("再次报备成功");
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showToast("报备失败," + errMsg);
            }
        });

    }

    /**
     * Both dataJson and customerBean come from the top-level "data" object. Only JSONException is
     * caught, and then customerBean keeps its previous value; an exception thrown by Gson is not
     * caught here.
     */
    private void parseCustomer(String response) {
        try {
            JSONObject json = new JSONObject(response);
            this.dataJson = json.getJSONObject("data");
            customerBean = new Gson().fromJson(json.getString("data"), KehuItemBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ids match the listeners in the generated view binder; tv_baobei and recommend_builder
     * lead to the same screen.
     */
    @OnClick({R.id.recommend_builder, R.id.tv_builder, R.id.edit, R.id.tv_baobei, R.id.callPhone, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.callPhone:
                callCustomer();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.edit:
                // Any exception from editCustomer, such as one from a customer that has not loaded
                // yet, is logged and the tap does nothing more.
                try {
                    editCustomer();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.errorWithTag("error...", e.getMessage());
                }
                break;
            case R.id.tv_builder:
                openSearchBaobei();
                break;
            case R.id.tv_baobei:
            case R.id.recommend_builder:
                openWantBaobei();
                break;
        }
    }

    /**
     * Passes the loaded customer to AddCustomer as an extra and starts it without a result, so
     * returning here does not reload by itself.
     */
    void editCustomer() {
        Intent intent = new Intent(this, AddCustomer.class);
        intent.putExtra("kehu", customerBean);
        LogUtil.errorWithTag("and->", customerBean.getID() + "");
        startActivity(intent);
    }

    /**
     * Sends the customer id and the first phone entry, so getKeHuDianHua needs at least one
     * element; it is started without a result, so nothing reloads on return.
     */
    private void openWantBaobei() {
        Intent intent = new Intent(this, WantBaobei.class);
        intent.putExtra("KeHuID", customerId);
        intent.putExtra("customer_phone0", customerBean.getKeHuDianHua().get(0));
        startActivity(intent);
    }

    /**
     * baoType doubles as the request code so onActivityResult can spot this screen's result. A 0
     * is turned into 11 before use and, being static, stays 11 afterwards; for example, opened
     * with baotype 0, a tap sends type 11, starts for result 11, and a RESULT_OK with code 11
     * reloads the cards.
     */
    private void openSearchBaobei() {
        if (baoType == 0) {
            baoType = 11;
        }
        Intent intent = new Intent(this, SearchBaoBei.class);
        intent.putExtra("KeHuID", customerId);
        intent.putExtra("type", baoType);
        intent.putExtra("customer_phone0", customerBean.getKeHuDianHua().get(0));

        startActivityForResult(intent, baoType);
    }


    /**
     * The number comes from the loaded customer through fillViews; when StringUtils.isEmpty
     * reports it empty, a toast replaces the call.
     */
    public void callCustomer() {
        if (StringUtils.isEmpty(customerPhone)) {
            showToast("未知电话");
        } else {
            // NetworkUtils.callNumber does the dialing here, while the fifth progress row builds
            // its own ACTION_CALL intent.
            NetworkUtils.callNumber(this, customerPhone);
        }
    }
}
