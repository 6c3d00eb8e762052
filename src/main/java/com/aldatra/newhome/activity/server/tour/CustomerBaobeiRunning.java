/*
 * Shows the progress of one ticket running record. onCreate reads the record id, title and item
 * type from the "item" bundle, then calls loadData. loadData fetches the record, parses it with
 * Gson into runningData and passes it to addRunningItem. addRunningItem inflates one item view and
 * fills its header. It then fills either a remark line or a list of image rows, and the progress
 * section through bindProgressTexts, and appends the view to contentFrame. Uploads run through
 * uploadCallback and deletes through onActivityResult; both pick their request from itemType and
 * share groupIndex, childIndex, uploadMode, currentImageBean and imageViewGroups.
 */
package com.aldatra.newhome.activity.server.tour;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.zalvotia.view.UploadImageView;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.bean.DaiKanQueRenImageBean;
import com.aldatra.newhome.controller.item.bean.JinDuTextBean;
import com.aldatra.newhome.controller.item.bean.TicketRunningBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerBaobeiRunning extends MyActivity {

    /**
     * Filled by the ButterKnife binder during onCreate. Every item view built by addRunningItem is
     * appended here, and loadData empties it first.
     */
    @Bind(R.id.content_frame)
    LinearLayout contentFrame;

    /**
     * Id of the record to show. It is read from the bundle in onCreate and sent as text in the
     * load request, so 7 goes out as "7". It stays 0 when the bundle has no runningId key, since
     * Bundle.getInt defaults to 0.
     */
    int runningId = 0;

    /**
     * Assigned only in the load success callback and null until then. uploadCallback reads its ID
     * for itemType 11061, so an upload in that mode before the first load completes throws
     * NullPointerException.
     */
    TicketRunningBean runningData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_point);
        // setContentView must run before ButterKnife.bind, because binding looks up content_frame
        // in the inflated layout and fails if it is not there yet.
        ButterKnife.bind(this);


        // getBundleExtra returns null when the intent carries no "item" extra, and the next line
        // then throws NullPointerException. Missing keys inside the bundle give 0 or null instead
        // of failing.
        Bundle bundle = getIntent().getBundleExtra("item");
        runningId = bundle.getInt("runningId");
        setTitleText(bundle.getString("title"));
        // itemType is not used by the load itself. It later selects the upload request in
        // uploadCallback and the delete request in onActivityResult.
        itemType = bundle.getInt("type");
        loadData();
    }

    /**
     * Reloads the screen. The old item view and the map of upload views are cleared before the
     * request starts, so a second call does not stack a second item or keep views from the first.
     * On success the payload from JsonUtils.getData is parsed and rendered. On failure only an
     * error is shown, and contentFrame stays empty because it was already cleared.
     */
    void loadData() {
        contentFrame.removeAllViews();
        imageViewGroups = new HashMap<>();

        RequestFactory.getInstance().getTicketRunningModel(this, "" + runningId).execute(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String data) {
                // runningData is assigned before rendering, so uploadCallback can read the record
                // ID as soon as the item is on screen.
                runningData = new Gson().fromJson(JsonUtils.getData(data), TicketRunningBean.class);

                addRunningItem(runningData);
            }

            @Override
            public void onFail(int code, String message) {
                showRequestError(message);
            }
        });

    }

    /**
     * Builds one complete item view from the bean, in this order: name and red dot, hidden header,
     * status button, then either the remark line or the image rows, then the progress section. The
     * view is appended to contentFrame only at the very end. Any exception in an earlier step,
     * such as a short JinDuText list, therefore leaves contentFrame without an item.
     */
    private void addRunningItem(final TicketRunningBean ticketRunningBean) {

        // Inflated with a null parent, so layout_ attributes on the item's root are not applied.
        // addView at the end gives it the frame's default layout params instead.
        View view = LayoutInflater.from(this).inflate(R.layout.item_customer_running, null);
        ViewHelper helper = new ViewHelper(view);

        helper.selectView(R.id.builder_name).setText(ticketRunningBean.getLouPanName());

        // The flag sets image_hongdian's visibility in both directions, so the layout's initial
        // visibility for it never shows through.
        if (ticketRunningBean.isShowHongDian()) {
            helper.selectView(R.id.image_hongdian).show();
        } else {
            helper.selectView(R.id.image_hongdian).hide();
        }

        // The header block is hidden for every record, whatever the bean holds.
        ViewHelper.findCachedView(view, R.id.lout_header).setVisibility(View.GONE);

        // The button always shows the GuoQiTiShi text. The ShowZhaiChiBaoBei branch below only
        // adds an icon, a click handler and a gray colour to that same view.
        helper.selectView(R.id.daikan_button).setText(ticketRunningBean.getGuoQiTiShi());

        if (ticketRunningBean.isShowZhaiChiBaoBei()) {

            // Bounds are set to the drawable's minimum size before it is attached, because a
            // Drawable starts with empty bounds and would draw nothing.
            Drawable d = ContextCompat.getDrawable(this, R.drawable.zcbb);
            d.setBounds(0, 0, d.getMinimumWidth(),
                    d.getMinimumHeight());
            helper.selectView(R.id.daikan_button).setRightDrawable(d);
            TextView tv = helper.selectView(R.id.daikan_button).getTextView();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            helper.selectView(R.id.daikan_button).setTextColor(getResources().getColor(R.color.default_gray));
        }


        // Both preview containers are looked up first so the DiZhangFang branch can hide them. The
        // other branch fills only lout_preview and leaves lout_preview2 as inflated.
        LinearLayout preview_frame = (LinearLayout) helper.selectView(R.id.lout_preview).target;
        LinearLayout preview_frame2 = (LinearLayout) helper.selectView(R.id.lout_preview2).target;
        // With ShowDiZhangFang set, tv_head_show shows the dispel_debt label and the remark, and
        // no image rows are built. Otherwise the DaiKanQueRenImage list is rendered and the remark
        // is not shown anywhere in this item.
        if (ticketRunningBean.isShowDiZhangFang()) {

            TextView textView = (TextView) helper.selectView(R.id.tv_head_show).target;
            // setPadding and setMargins take pixel values, so 16, 8 and 6 here are pixels, not
            // density-independent units.
            textView.setPadding(16, 6, 16, 6);
            textView.setBackgroundColor(getResources().getColor(R.color.gray_light));
            // These params replace the view's own, with full width, wrapped height and vertical
            // centring. They only take effect correctly while tv_head_show sits directly inside a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 6, 8, 6);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // The bracketed label uses #E66E38, the same colour as code "3" in the progress
            // captions. Four &nbsp; separate it from the remark, which is cut by
            // StringUtils.truncate with a limit of 30.
            textView.setText(SpanUtils.concatHtml("<font size='22' color='#E66E38'>[" + getString(R.string.dispel_debt) + "]</font>", "&nbsp;&nbsp;&nbsp;&nbsp;<small>" + StringUtils.truncate(ticketRunningBean.getRemark(), 30) + "</small>"));
            textView.setLayoutParams(layoutParams);
            preview_frame.setVisibility(View.GONE);
            preview_frame2.setVisibility(View.GONE);

        } else {
            // The image rows go into lout_preview, which stays visible on this path.
            addImagePreviews(ticketRunningBean.getDaiKanQueRenImage(), helper, 0, 0);
        }


        // Runs on both branches. It reads five JinDuText entries and the JinDuTiao object, so
        // every response must carry both, even one shown with the remark line.
        bindProgressTexts(helper, ticketRunningBean);

        contentFrame.addView(view);
    }

    /**
     * Fills the progress section from runningDetail. It writes five text rows from JinDuText
     * entries 0 to 4, then four dots and three lines from JinDuTiao, then three HTML captions.
     * Colour codes are strings: in the text rows "1" is green, "3" orange, "4" red, and "2" or
     * anything else gray. A switch on a null code throws NullPointerException, and fewer than five
     * JinDuText entries make get throw IndexOutOfBoundsException, so one bad field stops the whole
     * item from being added.
     */
    private void bindProgressTexts(ViewHelper helper, final TicketRunningBean runningDetail) {


        // Row 1 uses entry 0. Concatenating with "" turns a null left text into the literal word
        // null instead of throwing.
        helper.selectView(R.id.jindutext1).setText("" + runningDetail.getJinDuText().get(0).getLeftText());
        // Example: code "4" gives loupan_red, while "5" or "" falls to the default, the same gray
        // as "2".
        switch (runningDetail.getJinDuText().get(0).getLeftTextColor()) {
            case "1":
                helper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                helper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                helper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                helper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // RightTextType 1 writes the right text into jindutext11 with its own colour code. Any
        // other type, such as 0 or 2, adds a phone icon instead and does not write the right text
        // into the view. The text is then used only as the number dialled on tap.
        if (runningDetail.getJinDuText().get(0).getRightTextType() == 1) {

            helper.selectView(R.id.jindutext11).setText("" + runningDetail.getJinDuText().get(0).getRightText());
            switch (runningDetail.getJinDuText().get(0).getRightTextColor()) {
                case "1":
                    helper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    helper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    helper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    helper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    helper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        } else {
            // Bounds are set for the same reason as on the status button's icon.
            Drawable d = ContextCompat.getDrawable(this, R.drawable.phone);
            d.setBounds(0, 0, d.getMinimumWidth(),
                    d.getMinimumHeight());
            helper.selectView(R.id.jindutext11).setRightDrawable(d);
            TextView tv = helper.selectView(R.id.jindutext11).getTextView();
            // The listener reads entry 0 again from the captured runningDetail when tapped. When
            // StringUtils.isEmpty reports the right text empty, the tap does nothing and no call
            // is started.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(runningDetail.getJinDuText().get(0).getRightText())) {
                        NetworkUtils.callNumber(CustomerBaobeiRunning.this, runningDetail.getJinDuText().get(0).getRightText());
                    }
                }
            });
        }


        // Row 2 repeats the row 1 logic with entry 1 and views jindutext2 and jindutext21. The
        // five rows differ only in index and view ids, so a change to the colour codes or the type
        // rule must be made in all five.
        helper.selectView(R.id.jindutext2).setText("" + runningDetail.getJinDuText().get(1).getLeftText());
        switch (runningDetail.getJinDuText().get(1).getLeftTextColor()) {
            case "1":
                helper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                helper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                helper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                helper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // Same type rule as row 1: only type 1 writes the right text, and any other type turns
        // jindutext21 into a dial button.
        if (runningDetail.getJinDuText().get(1).getRightTextType() == 1) {

            helper.selectView(R.id.jindutext21).setText("" + runningDetail.getJinDuText().get(1).getRightText());
            switch (runningDetail.getJinDuText().get(1).getRightTextColor()) {
                case "1":
                    helper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    helper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    helper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    helper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    helper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        } else {
            Drawable d = ContextCompat.getDrawable(this, R.drawable.phone);
            d.setBounds(0, 0, d.getMinimumWidth(),
                    d.getMinimumHeight());
            helper.selectView(R.id.jindutext21).setRightDrawable(d);
            TextView tv = helper.selectView(R.id.jindutext21).getTextView();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(runningDetail.getJinDuText().get(1).getRightText())) {
                        NetworkUtils.callNumber(CustomerBaobeiRunning.this, runningDetail.getJinDuText().get(1).getRightText());
                    }
                }
            });
        }


        // Row 3 uses entry 2 with views jindutext3 and jindutext31.
        helper.selectView(R.id.jindutext3).setText("" + runningDetail.getJinDuText().get(2).getLeftText());
        switch (runningDetail.getJinDuText().get(2).getLeftTextColor()) {
            case "1":
                helper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                helper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                helper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                helper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // Same type rule, applied to jindutext31.
        if (runningDetail.getJinDuText().get(2).getRightTextType() == 1) {

            helper.selectView(R.id.jindutext31).setText("" + runningDetail.getJinDuText().get(2).getRightText());
            switch (runningDetail.getJinDuText().get(2).getRightTextColor()) {
                case "1":
                    helper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    helper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    helper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    helper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    helper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        } else {
            Drawable d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.phone);
            d.setBounds(0, 0, d.getMinimumWidth(),
                    d.getMinimumHeight());
            helper.selectView(R.id.jindutext31).setRightDrawable(d);
            TextView tv = helper.selectView(R.id.jindutext31).getTextView();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(runningDetail.getJinDuText().get(2).getRightText())) {
                        NetworkUtils.callNumber(CustomerBaobeiRunning.this, runningDetail.getJinDuText().get(2).getRightText());
                    }
                }
            });
        }


        // Row 4 uses entry 3 with views jindutext4 and jindutext41.
        helper.selectView(R.id.jindutext4).setText("" + runningDetail.getJinDuText().get(3).getLeftText());
        switch (runningDetail.getJinDuText().get(3).getLeftTextColor()) {
            case "1":
                helper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                helper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                helper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                helper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // Same type rule, applied to jindutext41.
        if (runningDetail.getJinDuText().get(3).getRightTextType() == 1) {

            helper.selectView(R.id.jindutext41).setText("" + runningDetail.getJinDuText().get(3).getRightText());
            switch (runningDetail.getJinDuText().get(3).getRightTextColor()) {
                case "1":
                    helper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    helper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    helper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    helper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    helper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        } else {
            Drawable d = ContextCompat.getDrawable(this, R.drawable.phone);
            d.setBounds(0, 0, d.getMinimumWidth(),
                    d.getMinimumHeight());
            helper.selectView(R.id.jindutext41).setRightDrawable(d);
            TextView tv = helper.selectView(R.id.jindutext41).getTextView();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(runningDetail.getJinDuText().get(3).getRightText())) {
                        NetworkUtils.callNumber(CustomerBaobeiRunning.this, runningDetail.getJinDuText().get(3).getRightText());
                    }
                }
            });
        }

        // Row 5 uses entry 4, the highest index read, which is why the list needs at least five
        // entries. Entries past index 4 are ignored.
        helper.selectView(R.id.jindutext5).setText("" + runningDetail.getJinDuText().get(4).getLeftText());
        switch (runningDetail.getJinDuText().get(4).getLeftTextColor()) {
            case "1":
                helper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                helper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                helper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                helper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // Same type rule, applied to jindutext51.
        if (runningDetail.getJinDuText().get(4).getRightTextType() == 1) {

            helper.selectView(R.id.jindutext51).setText("" + runningDetail.getJinDuText().get(4).getRightText());
            switch (runningDetail.getJinDuText().get(4).getRightTextColor()) {
                case "1":
                    helper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    helper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    helper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    helper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    helper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        } else {
            Drawable d = ContextCompat.getDrawable(this, R.drawable.phone);
            d.setBounds(0, 0, d.getMinimumWidth(),
                    d.getMinimumHeight());
            helper.selectView(R.id.jindutext51).setRightDrawable(d);
            TextView tv = helper.selectView(R.id.jindutext51).getTextView();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(runningDetail.getJinDuText().get(4).getRightText())) {
                        NetworkUtils.callNumber(CustomerBaobeiRunning.this, runningDetail.getJinDuText().get(4).getRightText());
                    }
                }
            });
        }


        // The four bar dots, baobei, daikan, chengjiao and jieyong, take Dian1 to Dian4 in that
        // order. A dot's icon is selected and its text green only for code "1". "2" and every
        // other value unselect the icon and use gray, so "3" and "4" give no orange or red here,
        // unlike the text rows.
        helper.selectView(R.id.baobei_text).getTextView().setText(runningDetail.getJinDuTiao().getDian1Text());
        switch (runningDetail.getJinDuTiao().getDian1Color()) {
            case "1":
                helper.selectView(R.id.baobei_icon).setSelected(true);
                helper.selectView(R.id.baobei_text).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.baobei_icon).setSelected(false);
                helper.selectView(R.id.baobei_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            default:
                helper.selectView(R.id.baobei_icon).setSelected(false);
                helper.selectView(R.id.baobei_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // Dot 2, daikan, follows the same rule with the Dian2 fields.
        helper.selectView(R.id.daikan_text).getTextView().setText(runningDetail.getJinDuTiao().getDian2Text());
        switch (runningDetail.getJinDuTiao().getDian2Color()) {
            case "1":
                helper.selectView(R.id.daikan_icon).setSelected(true);
                helper.selectView(R.id.daikan_text).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.daikan_icon).setSelected(false);
                helper.selectView(R.id.daikan_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            default:
                helper.selectView(R.id.daikan_icon).setSelected(false);
                helper.selectView(R.id.daikan_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // Dot 3, chengjiao, uses the Dian3 fields.
        helper.selectView(R.id.chengjiao_text).getTextView().setText(runningDetail.getJinDuTiao().getDian3Text());
        switch (runningDetail.getJinDuTiao().getDian3Color()) {
            case "1":
                helper.selectView(R.id.chengjiao_icon).setSelected(true);
                helper.selectView(R.id.chengjiao_text).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.chengjiao_icon).setSelected(false);
                helper.selectView(R.id.chengjiao_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            default:
                helper.selectView(R.id.chengjiao_icon).setSelected(false);
                helper.selectView(R.id.chengjiao_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // Dot 4, jieyong, uses the Dian4 fields.
        helper.selectView(R.id.jieyong_text).getTextView().setText(runningDetail.getJinDuTiao().getDian4Text());
        switch (runningDetail.getJinDuTiao().getDian4Color()) {
            case "1":
                helper.selectView(R.id.jieyong_icon).setSelected(true);
                helper.selectView(R.id.jieyong_text).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                helper.selectView(R.id.jieyong_icon).setSelected(false);
                helper.selectView(R.id.jieyong_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            default:
                helper.selectView(R.id.jieyong_icon).setSelected(false);
                helper.selectView(R.id.jieyong_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // The three lines only take a selected state, set for code "1" and cleared for anything
        // else. Xian1 drives daikan_line, Xian2 chengjiao_line and Xian3 jieyong_line.
        switch (runningDetail.getJinDuTiao().getXian1Color()) {
            case "1":
                helper.selectView(R.id.daikan_line).setSelected(true);
                break;
            case "2":
                helper.selectView(R.id.daikan_line).setSelected(false);
                break;
            default:
                helper.selectView(R.id.daikan_line).setSelected(false);
                break;
        }

        switch (runningDetail.getJinDuTiao().getXian2Color()) {
            case "1":
                helper.selectView(R.id.chengjiao_line).setSelected(true);
                break;
            case "2":
                helper.selectView(R.id.chengjiao_line).setSelected(false);
                break;
            default:
                helper.selectView(R.id.chengjiao_line).setSelected(false);
                break;
        }

        switch (runningDetail.getJinDuTiao().getXian3Color()) {
            case "1":
                helper.selectView(R.id.jieyong_line).setSelected(true);
                break;
            case "2":
                helper.selectView(R.id.jieyong_line).setSelected(false);
                break;
            default:
                helper.selectView(R.id.jieyong_line).setSelected(false);
                break;
        }


        // Each caption joins two coloured parts as HTML: Text1, a <br/>, then Text2. Code "1" uses
        // #37A508, "3" #E66E38, "4" #FE3500, and "2" or anything else #888888. Example:
        // Xian1Text1Color "1" with text "A" and Xian1Text2Color "9" with text "B" give <font
        // color='#37A508'> A</font><br/><font color='#888888'> B</font>, shown on two lines.
        String str = "";

        // Text values are inserted as they are, so any markup inside them is also parsed by
        // Html.fromHtml, and a null text becomes the word null.
        switch (runningDetail.getJinDuTiao().getXian1Text1Color()) {
            case "1":
                str += "<font color='#37A508'> " + runningDetail.getJinDuTiao().getXian1Text1() + "</font><br/>";
                break;
            case "2":
                str += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian1Text1() + "</font><br/>";
                break;
            case "3":
                str += "<font color='#E66E38'> " + runningDetail.getJinDuTiao().getXian1Text1() + "</font><br/>";
                break;
            case "4":
                str += "<font color='#FE3500'> " + runningDetail.getJinDuTiao().getXian1Text1() + "</font><br/>";
                break;
            default:
                str += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian1Text1() + "</font><br/>";
                break;
        }

        switch (runningDetail.getJinDuTiao().getXian1Text2Color()) {
            case "1":
                str += "<font color='#37A508'> " + runningDetail.getJinDuTiao().getXian1Text2() + "</font>";
                break;
            case "2":
                str += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian1Text2() + "</font>";
                break;
            case "3":
                str += "<font color='#E66E38'> " + runningDetail.getJinDuTiao().getXian1Text2() + "</font>";
                break;
            case "4":
                str += "<font color='#FE3500'> " + runningDetail.getJinDuTiao().getXian1Text2() + "</font>";
                break;
            default:
                str += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian1Text2() + "</font>";
                break;
        }
        // Caption 1 goes to xian1_text1 as the Spanned result, replacing any text in the layout.
        helper.selectView(R.id.xian1_text1).setText(Html.fromHtml(str));


        // Caption 2 builds the same way from the Xian2 fields and goes to xian2_text1.
        String str2 = "";

        switch (runningDetail.getJinDuTiao().getXian2Text1Color()) {
            case "1":
                str2 += "<font color='#37A508'> " + runningDetail.getJinDuTiao().getXian2Text1() + "</font><br/>";
                break;
            case "2":
                str2 += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian2Text1() + "</font><br/>";
                break;
            case "3":
                str2 += "<font color='#E66E38'> " + runningDetail.getJinDuTiao().getXian2Text1() + "</font><br/>";
                break;
            case "4":
                str2 += "<font color='#FE3500'> " + runningDetail.getJinDuTiao().getXian2Text1() + "</font><br/>";
                break;
            default:
                str2 += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian2Text1() + "</font><br/>";
                break;
        }

        switch (runningDetail.getJinDuTiao().getXian2Text2Color()) {
            case "1":
                str2 += "<font color='#37A508'> " + runningDetail.getJinDuTiao().getXian2Text2() + "</font>";
                break;
            case "2":
                str2 += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian2Text2() + "</font>";
                break;
            case "3":
                str2 += "<font color='#E66E38'> " + runningDetail.getJinDuTiao().getXian2Text2() + "</font>";
                break;
            case "4":
                str2 += "<font color='#FE3500'> " + runningDetail.getJinDuTiao().getXian2Text2() + "</font>";
                break;
            default:
                str2 += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian2Text2() + "</font>";
                break;
        }
        helper.selectView(R.id.xian2_text1).setText(Html.fromHtml(str2));


        // Caption 3 builds the same way from the Xian3 fields and goes to xian3_text1.
        String str3 = "";

        switch (runningDetail.getJinDuTiao().getXian3Text1Color()) {
            case "1":
                str3 += "<font color='#37A508'> " + runningDetail.getJinDuTiao().getXian3Text1() + "</font><br/>";
                break;
            case "2":
                str3 += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian3Text1() + "</font><br/>";
                break;
            case "3":
                str3 += "<font color='#E66E38'> " + runningDetail.getJinDuTiao().getXian3Text1() + "</font><br/>";
                break;
            case "4":
                str3 += "<font color='#FE3500'> " + runningDetail.getJinDuTiao().getXian3Text1() + "</font><br/>";
                break;
            default:
                str3 += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian3Text1() + "</font><br/>";
                break;
        }

        switch (runningDetail.getJinDuTiao().getXian3Text2Color()) {
            case "1":
                str3 += "<font color='#37A508'> " + runningDetail.getJinDuTiao().getXian3Text2() + "</font>";
                break;
            case "2":
                str3 += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian3Text2() + "</font>";
                break;
            case "3":
                str3 += "<font color='#E66E38'> " + runningDetail.getJinDuTiao().getXian3Text2() + "</font>";
                break;
            case "4":
                str3 += "<font color='#FE3500'> " + runningDetail.getJinDuTiao().getXian3Text2() + "</font>";
                break;
            default:
                str3 += "<font color='#888888'> " + runningDetail.getJinDuTiao().getXian3Text2() + "</font>";
                break;
        }
        helper.selectView(R.id.xian3_text1).setText(Html.fromHtml(str3));

    }


    /**
     * Appends one item_text2 row per DaiKanQueRenImage bean to lout_preview, in list order.
     * tv_name shows the image URL as plain text, tv_remark shows the tag's toString, and iv_next
     * is hidden. An empty list adds no rows. A null list, or a bean whose tag is null, throws
     * NullPointerException.
     */
    void addImagePreviews(List<DaiKanQueRenImageBean> daiKanQueRenImage, ViewHelper helper, final int start, final int end) {

        LinearLayout preview_frame = (LinearLayout) helper.selectView(R.id.lout_preview).target;

        for (final DaiKanQueRenImageBean item : daiKanQueRenImage) {
            // Each row is inflated with a null parent and gets the frame's default params when it
            // is added.
            View view = LayoutInflater.from(this).inflate(R.layout.item_text2, null);
            ViewHelper rowHelper = new ViewHelper(view);
            rowHelper.selectView(R.id.tv_name).setText(item.getImageUrl());
            rowHelper.selectView(R.id.tv_remark).setText(item.getTag().toString());
            rowHelper.selectView(R.id.iv_next).hide();

            preview_frame.addView(view);
        }

    }

    /**
     * groupIndex picks the list in imageViewGroups and childIndex the view within it that
     * onActivityResult forwards codes 100 and 10 to. groupIndex is also the value sent with 11060
     * uploads. Both start at 0.
     */
    int groupIndex = 0;
    int childIndex = 0;

    /**
     * Supplies the image index to the delete requests. It must be non-null when a
     * deleteRequestCode result arrives, or onActivityResult throws NullPointerException.
     */
    DaiKanQueRenImageBean currentImageBean = null;

    /**
     * Upload views grouped by index. The field is null until loadData first runs, then becomes a
     * fresh empty map on every load, so entries made before a reload are gone after it.
     */
    Map<Integer, List<UploadImageView>> imageViewGroups = null;

    /**
     * Chooses the upload request within an itemType. Under 11060 only 1 sends anything; under
     * 11061, 1 sends the viewing confirm upload and 2 the deal confirm upload. Any other value
     * sends nothing.
     */
    private int uploadMode;
    /**
     * Read from the bundle's type key. Only 11060 and 11061 lead to requests in this class.
     */
    private int itemType;

    /**
     * The request code on which onActivityResult sends a delete request instead of forwarding the
     * result. It is only compared and never changed.
     */
    private int deleteRequestCode = 11053;

    /**
     * Called by UploadImageView's crop listener with the resulting file. It builds at most one
     * upload request from itemType and uploadMode and sends it. When no request matches, the file
     * is dropped and no message is shown.
     */
    UploadImageView.OnCropListener uploadCallback = new UploadImageView.OnCropListener() {
        @Override
        public void onCrop(File file) {

            // Stays null when no case matches, and the null check below relies on that to skip
            // sending.
            PostRequest http = null;
            // itemType 11060 and 11061 pick which upload request is used
            switch (itemType) {
                // 11060 sends groupIndex rather than the record ID, so this path does not need
                // runningData to be loaded.
                case 11060:
                    if (uploadMode == 1) {
                        http = RequestFactory.getInstance().uploadViewingImageTravel(CustomerBaobeiRunning.this, file, groupIndex);
                    }
                    break;
                // Both 11061 requests send runningData's ID, so they need a completed load first.
                case 11061:
                    if (uploadMode == 1) {
                        http = RequestFactory.getInstance().uploadViewingConfirmImageCommon(CustomerBaobeiRunning.this, file, runningData.getID());
                    } else if (uploadMode == 2) {
                        http = RequestFactory.getInstance().uploadDealConfirmImageCommon(CustomerBaobeiRunning.this, file, runningData.getID());
                    }
                    break;
            }

            if (http != null) {
                // On success only a toast is shown. The item view is not rebuilt here.
                http.execute("正在上传...", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        showToast("上传成功");

                    }

                    @Override
                    public void onFail(int code, String message) {
                        // A failure without a message shows the request_obstruct string with a
                        // fixed suffix instead.
                        if (!StringUtils.isEmpty(message)) {
                            showToast(message);
                        } else {
                            showToast(getString(R.string.request_obstruct) + "或者文件错误");
                        }

                    }
                });
            }
        }
    };

    /**
     * Only RESULT_OK results are acted on. Codes 100 and 10 go to the UploadImageView at
     * groupIndex/childIndex, which must exist in imageViewGroups. Otherwise get returns null or
     * the list index is out of range and the call throws. A deleteRequestCode result sends a
     * delete request for currentImageBean. Every result, handled or not, is logged and passed to
     * super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 100) {
            imageViewGroups.get(groupIndex).get(childIndex).onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && requestCode == 10) {
            imageViewGroups.get(groupIndex).get(childIndex).onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && requestCode == deleteRequestCode) {

            PostRequest http = null;

            // Unlike uploads, the delete ignores uploadMode. Any itemType other than 11060 or
            // 11061 leaves http null, and nothing is sent.
            switch (itemType) {
                case 11060:
                    http = RequestFactory.getInstance().deleteViewingImageTravel(this, currentImageBean.getImageIndex());

                    break;
                case 11061:
                    http = RequestFactory.getInstance().deleteViewingConfirmImageCommon(this, currentImageBean.getImageIndex());

                    break;
            }
            if (http != null) {

                // Sent with an empty message. A success is ignored, so the screen does not change
                // after a delete; a failure shows a message.
                http.execute("", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFail(int code, String message) {
                        showRequestError(message);
                    }
                });
            }
        }

        // Concatenating data uses Intent.toString, or gives the word null when no intent came
        // back.
        LogUtil.infoWithTagChecked("and->", "requestCode=" + requestCode + ";resultCode=" + resultCode + ";data=" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
