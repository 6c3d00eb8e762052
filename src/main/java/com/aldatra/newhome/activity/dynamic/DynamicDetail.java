/*
 * Shows a detail screen whose content is chosen by the intent's "title" extra. With no title it
 * renders a DynamicItem; with "活动详情" it renders a ChallangeCupItem plus share, btn_baobei and a
 * four-row bottom panel; with "公司简介" it renders a RenovateDetailBean from "com_show". Any other
 * title only sets the toolbar text. Each branch fills the shared title, time and zhuti views and
 * inflates one image row per entry into addImages, using imageLoader with displayOptions.
 * showChallengeItem stores its item in challengeItem, which the row listeners and onClick read
 * later.
 */
package com.aldatra.newhome.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.activity.XieYi;
import com.aldatra.newhome.activity.server.huodong.BaoBeiActivity;
import com.aldatra.newhome.activity.server.huodong.ChallengeCupCustomerDetail;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.DynamicItem;
import com.aldatra.newhome.controller.item.ImageItem;
import com.aldatra.newhome.controller.item.bean.ChallangeCupItem;
import com.aldatra.newhome.controller.item.bean.ImagesBean;
import com.aldatra.newhome.controller.item.bean.RenovateDetailBean;
import com.aldatra.newhome.util.ShareAutoIco;
import com.aldatra.newhome.view.ToggleHelper;

import java.util.List;

public class DynamicDetail extends Activity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.zhuti)
    TextView zhuti;
    @Bind(R.id.add_images)
    LinearLayout addImages;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.ibtn_search)
    ImageButton ibtnSearch;
    @Bind(R.id.lout_content)
    LinearLayout loutContent;
    @Bind(R.id.lout_bottom)
    LinearLayout loutBottom;
    @Bind(R.id.btn_baobei)
    Button btnBaobei;

    /**
     * Assigned only in showChallengeItem. The bottom-row listeners and the btn_baobei and
     * ibtn_search cases of onClick read it at click time.
     */
    ChallangeCupItem challengeItem;

    /**
     * Universal Image Loader's process-wide singleton, which must be initialised before
     * displayImage is called.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private String titleText;
    protected DisplayImageOptions displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_detail);
        ButterKnife.bind(this);

        // Built before any show method runs, because each one passes it to displayImage.
        // default_image is shown while loading, for an empty URI and on failure, and loaded images
        // are cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();


        titleText = this.getIntent().getStringExtra("title");
        // The title extra both labels the toolbar and selects the branch, so it must match a case
        // exactly for any content to appear.
        if (titleText == null) {
            toolbarTitle.setText("相关详情");
            showDynamicItem();
        } else {
            toolbarTitle.setText(titleText);
            switch (titleText) {
                case "活动详情":
                    loutBottom.setVisibility(View.VISIBLE);
                    // The cast requires ibtnSearch to sit in a RelativeLayout. Switching both
                    // dimensions to WRAP_CONTENT lets the sharp icon set below keep its own size,
                    // drawn centred.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ibtnSearch.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    ibtnSearch.setLayoutParams(params);
                    ibtnSearch.setImageResource(R.drawable.sharp);
                    ibtnSearch.setVisibility(View.VISIBLE);
                    ibtnSearch.setScaleType(ImageView.ScaleType.CENTER);
                    btnBaobei.setVisibility(View.VISIBLE);
                    // The item extra is read as a ChallangeCupItem here, while the no-title branch
                    // reads the same key as a DynamicItem. A caller must therefore pair the title
                    // with the matching type, or the cast throws.
                    showChallengeItem((ChallangeCupItem) this.getIntent().getSerializableExtra("item"));
                    break;
                case "公司简介":
                    showRenovateDetail();
                    break;
            }
        }
    }


    /**
     * Expects the "item" extra and its Images list to be present. Hides the bottom panel, then
     * fills the text views from DynamicItem's public fields.
     */
    private void showDynamicItem() {
        DynamicItem item = (DynamicItem) this.getIntent().getSerializableExtra("item");

        loutBottom.setVisibility(View.GONE);
        List<ImageItem> images = item.Images;
        title.setText(item.BiaoTi);
        time.setText(item.FaBuTime);
        // Two full-width spaces indent the first line of the body text.
        zhuti.setText("　　" + item.ZhuTi);
        for (int i = 0; i < images.size(); i++) {
            // Inflating with a null parent drops the row root's layout attributes, so addView
            // gives the row LinearLayout's default params instead.
            View view = LayoutInflater.from(this).inflate(R.layout.dynamic_detail_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            // Each ImageUrl is a path appended to ApiConfig.IMAGE_BASE_URL, and rows appear in
            // list order.
            imageLoader.displayImage(ApiConfig.IMAGE_BASE_URL + images.get(i).ImageUrl, imageView, displayOptions);
            addImages.addView(view);
        }
    }

    /**
     * Renders a RenovateDetailBean whose image list holds plain path strings rather than ImageItem
     * objects. The time view is hidden, and loutBottom is left as the layout defines it.
     */
    private void showRenovateDetail() {
        RenovateDetailBean item = (RenovateDetailBean) this.getIntent().getSerializableExtra("com_show");
        title.setText(item.getName());
        time.setVisibility(View.GONE);
        zhuti.setText("　　" + item.getRemark());
        for (int i = 0; i < item.getImageList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.dynamic_detail_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            imageLoader.displayImage(ApiConfig.IMAGE_BASE_URL + item.getImageList().get(i), imageView, displayOptions);
            addImages.addView(view);
        }
    }

    /**
     * Besides filling the views, this method records item in challengeItem, which every later
     * click handler depends on.
     */
    void showChallengeItem(ChallangeCupItem item) {
        this.challengeItem = item;
        List<ImagesBean> images = item.getImages();
        title.setText(item.getName());
        // Requires time's parent to be a LinearLayout. The view is widened to full width, given
        // 24dp left and 16dp right margins (converted to pixels by DensityUtil), and left-aligned.
        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) time.getLayoutParams();
        p1.width = LinearLayout.LayoutParams.MATCH_PARENT;
        p1.leftMargin = DensityUtil.dpToPx(this, 24);
        p1.rightMargin = DensityUtil.dpToPx(this, 16);
        time.setGravity(Gravity.LEFT);
        time.setLayoutParams(p1);
        time.setTextSize(16);
        // Passes the format, a black label and the begin and end times to SpanUtils.formatHtml,
        // with each time wrapped in orange font tags. For begin A and end B, the text reads the
        // label, then A, the connector and B, separated by spaces.
        time.setText(SpanUtils.formatHtml("%s %s 至 %s", "<font color=black>时间：</font>",
                "<font color='#FFA500'>" + item.getBeginTime() + "</font>",
                "<font color='#FFA500'>" + item.getEndTime() + "</font>"));
        if (item.getState() == 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.guoqi);
            // setCompoundDrawables uses the drawable's own bounds. Without setting them to its
            // minimum size, the icon would be drawn at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            time.setCompoundDrawables(null, null, drawable, null);
        }
        zhuti.setText(item.getRemark());
        for (int i = 0; i < images.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.dynamic_detail_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            imageLoader.displayImage(ApiConfig.IMAGE_BASE_URL + images.get(i).getImageUrl(), imageView, displayOptions);
            addImages.addView(view);
        }

        // Clears whatever the layout placed in loutBottom, so only the four rows built below
        // remain.
        loutBottom.removeAllViews();
        // Each label's index doubles as its switch case, so reordering the labels means reordering
        // the cases too.
        String text[] = {"带看佣金：", "活动佣金：", "结算周期：", "客户详情："};
        for (int i = 0; i < text.length; i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.widget_next_context, null);
            ViewHelper helper = new ViewHelper(view);
            helper.selectView(R.id.tvl_text1).setText(text[i]);
            final TextView valueView = helper.selectView(R.id.tv_text1).getTextView();
            switch (i) {
                case 0:
                    valueView.setText(item.getDaiKanYongJin());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap toggles valueView, then opens XieYi with the full text only
                            // when valueView's tag is true. The tag must be a Boolean for the cast
                            // to succeed.
                            ToggleHelper.toggle(valueView, null);
                            if ((Boolean) valueView.getTag()) {
                                Intent intent = new Intent(DynamicDetail.this, XieYi.class);
                                intent.putExtra("title", "带看佣金");
                                intent.putExtra("message_show", challengeItem.getDaiKanYongJin());
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 1:
                    // Cases 1 and 3 wrap the value in orange font tags, while cases 0 and 2 set
                    // the raw string.
                    valueView.setText(SpanUtils.formatHtml("%s", "<font color='#FFA500'>" + item.getYongJin() + "</font>"));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToggleHelper.toggle(valueView, null);
                            if ((Boolean) valueView.getTag()) {
                                Intent intent = new Intent(DynamicDetail.this, XieYi.class);
                                intent.putExtra("title", "活动佣金");
                                intent.putExtra("message_show", challengeItem.getYongJin());
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 2:
                    valueView.setText(item.getYongJinZhangQi());
                    view.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ToggleHelper.toggle(valueView, null);
                            if ((Boolean) valueView.getTag()) {
                                Intent intent = new Intent(DynamicDetail.this, XieYi.class);
                                intent.putExtra("title", "结算周期");
                                intent.putExtra("message_show", challengeItem.getYongJinZhangQi());
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 3:

                    valueView.setText(SpanUtils.formatHtml("%s %s", "<font color='#FFA500'>" + item.getBaoBeiNumber() + "</font>", "<font color=black>人</font>"));
                    view.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Unlike the other rows, this one has no toggle and always opens
                            // ChallengeCupCustomerDetail for challengeItem's ID.
                            Intent intent = new Intent(DynamicDetail.this, ChallengeCupCustomerDetail.class);
                            intent.putExtra("challengeId", challengeItem.getID());
                            startActivity(intent);
                        }
                    });
                    break;
            }
            loutBottom.addView(view);
        }
    }

    /**
     * Called by the ButterKnife binder for three ids. The btn_baobei and ibtn_search cases need
     * challengeItem, which is set only on the branch that also makes those buttons visible.
     */
    @OnClick({R.id.btn_baobei, R.id.ibtn_back, R.id.ibtn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_baobei:
                Intent baobeiIntent = new Intent(DynamicDetail.this, BaoBeiActivity.class);
                baobeiIntent.putExtra("huodongId", challengeItem.getID());
                startActivity(baobeiIntent);
                break;
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.ibtn_search:
                // Passes the item's share title, link, remark and icon to ShareAutoIco, along with
                // the current user id from UserSession.
                Intent shareIntent = new Intent(this, ShareAutoIco.class);
                shareIntent.putExtra("title", challengeItem.getName());
                shareIntent.putExtra("webpageUrl", challengeItem.getFenXiangUrl());
                shareIntent.putExtra("userid", UserSession.getInstance(this).getUserId());
                shareIntent.putExtra("huodongId", challengeItem.getID());
                shareIntent.putExtra("remark", challengeItem.getFenXianRemark());
                shareIntent.putExtra("icon", challengeItem.getFenXiangIcon());//分享图标
                startActivity(shareIntent);
                break;
        }
    }
}
