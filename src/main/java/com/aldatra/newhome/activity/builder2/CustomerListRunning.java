/*
 * Loads one running record picked by the launching intent, shows it as a card, and lets the user
 * add or remove confirmation photos on it. onCreate reads the bundle and calls loadData, which
 * picks one of five loaders by listType. Each loader clears contentFrame, posts a request, parses
 * the reply with Gson into maiFangBean and passes it to fillItemView, which fills the progress
 * texts, dots, lines and photo rows. An empty slot starts a pick that returns through
 * onActivityResult to the crop listener, which uploads the file. A filled slot opens LookBigImage,
 * whose result triggers a delete, and both paths finish by calling the same loader again.
 */
package com.aldatra.newhome.activity.builder2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalvotia.base.LookBigImage;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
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
import com.aldatra.newhome.controller.item.bean.MaiFangRunningsBean;
import com.aldatra.newhome.util.IDHelper;

import java.io.File;
import java.util.List;

/**
 * Shows one running record as a single card in contentFrame, with up to two rows of six upload
 * slots. listType picks the endpoints for loading, uploading and deleting, and reloading after a
 * change. The clicked slot is remembered in groupKey, pendingUploadView, uploadMode and
 * selectedImage so later callbacks know what to act on.
 */
public class CustomerListRunning extends MyActivity {

    /**
     * Read from the launching intent. It is sent as a string by loadOldHouseRunning and
     * loadTravelRunning and as an int by the other loaders.
     */
    int runningId = 0;
    /**
     * The record of the slot last clicked. It holds the itemKey passed to the row builders, which
     * fillItemView sets to the record's ID.
     */
    int groupKey = 0;
    // 页面类型，取值 11060 ~ 11064，决定加载、上传和删除所用的接口
    private int listType;
    /**
     * The latest record parsed by a loader, replaced on each load. The crop listener,
     * loadImageRowWithPrefix and loadPlaceholderImage read its ID, so they depend on a load having
     * stored it first. It stays null until the first successful load.
     */
    MaiFangRunningsBean maiFangBean;
    /**
     * The image behind the filled slot clicked most recently, set by the slot listeners before the
     * viewer opens. The delete branch of onActivityResult sends its getImageIndex value, so a
     * confirmed delete acts on whichever image was clicked last.
     */
    DaiKanQueRenImageBean selectedImage = null;

    /**
     * Found by ID in onCreate rather than bound by ButterKnife. Only the scroll listener and
     * isScrolledToTop read it.
     */
    ScrollView scrollView;

    /**
     * Filled by ButterKnife.bind through the generated binder. Each loader empties it before
     * sending its request, and fillItemView appends the newly built card to it.
     */
    @Bind(R.id.content_frame)
    LinearLayout contentFrame;


    /**
     * setContentView must run before ButterKnife.bind and findViewById, because both search the
     * inflated activity_selling_point layout. The launcher must supply a Bundle extra named item:
     * getBundleExtra returns null without it, and item.getInt would then throw. Keys missing
     * inside the bundle read as 0 or null. A type of 0 matches no case in loadData, so the screen
     * stays empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_point);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        Bundle item = intent.getBundleExtra("item");
        runningId = item.getInt("runningId");
        String title = item.getString("title");
        listType = item.getInt("type");

        scrollView = (ScrollView) findViewById(R.id.sv_content);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices no listener
        // is attached. On each change the listener logs the new and old scroll offsets as one
        // formatted line.
        if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.infoMessage(String.format("x=%d y=%d 0x=%d 0y=%d ",scrollX,scrollY,oldScrollX,oldScrollY));
                if (isScrolledToTop()) {
                }
            }
        });
        }

        // loadData comes last so the title and views are set up before the request's success
        // callback can append the card.
        setTitleText(title);
        initViews();
        loadData();
    }

    /**
     * Maps listType to a loader: 11060 to loadTravelRunning, 11061 to loadOldHouseRunning, 11062
     * to loadNewHouseRunning, 11063 to loadLandRunning and 11064 to loadDecorationRunning. Any
     * other value does nothing and leaves contentFrame empty. The crop listener and the delete
     * callback repeat this mapping instead of calling loadData, so a new type must be added in all
     * three places.
     */
    void loadData()
    {
        switch (listType)
        {

            case 11060:
                loadTravelRunning();
                break;
            case 11061:{
                loadOldHouseRunning();
            }break;
            case 11062:
                loadNewHouseRunning();
                break;
            case 11063:
                loadLandRunning();
                break;
            case 11064:
                loadDecorationRunning();
                break;
        }
    }
    /**
     * Returns true when the vertical offset is zero or less, for example getScrollY() of 0 at the
     * top. A downward scroll of 1 pixel or more makes it false.
     */
    public boolean isScrolledToTop() {
        return scrollView.getScrollY() <= 0;
    }

    private void initViews() {
    }


    /**
     * The slot whose empty-slot click started the last image pick. onActivityResult forwards
     * request codes 100 and 10 to it. It is null until an empty slot has been clicked, and it
     * keeps its value after a reload replaces the card.
     */
    UploadImageView pendingUploadView;
    // 1：带看确认图片，2：成交确认图片
    private int uploadMode;

    /**
     * Each loader first clears the old card, so a reload after an upload or delete rebuilds
     * everything from the server data.
     */
    void loadOldHouseRunning() {
        // Clearing before the request means a failed load leaves the frame empty rather than
        // keeping the previous card. On success the callback appends the new card.
        contentFrame.removeAllViews();

        // runningId is sent as a decimal string, so 42 becomes "42", and the load_data text is
        // shown while the request runs. Gson maps the string returned by JsonUtils.getData to
        // MaiFangRunningsBean. A failure only reports the message through showRequestError.
        RequestFactory.getInstance().getOldHouseRunningModel(this,"" +runningId).postWithProgress(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The record is stored before rendering because the row builders and the crop
                // listener read maiFangBean rather than the bean parameter. Swapping these two
                // lines would give them the previous record or null.
                maiFangBean = gson.fromJson(JsonUtils.getData(response), MaiFangRunningsBean.class);
                fillItemView(maiFangBean);
            }

            @Override
            public void onFail(int errorCode, String message) {
                showRequestError(message);
            }
        });
    }

    void loadTravelRunning() {

        contentFrame.removeAllViews();
        // Same flow as loadOldHouseRunning, using a different endpoint and the runningId as a
        // string.
        RequestFactory.getInstance().getTravelRunningModel(this,"" + runningId).postWithProgress(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                maiFangBean = gson.fromJson(JsonUtils.getData(response), MaiFangRunningsBean.class);
                fillItemView(maiFangBean);
            }

            @Override
            public void onFail(int errorCode, String message) {
                showRequestError(message);
            }
        });
    }

    void loadNewHouseRunning() {

        contentFrame.removeAllViews();
        // Unlike the old-house and travel loaders, this one passes runningId as an int. The
        // parse-store-render sequence on success is the same.
        RequestFactory.getInstance().getNewHouseRunningModel(this,runningId).postWithProgress(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                maiFangBean = gson.fromJson(JsonUtils.getData(response), MaiFangRunningsBean.class);
                fillItemView(maiFangBean);
            }

            @Override
            public void onFail(int errorCode, String message) {
                showRequestError(message);
            }
        });
    }

    void loadLandRunning() {

        contentFrame.removeAllViews();
        // Passes runningId as an int. For this type fillItemView uses imageType 0, and every
        // filled first-row slot, slot 0 included, opens the viewer with a delete button.
        RequestFactory.getInstance().getLandRunningModel(this,runningId).postWithProgress(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                maiFangBean = gson.fromJson(JsonUtils.getData(response), MaiFangRunningsBean.class);
                fillItemView(maiFangBean);
            }

            @Override
            public void onFail(int errorCode, String message) {
                showRequestError(message);
            }
        });
    }

    void loadDecorationRunning() {

        contentFrame.removeAllViews();

        // Passes runningId as an int. This type uses imageType 4, so both rows get the renovate
        // placeholders and the ZHUANGXIU URL prefixes.
        RequestFactory.getInstance().getDecorationRunningModel(this,runningId).postWithProgress(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                maiFangBean = gson.fromJson(JsonUtils.getData(response), MaiFangRunningsBean.class);
                fillItemView(maiFangBean);
            }

            @Override
            public void onFail(int errorCode, String message) {
                showRequestError(message);
            }
        });

    }

    /**
     * Builds the whole card from one bean and appends it to contentFrame as the last step. It
     * reads getJinDuText() at indexes 0 to 4, so that list must hold at least five entries or get
     * throws IndexOutOfBoundsException. It switches on color strings, and a switch on a null
     * String throws NullPointerException. Inflating with a null parent means the root's layout
     * parameters come from addView rather than from the XML.
     */
    private void fillItemView(final MaiFangRunningsBean bean){
        final View view = LayoutInflater.from(this).inflate(R.layout.item_customer_list, null);
        ViewHelper viewHelper= new ViewHelper(view);
        viewHelper.selectView(R.id.builder_name).setText( bean.getLouPanName());
        // The red-dot image is shown or hidden from the bean's flag on every build, because each
        // build starts from a freshly inflated view.
        if(bean.isShowHongDian())
            viewHelper.selectView(R.id.image_hongdian).show();
        else
            viewHelper.selectView(R.id.image_hongdian).hide();

        ViewHelper.findCachedView(view,R.id.lout_header).setVisibility(View.GONE);

        // daikan_button always gets the getGuoQiTiShi text. The block below adds the zcbb icon on
        // the right and gray text only when isShowZhaiChiBaoBei is true.
        viewHelper.selectView(R.id.daikan_button).setText(bean.getGuoQiTiShi());

        if(bean.isShowZhaiChiBaoBei()) {
            Drawable img = ContextCompat.getDrawable(this, R.drawable.zcbb);
            // The drawable gets bounds of its minimum width and height before setRightDrawable
            // receives it. The phone icons below follow the same pattern.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());

            viewHelper.selectView(R.id.daikan_button).setRightDrawable(img);
            viewHelper.selectView(R.id.daikan_button).getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            viewHelper.selectView(R.id.daikan_button).setTextColor(getResources().getColor(R.color.default_gray));
        }


        LinearLayout loutQueRenImage = (LinearLayout) viewHelper.selectView(R.id.lout_preview).target;
        LinearLayout loutQueRenImage2 = (LinearLayout) viewHelper.selectView(R.id.lout_preview2).target;
        TextView tvShowTips = (TextView) viewHelper.selectView(R.id.tv_baobei_show).target;
        TextView tvShowTips2 = (TextView) viewHelper.selectView(R.id.tv_baobei2_show).target;

        // The second-row tip is set to baobei_show for every type, including 11060, where that row
        // is hidden below.
        tvShowTips2.setText(SpanUtils.concatHtml("",getString(R.string.baobei_show)));

        // Chooses the first-row imageType and whether a second row is built: 11061 uses 3, 11060
        // uses 1 with no second row, 11062 and 11063 use 0, and 11064 uses 4. The same value later
        // picks the thumbnail prefix, the placeholders and the viewer URL. Any other listType
        // fills neither row. Both rows receive the record ID as itemKey, which becomes groupKey on
        // click.
        switch (listType){
            case 11061: {
                tvShowTips.setText(SpanUtils.concatHtml("",getString(R.string.baobei_show)));
                loadImageRow(bean.getDaiKanQueRenImage(), viewHelper,3, bean.getID());
                loadImageRowWithPrefix(bean.getChengJiaoQueRenImage(), viewHelper,"iv_preview2_s",3, bean.getID());
            }break;
            case 11060: {
                // String.replace removes every occurrence of the literal from the tip text before
                // it is shown, so 11060 shows shorter wording than the other types.
                tvShowTips.setText(SpanUtils.concatHtml("",getString(R.string.baobei_show).replace("带看","")));
                // Only the second preview row is hidden. Its slots are never filled or given
                // listeners for this type, so no pick with uploadMode 2 starts here.
                loutQueRenImage2.setVisibility(View.GONE);

                loadImageRow(bean.getDaiKanQueRenImage(), viewHelper,1, bean.getID());
            }break;
            case 11062: {
                tvShowTips.setText(SpanUtils.concatHtml("",getString(R.string.baobei_show)));

                loadImageRow(bean.getDaiKanQueRenImage(), viewHelper,0, bean.getID());
                loadImageRowWithPrefix(bean.getChengJiaoQueRenImage(), viewHelper,"iv_preview2_s",0, bean.getID());
            }break;
            case 11063: {
                tvShowTips.setText(SpanUtils.concatHtml("",getString(R.string.baobei_show)));

                loadImageRow(bean.getDaiKanQueRenImage(), viewHelper,0, bean.getID());
                loadImageRowWithPrefix(bean.getChengJiaoQueRenImage(), viewHelper,"iv_preview2_s",0, bean.getID());
            }break;

            case 11064: {
                tvShowTips.setText(SpanUtils.concatHtml("",getString(R.string.baobei_show)));
                loadImageRow(bean.getDaiKanQueRenImage(), viewHelper,4, bean.getID());
                loadImageRowWithPrefix(bean.getChengJiaoQueRenImage(), viewHelper,"iv_preview2_s",4, bean.getID());
            }break;
        }

        // Progress row 1 of 5, from getJinDuText().get(0). The "" + prefix turns the left text
        // into a string, so a null text is shown as null. Color codes map 1 to default_green, 2 to
        // default_gray, 3 to colorOrange, 4 to loupan_red and anything else to default_gray. The
        // same map is used for all ten texts in these five rows.
        viewHelper.selectView(R.id.jindutext1).setText(""+bean.getJinDuText().get(0).getLeftText());
        switch (bean.getJinDuText().get(0).getLeftTextColor()) {
            case "1":
                viewHelper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                viewHelper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                viewHelper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                viewHelper.selectView(R.id.jindutext1).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }


        // A right-text type of 1 shows the right text with the same color map. Any other type, 0
        // for example, does not set the right text. It shows a phone icon instead, and tapping the
        // text view dials getRightText through NetworkUtils.callNumber. The tap does nothing when
        // that text is empty.
        if(bean.getJinDuText().get(0).getRightTextType()==1) {
            viewHelper.selectView(R.id.jindutext11).setText(""+bean.getJinDuText().get(0).getRightText());
           switch (bean.getJinDuText().get(0).getRightTextColor()) {
                case "1":
                    viewHelper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    viewHelper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    viewHelper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    viewHelper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    viewHelper.selectView(R.id.jindutext11).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        }else{
            final Drawable img = ContextCompat.getDrawable(this, R.drawable.phone);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            viewHelper.selectView(R.id.jindutext11).setRightDrawable(img);

            viewHelper.selectView(R.id.jindutext11).getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                        public void onClick(View view) {
                    // The number is read from the bean when the tap happens. That bean is the one
                    // this card was built from, because a reload builds a new card with new
                    // listeners.
                    if(!StringUtils.isEmpty(bean.getJinDuText().get(0).getRightText())){
                        NetworkUtils.callNumber(CustomerListRunning.this,bean.getJinDuText().get(0).getRightText());

                    }
                }
            });
        }


        // Row 2 repeats row 1's logic against getJinDuText().get(1), on jindutext2 and
        // jindutext21.
        viewHelper.selectView(R.id.jindutext2).setText(""+bean.getJinDuText().get(1).getLeftText());
        switch (bean.getJinDuText().get(1).getLeftTextColor()) {
            case "1":
                viewHelper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                viewHelper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                viewHelper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                viewHelper.selectView(R.id.jindutext2).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        if(bean.getJinDuText().get(1).getRightTextType()==1) {
            viewHelper.selectView(R.id.jindutext21).setText(""+bean.getJinDuText().get(1).getRightText());
            switch (bean.getJinDuText().get(1).getRightTextColor()) {
                case "1":
                    viewHelper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    viewHelper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    viewHelper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    viewHelper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    viewHelper.selectView(R.id.jindutext21).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        }else{
            final Drawable img = ContextCompat.getDrawable(this, R.drawable.phone);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            viewHelper.selectView(R.id.jindutext21).setRightDrawable(img);
            viewHelper.selectView(R.id.jindutext21).getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!StringUtils.isEmpty(bean.getJinDuText().get(1).getRightText())){
                        NetworkUtils.callNumber(CustomerListRunning.this,bean.getJinDuText().get(1).getRightText());

                    }
                }
            });
        }



        // Row 3 uses index 2, on jindutext3 and jindutext31, with the same type-1 rule for the
        // right side.
        viewHelper.selectView(R.id.jindutext3).setText(""+bean.getJinDuText().get(2).getLeftText());
        switch (bean.getJinDuText().get(2).getLeftTextColor()) {
            case "1":
                viewHelper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                viewHelper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                viewHelper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                viewHelper.selectView(R.id.jindutext3).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        if(bean.getJinDuText().get(2).getRightTextType()==1) {
            viewHelper.selectView(R.id.jindutext31).setText(""+bean.getJinDuText().get(2).getRightText());
            switch (bean.getJinDuText().get(2).getRightTextColor()) {
                case "1":
                    viewHelper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    viewHelper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    viewHelper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    viewHelper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    viewHelper.selectView(R.id.jindutext31).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        }else{
            final Drawable img = ContextCompat.getDrawable(getApplicationContext(), R.drawable.phone);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            viewHelper.selectView(R.id.jindutext31).setRightDrawable(img);
            viewHelper.selectView(R.id.jindutext31).getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!StringUtils.isEmpty(bean.getJinDuText().get(2).getRightText())){
                        NetworkUtils.callNumber(CustomerListRunning.this,bean.getJinDuText().get(2).getRightText());
                    }
                }
            });
        }



        // Row 4 uses index 3, on jindutext4 and jindutext41.
        viewHelper.selectView(R.id.jindutext4).setText(""+bean.getJinDuText().get(3).getLeftText());
        switch (bean.getJinDuText().get(3).getLeftTextColor()) {
            case "1":
                viewHelper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                viewHelper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                viewHelper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                viewHelper.selectView(R.id.jindutext4).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        if(bean.getJinDuText().get(3).getRightTextType()==1) {
            viewHelper.selectView(R.id.jindutext41).setText(""+bean.getJinDuText().get(3).getRightText());
            switch (bean.getJinDuText().get(3).getRightTextColor()) {
                case "1":
                    viewHelper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    viewHelper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    viewHelper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    viewHelper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    viewHelper.selectView(R.id.jindutext41).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        }else{
            final Drawable img = ContextCompat.getDrawable(this, R.drawable.phone);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            viewHelper.selectView(R.id.jindutext41).setRightDrawable(img);
            viewHelper.selectView(R.id.jindutext41).getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!StringUtils.isEmpty(bean.getJinDuText().get(3).getRightText())){
                        NetworkUtils.callNumber(CustomerListRunning.this,bean.getJinDuText().get(3).getRightText());
                    }
                }
            });
        }



        // Row 5 uses index 4. It is the highest index read, which is why getJinDuText() needs at
        // least five entries.
        viewHelper.selectView(R.id.jindutext5).setText(""+bean.getJinDuText().get(4).getLeftText());
        switch (bean.getJinDuText().get(4).getLeftTextColor()) {
            case "1":
                viewHelper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            case "3":
                viewHelper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case "4":
                viewHelper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.loupan_red));
                break;
            default:
                viewHelper.selectView(R.id.jindutext5).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        if(bean.getJinDuText().get(4).getRightTextType()==1) {
            viewHelper.selectView(R.id.jindutext51).setText(""+bean.getJinDuText().get(4).getRightText());
            switch (bean.getJinDuText().get(4).getRightTextColor()) {
                case "1":
                    viewHelper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_green));
                    break;
                case "2":
                    viewHelper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
                case "3":
                    viewHelper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.colorOrange));
                    break;
                case "4":
                    viewHelper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.loupan_red));
                    break;
                default:
                    viewHelper.selectView(R.id.jindutext51).setTextColor(getResources().getColor(R.color.default_gray));
                    break;
            }
        }else{
            final Drawable img = ContextCompat.getDrawable(this, R.drawable.phone);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            viewHelper.selectView(R.id.jindutext51).setRightDrawable(img);
            viewHelper.selectView(R.id.jindutext51).getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!StringUtils.isEmpty(bean.getJinDuText().get(4).getRightText())){
                        NetworkUtils.callNumber(CustomerListRunning.this,bean.getJinDuText().get(4).getRightText());
                    }
                }
            });
        }

        // Four progress dots follow, each from a DianNText and DianNColor pair. Only color "1"
        // marks the icon selected and the text green. "2" and any other value clear the selection
        // and use gray.
        viewHelper.selectView(R.id.baobei_text).getTextView().setText(bean.getJinDuTiao().getDian1Text());
        switch (bean.getJinDuTiao().getDian1Color()){
            case "1":
                viewHelper.selectView(R.id.baobei_icon).setSelected(true);
                viewHelper.selectView(R.id.baobei_text).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.baobei_icon).setSelected(false);
                viewHelper.selectView(R.id.baobei_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            default:
                viewHelper.selectView(R.id.baobei_icon).setSelected(false);
                viewHelper.selectView(R.id.baobei_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }


        viewHelper.selectView(R.id.daikan_text).getTextView().setText(bean.getJinDuTiao().getDian2Text());
        switch (bean.getJinDuTiao().getDian2Color()){
            case "1":
                viewHelper.selectView(R.id.daikan_icon).setSelected(true);
                viewHelper.selectView(R.id.daikan_text).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.daikan_icon).setSelected(false);
                viewHelper.selectView(R.id.daikan_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            default:
                viewHelper.selectView(R.id.daikan_icon).setSelected(false);
                viewHelper.selectView(R.id.daikan_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        viewHelper.selectView(R.id.chengjiao_text).getTextView().setText(bean.getJinDuTiao().getDian3Text());
        switch (bean.getJinDuTiao().getDian3Color()){
            case "1":
                viewHelper.selectView(R.id.chengjiao_icon).setSelected(true);
                viewHelper.selectView(R.id.chengjiao_text).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.chengjiao_icon).setSelected(false);
                viewHelper.selectView(R.id.chengjiao_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            default:
                viewHelper.selectView(R.id.chengjiao_icon).setSelected(false);
                viewHelper.selectView(R.id.chengjiao_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // The fourth dot, from the Dian4 fields, is the last. The three connecting lines between
        // the dots are set next.
        viewHelper.selectView(R.id.jieyong_text).getTextView().setText(bean.getJinDuTiao().getDian4Text());
        switch (bean.getJinDuTiao().getDian4Color()){
            case "1":
                viewHelper.selectView(R.id.jieyong_icon).setSelected(true);
                viewHelper.selectView(R.id.jieyong_text).setTextColor(getResources().getColor(R.color.default_green));
                break;
            case "2":
                viewHelper.selectView(R.id.jieyong_icon).setSelected(false);
                viewHelper.selectView(R.id.jieyong_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
            default:
                viewHelper.selectView(R.id.jieyong_icon).setSelected(false);
                viewHelper.selectView(R.id.jieyong_text).setTextColor(getResources().getColor(R.color.default_gray));
                break;
        }

        // A connecting line is selected only for color "1". Xian1Color to Xian3Color drive
        // daikan_line, chengjiao_line and jieyong_line in that order.
        switch (bean.getJinDuTiao().getXian1Color()){
            case "1":
                viewHelper.selectView(R.id.daikan_line).setSelected(true);
                break;
            case "2":
                viewHelper.selectView(R.id.daikan_line).setSelected(false);
                break;
            default:
                viewHelper.selectView(R.id.daikan_line).setSelected(false);
                break;
        }

        switch (bean.getJinDuTiao().getXian2Color()){
            case "1":
                viewHelper.selectView(R.id.chengjiao_line).setSelected(true);
                break;
            case "2":
                viewHelper.selectView(R.id.chengjiao_line).setSelected(false);
                break;
            default:
                viewHelper.selectView(R.id.chengjiao_line).setSelected(false);
                break;
        }

        switch (bean.getJinDuTiao().getXian3Color()){
            case "1":
                viewHelper.selectView(R.id.jieyong_line).setSelected(true);
                break;
            case "2":
                viewHelper.selectView(R.id.jieyong_line).setSelected(false);
                break;
            default:
                viewHelper.selectView(R.id.jieyong_line).setSelected(false);
                break;
        }


        // Each line caption is built as HTML: the first text in the color for Xian1Text1Color, a
        // line break, then the second text in the color for Xian1Text2Color, each preceded by a
        // space. Codes 1 to 4 give #37A508, #888888, #E66E38 and #FE3500, and any other code gives
        // #888888. For example, Text1Color "3" with Text2Color "7" gives an #E66E38 first line and
        // an #888888 second line. Html.fromHtml turns the markup into styled text.
        switch (bean.getJinDuTiao().getXian1Text1Color()){
            case "1": {
                String fixX1_1_1 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian1Text1()+"</font><br/>";
                String fixX1_1_2;
                switch (bean.getJinDuTiao().getXian1Text2Color()) {
                    case "1":
                        fixX1_1_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "2":
                        fixX1_1_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "3":
                        fixX1_1_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "4":
                        fixX1_1_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    default:
                        fixX1_1_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian1_text1).setText(Html.fromHtml(fixX1_1_1+fixX1_1_2));
            }break;
            case "2": {
                String fixX1_2_1 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text1()+"</font><br/>";
                String fixX1_2_2;
                switch (bean.getJinDuTiao().getXian1Text2Color()) {
                    case "1":
                        fixX1_2_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "2":
                        fixX1_2_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "3":
                        fixX1_2_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "4":
                        fixX1_2_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    default:
                        fixX1_2_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian1_text1).setText(Html.fromHtml(fixX1_2_1+fixX1_2_2));
            }break;
            case "3": {
                String fixX1_3_1 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian1Text1()+"</font><br/>";
                String fixX1_3_2;
                switch (bean.getJinDuTiao().getXian1Text2Color()) {
                    case "1":
                        fixX1_3_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "2":
                        fixX1_3_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "3":
                        fixX1_3_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "4":
                        fixX1_3_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    default:
                        fixX1_3_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian1_text1).setText(Html.fromHtml(fixX1_3_1+fixX1_3_2));
            }break;
            case "4": {
                String fixX1_4_1 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian1Text1()+"</font><br/>";
                String fixX1_4_2;
                switch (bean.getJinDuTiao().getXian1Text2Color()) {
                    case "1":
                        fixX1_4_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "2":
                        fixX1_4_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "3":
                        fixX1_4_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "4":
                        fixX1_4_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    default:
                        fixX1_4_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian1_text1).setText(Html.fromHtml(fixX1_4_1+fixX1_4_2));
            }break;
            default:
                String fixX1_5_1 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text1()+"</font><br/>";
                String fixX1_5_2;
                switch (bean.getJinDuTiao().getXian1Text2Color()) {
                    case "1":
                        fixX1_5_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "2":
                        fixX1_5_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "3":
                        fixX1_5_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    case "4":
                        fixX1_5_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;
                    default:
                        fixX1_5_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian1Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian1_text1).setText(Html.fromHtml(fixX1_5_1+fixX1_5_2));
                break;
        }

        // The second caption is built the same way, from the Xian2 texts and colors into
        // xian2_text1.
        switch (bean.getJinDuTiao().getXian2Text1Color()){
            case "1": {
                String fixX2_1_1 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian2Text1()+"</font><br/>";
                String fixX2_1_2;
                switch (bean.getJinDuTiao().getXian2Text2Color()) {
                    case "1":
                        fixX2_1_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "2":
                        fixX2_1_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "3":
                        fixX2_1_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "4":
                        fixX2_1_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    default:
                        fixX2_1_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian2_text1).setText(Html.fromHtml(fixX2_1_1+fixX2_1_2));
            }break;
            case "2": {
                String fixX2_2_1 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text1()+"</font><br/>";
                String fixX2_2_2;
                switch (bean.getJinDuTiao().getXian2Text2Color()) {
                    case "1":
                        fixX2_2_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "2":
                        fixX2_2_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "3":
                        fixX2_2_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "4":
                        fixX2_2_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    default:
                        fixX2_2_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian2_text1).setText(Html.fromHtml(fixX2_2_1+fixX2_2_2));
            }break;
            case "3": {
                String fixX2_3_1 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian2Text1()+"</font><br/>";
                String fixX2_3_2;
                switch (bean.getJinDuTiao().getXian2Text2Color()) {
                    case "1":
                        fixX2_3_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "2":
                        fixX2_3_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "3":
                        fixX2_3_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "4":
                        fixX2_3_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    default:
                        fixX2_3_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian2_text1).setText(Html.fromHtml(fixX2_3_1+fixX2_3_2));
            }break;
            case "4": {
                String fixX2_4_1 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian2Text1()+"</font><br/>";
                String fixX2_4_2;
                switch (bean.getJinDuTiao().getXian2Text2Color()) {
                    case "1":
                        fixX2_4_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "2":
                        fixX2_4_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "3":
                        fixX2_4_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "4":
                        fixX2_4_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    default:
                        fixX2_4_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian2_text1).setText(Html.fromHtml(fixX2_4_1+fixX2_4_2));
            }break;
            default:
                String fixX2_5_1 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text1()+"</font><br/>";
                String fixX2_5_2;
                switch (bean.getJinDuTiao().getXian2Text2Color()) {
                    case "1":
                        fixX2_5_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "2":
                        fixX2_5_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "3":
                        fixX2_5_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    case "4":
                        fixX2_5_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;
                    default:
                        fixX2_5_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian2Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian2_text1).setText(Html.fromHtml(fixX2_5_1+fixX2_5_2));
                break;
        }

        // The third and last caption, from the Xian3 fields into xian3_text1.
        switch (bean.getJinDuTiao().getXian3Text1Color()){
            case "1": {
                String fixX3_1_1 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian3Text1()+"</font><br/>";
                String fixX3_1_2;
                switch (bean.getJinDuTiao().getXian3Text2Color()) {
                    case "1":
                        fixX3_1_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "2":
                        fixX3_1_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "3":
                        fixX3_1_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "4":
                        fixX3_1_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    default:
                        fixX3_1_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian3_text1).setText(Html.fromHtml(fixX3_1_1+fixX3_1_2));
            }break;
            case "2": {
                String fixX3_2_1 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text1()+"</font><br/>";
                String fixX3_2_2;
                switch (bean.getJinDuTiao().getXian3Text2Color()) {
                    case "1":
                        fixX3_2_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "2":
                        fixX3_2_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "3":
                        fixX3_2_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "4":
                        fixX3_2_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    default:
                        fixX3_2_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian3_text1).setText(Html.fromHtml(fixX3_2_1+fixX3_2_2));
            }break;
            case "3": {
                String fixX3_3_1 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian3Text1()+"</font><br/>";
                String fixX3_3_2;
                switch (bean.getJinDuTiao().getXian3Text2Color()) {
                    case "1":
                        fixX3_3_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "2":
                        fixX3_3_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "3":
                        fixX3_3_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "4":
                        fixX3_3_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    default:
                        fixX3_3_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian3_text1).setText(Html.fromHtml(fixX3_3_1+fixX3_3_2));
            }break;
            case "4": {
                String fixX3_4_1 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian3Text1()+"</font><br/>";
                String fixX3_4_2;
                switch (bean.getJinDuTiao().getXian3Text2Color()) {
                    case "1":
                        fixX3_4_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "2":
                        fixX3_4_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "3":
                        fixX3_4_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "4":
                        fixX3_4_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    default:
                        fixX3_4_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian3_text1).setText(Html.fromHtml(fixX3_4_1+fixX3_4_2));
            }break;
            default:
                String fixX3_5_1 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text1()+"</font><br/>";
                String fixX3_5_2;
                switch (bean.getJinDuTiao().getXian3Text2Color()) {
                    case "1":
                        fixX3_5_2 = "<font color='#37A508'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "2":
                        fixX3_5_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "3":
                        fixX3_5_2 = "<font color='#E66E38'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    case "4":
                        fixX3_5_2 = "<font color='#FE3500'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;
                    default:
                        fixX3_5_2 = "<font color='#888888'> " + bean.getJinDuTiao().getXian3Text2()+"</font>";
                        break;

                }
                viewHelper.selectView(R.id.xian3_text1).setText(Html.fromHtml(fixX3_5_1+fixX3_5_2));
                break;
        }

        // The card is attached only after every field is set, so an exception earlier in this
        // method leaves contentFrame empty rather than showing a partial card.
        contentFrame.addView(view);
    }

    /**
     * Fills the six first-row slots, iv_preview_s0 to iv_preview_s5, looked up by name through
     * IDHelper. Slot i shows an image when the list has more than i entries. A list of 2 fills
     * slots 0 and 1 and leaves slots 2 to 5 as upload slots, and entries past the sixth are not
     * shown. itemKey is stored into groupKey on click.
     */
    void loadImageRow(List<DaiKanQueRenImageBean> list, ViewHelper viewHelper,
                      int imageType, int itemKey){
        // getViewID receives the application context for the name lookup. The views themselves
        // come from this card through viewHelper.
        Context context = getApplication().getApplicationContext();
        for(int i=0;i<6;i++){

            final int index = i;
            boolean isEmpty =  list.size() <= i;
            String url = "";
            if(isEmpty == false){
                url = list.get(i).getImageUrl();
            }
            final UploadImageView imageView = (UploadImageView) viewHelper.selectView(IDHelper.getViewID(context,"iv_preview_s"+i)).target;

            // Each imageType has its own thumbnail prefix: 0 CONFIRM_THUMB_URL, 1
            // PREVIEW_THUMB_URL, 3 JINRONG_THUMB_URL, 4 ZHUANGXIU_THUMB_URL. An empty URL is
            // passed as an empty string rather than a bare prefix. Any other imageType skips
            // loadPlaceholderImage for the slot.
            switch (imageType) {
                case 0:
                    loadPlaceholderImage(imageView, imageType, index, StringUtils.isEmpty(url) ? "" : ApiConfig.CONFIRM_THUMB_URL + url);
                    break;
                case 1:
                    loadPlaceholderImage(imageView, imageType, index, StringUtils.isEmpty(url) ? "" : ApiConfig.PREVIEW_THUMB_URL + url);
                    break;
                case 3:
                    loadPlaceholderImage(imageView, imageType, index, StringUtils.isEmpty(url) ? "" : ApiConfig.JINRONG_THUMB_URL + url);
                    break;
                case 4:
                    loadPlaceholderImage(imageView, imageType, index, StringUtils.isEmpty(url) ? "" : ApiConfig.ZHUANGXIU_THUMB_URL + url);
                    break;
            }

            imageView.setIsRoundRect(false);
            imageView.configure(false, AppContext.getInstance().getScreenWidth());


            // The slot state must be written before selectImage starts the pick. The pick result
            // comes back through onActivityResult to pendingUploadView, and the crop callback
            // picks its endpoint from uploadMode.
            if(isEmpty == true) {
                // 空位点击后选择图片上传
                imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // uploadMode 1 tells the crop listener to use the first-row endpoint for
                    // listType. groupKey holds the record ID, which the 11060 upload sends.
                    uploadMode = 1;
                    groupKey = itemKey;
                    imageView.selectImage(imageView);
                    pendingUploadView=imageView;
                }
            });
        }else{
                // Filled slots open the viewer. The listeners capture imageUrl as the raw server
                // path, not the thumbnail URL, and openImageViewer adds the full-size prefix. Only
                // 11063 builds its own listener; the other four types go through bindImageClick.
                final String imageUrl = url;
                // 点击查看大图
                DaiKanQueRenImageBean bean = list.get(index);
                switch (listType)
                {

                    case 11060:
                        bindImageClick(imageView,bean,index,itemKey,imageType,imageUrl);
                        break;
                    case 11061:
                        bindImageClick(imageView,bean,index,itemKey,imageType,imageUrl);
                        break;
                    case 11062:
                        bindImageClick(imageView,bean,index,itemKey,imageType,imageUrl);
                        break;
                    case 11063:
                        // This 11063 listener matches bindImageClick's non-first branch. It also
                        // applies to slot 0, so every filled slot here sets groupKey and shows the
                        // delete button.
                        imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                groupKey = itemKey;
                                selectedImage = bean;
                                openImageViewer(true,imageUrl,imageType);
                            }
                        });
                        break;
                    case 11064:
                        bindImageClick(imageView,bean,index,itemKey,imageType,imageUrl);
                        break;
                }
            }

            // All twelve slots in the two rows share this one listener. The endpoint is therefore
            // chosen from listType and uploadMode when the crop arrives, not from the slot that
            // was tapped.
            imageView.setOnCropListener(cropListener);
        }
    }

    // 第一张图片只能查看，其余图片可删除
    void bindImageClick(final UploadImageView imageView,final DaiKanQueRenImageBean bean, int index,int itemKey
                , final int imageType, final String imageUrl){
        // Slot 0's listener stores selectedImage but leaves groupKey unchanged. Later slots also
        // store itemKey in groupKey before opening the viewer with the delete button, and a
        // confirmed delete in onActivityResult then acts on that bean.
        if(index == 0)
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedImage = bean;
                    openImageViewer(false,imageUrl,imageType);
                }
            });
        else
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    groupKey = itemKey;
                    selectedImage = bean;
                    openImageViewer(true,imageUrl,imageType);
                }
            });

    }

    /**
     * Fills the second row, whose slot IDs are the prefix plus 0 to 5, for example iv_preview2_s3
     * for slot 3. Placeholders depend on the slot index and, for imageType 4 only, on the type. A
     * click on an empty slot sets uploadMode 2. Thumbnails use maiFangBean's ID rather than
     * itemKey, which works because each loader stores the bean before calling fillItemView.
     */
    void loadImageRowWithPrefix(List<DaiKanQueRenImageBean> list, ViewHelper viewHelper,String prefix,
                                int imageType,int itemKey){
        Context context = getApplication().getApplicationContext();
        for(int i=0;i<6;i++){

            final int index = i;
            boolean isEmpty =  list.size() <= i;
            String url = "";
            if(isEmpty == false){
                url = list.get(i).getImageUrl();
            }
            final UploadImageView imageView = (UploadImageView) viewHelper.selectView(IDHelper.getViewID(context,prefix+i)).target;

            // Starts at 0 and is replaced for each index from 0 to 5 that the loop produces.
            int placeholderRes = 0;
            switch (i){
                case 0:
                    placeholderRes = R.drawable.cj_view;
                    break;
                case 1:
                    placeholderRes = R.drawable.cj_view;
                    break;
                case 2:
                    placeholderRes = R.drawable.customer_sellhouse;
                    break;
                case 3:
                    placeholderRes = R.drawable.customer_seller;
                    break;
                case 4:
                    placeholderRes = R.drawable.customer_jjren;
                    break;
                case 5:
                    placeholderRes = R.drawable.other;
                    break;
            }
            // Every slot is loaded once with CONFIRM_THUMB_URL. For imageType 4 a second loadImage
            // call follows with renovate placeholders and ZHUANGXIU_THUMB_URL. Other types,
            // including 3 for 11061, keep the CONFIRM_THUMB_URL thumbnails in this row.
            imageView.loadImage(placeholderRes, maiFangBean.getID(),StringUtils.isEmpty(url) ? "" : ApiConfig.CONFIRM_THUMB_URL + url,ApiConfig.UPLOAD_URL, 0);
            if(imageType == 4) {
                switch (i) {
                    case 0:
                        placeholderRes = R.drawable.to_see2_renovate;
                        break;
                    case 1:
                        placeholderRes = R.drawable.to_see2_renovate;
                        break;
                    case 2:
                        placeholderRes = R.drawable.customer_jjren_renovate;
                        break;
                    case 3:
                        placeholderRes = R.drawable.customer_seller_renovate;
                        break;
                    case 4:
                        placeholderRes = R.drawable.customer_sellhouse_renovate;
                        break;
                    case 5:
                        placeholderRes = R.drawable.other;
                        break;
                }
                imageView.loadImage(placeholderRes, maiFangBean.getID(), StringUtils.isEmpty(url) ? "" : ApiConfig.ZHUANGXIU_THUMB_URL + url, ApiConfig.UPLOAD_URL, 0);
            }

            imageView.setIsRoundRect(false);
            imageView.configure(false, AppContext.getInstance().getScreenWidth());

            if(isEmpty == true) {
                // 空位点击后选择图片上传
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the record ID and marks the pick as second-row before selectImage
                        // runs. The crop listener then sends the file to the uploadMode 2 endpoint
                        // for the current listType.
                        groupKey = itemKey;
                        uploadMode = 2;
                        imageView.selectImage(imageView);
                        pendingUploadView=imageView;
                    }
                });
            }else{
                final String imageUrl = url;
                // 点击查看大图
                DaiKanQueRenImageBean bean = list.get(index);
                switch (listType)
                {

                    case 11060:
                        bindImageClick(imageView,bean,index,itemKey,imageType,imageUrl);
                        break;
                    case 11061:
                        bindImageClick(imageView,bean,index,itemKey,imageType,imageUrl);
                        break;
                    case 11062:
                        bindImageClick(imageView,bean,index,itemKey,imageType,imageUrl);
                        break;
                    case 11063:
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                groupKey = itemKey;
                                selectedImage = bean;
                                openImageViewer(true,imageUrl,imageType);
                            }
                        });
                        break;
                    case 11064:
                        bindImageClick(imageView,bean,index,itemKey,imageType,imageUrl);
                        break;
                }
            }


            imageView.setOnCropListener(cropListener);
        }
    }


    /**
     * Uploads a cropped file picked from an empty slot, choosing the request by listType and
     * uploadMode. 11060 accepts only mode 1 and sends groupKey. The other four types send
     * maiFangBean's ID and accept modes 1 and 2, and 11063 names its server actions through the
     * generic builders. Any other pair, including uploadMode 0, its starting value, leaves request
     * null, so nothing is sent and no message appears.
     */
    UploadImageView.OnCropListener cropListener = new UploadImageView.OnCropListener() {
        @Override
        public void onCrop(File croppedImageFile) {
            PostRequest request = null;
            switch (listType)
            {

                case 11060:
                    if (uploadMode==1) {
                        request = RequestFactory.getInstance().uploadViewingImageTravel(CustomerListRunning.this,croppedImageFile,groupKey);
                    }
                    break;
                case 11061:
                    if (uploadMode == 1) {
                        request = RequestFactory.getInstance().uploadViewingConfirmImageCommon(CustomerListRunning.this,croppedImageFile,maiFangBean.getID());
                    }else if(uploadMode == 2) {
                        request = RequestFactory.getInstance().uploadDealConfirmImageCommon(CustomerListRunning.this,croppedImageFile,maiFangBean.getID());
                    }
                    break;
                case 11062:
                    if (uploadMode==1) {
                        request = RequestFactory.getInstance().uploadViewingConfirmImage(CustomerListRunning.this,croppedImageFile,maiFangBean.getID());
                    }else if(uploadMode == 2) {
                        request = RequestFactory.getInstance().uploadDealConfirmImage(CustomerListRunning.this,croppedImageFile,maiFangBean.getID());
                    }
                    break;
                case 11063:{
                    if (uploadMode == 1) {
                        request = RequestFactory.getInstance().buildUploadRequest(CustomerListRunning.this,
                                "DaiKanQueRenImageUpLoadForDiZhangFang",croppedImageFile,maiFangBean.getID());
                    }else if(uploadMode == 2) {
                        request = RequestFactory.getInstance().buildImageUploadRequest(CustomerListRunning.this,
                                "ChengJiaoQueRenImageUpLoadForDiZhangFang", croppedImageFile, maiFangBean.getID());
                    }
                }break;
                case 11064:
                    if (uploadMode==1) {
                                request = RequestFactory.getInstance().uploadDecorationViewingImage(CustomerListRunning.this,croppedImageFile,maiFangBean.getID());
                    }else if(uploadMode == 2) {
                                request = RequestFactory.getInstance().uploadDecorationDealImage(CustomerListRunning.this,croppedImageFile,maiFangBean.getID());
                    }
                    break;
            }
            // On success the loader for listType reloads the page, rebuilding both rows from the
            // server's current list.
            if(request != null)
                request.postWithProgress("正在上传...", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        showToast("上传成功");
                        switch (listType)
                        {

                            case 11060:
                                loadTravelRunning();
                                break;
                            case 11061:
                                loadOldHouseRunning();
                                break;
                            case 11062:
                                loadNewHouseRunning();
                                break;
                            case 11063:
                                loadLandRunning();
                                break;
                            case 11064:
                                loadDecorationRunning();
                                break;
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // A non-empty server message is shown as it is. Otherwise request_obstruct
                        // is shown with a fixed suffix. Unlike load failures, this path uses
                        // showToast rather than showRequestError.
                        if(StringUtils.isEmpty(message)==false)
                            showToast(message);
                        else
                            showToast(getString(R.string.request_obstruct)+"或者文件错误");
                    }
                });

        }
    };

    /**
     * Opens LookBigImage on one full-size image. The prefix follows imageType: 0
     * CONFIRM_IMAGE_URL, 1 PREVIEW_IMAGE_URL, 3 JINRONG_IMAGE_URL, 4 ZHUANGXIU_IMAGE_URL. Any
     * other type leaves images[0] null. For example, path a.jpg with type 4 opens
     * ZHUANGXIU_IMAGE_URL + a.jpg. showButton decides whether the labelled delete button appears,
     * and a RESULT_OK reply under deleteRequestCode is treated as a delete.
     */
    void openImageViewer(boolean showButton,String imageUrl,int imageType){
        Intent intent = new Intent(CustomerListRunning.this, LookBigImage.class);
        String[] images = new String[1];
        switch (imageType)
        {

            case 0:
                images[0] = ApiConfig.CONFIRM_IMAGE_URL + imageUrl;
                break;
            case 1:
                images[0] = ApiConfig.PREVIEW_IMAGE_URL + imageUrl;
                break;
            case 3:
                images[0] = ApiConfig.JINRONG_IMAGE_URL + imageUrl;
                break;
            case 4:
                images[0] = ApiConfig.ZHUANGXIU_IMAGE_URL + imageUrl;
                break;
        }

        intent.putExtra("images", images);
        intent.putExtra("position", 0);
        intent.putExtra("button_name", "删除");
        intent.putExtra("show_button", showButton);
        intent.putExtra("gohome", CustomerListRunning.class.getName());
        startActivityForResult(intent, deleteRequestCode);
    }

    /**
     * The request code for the viewer. It must differ from the pick codes 100 and 10 tested in
     * onActivityResult, and 11053 does.
     */
    private int deleteRequestCode = 11053;
    /**
     * Picks the first-row placeholder from imageType and slot index, then loads the slot with
     * maiFangBean's ID, the given thumbnail URL and UPLOAD_URL. imageType 1, used by 11060, and
     * any unlisted type get placeholder 0, as does an index outside 0 to 5. For example, imageType
     * 3 at index 3 uses customer_seller_jinrong, and imageType 0 at index 4 uses other.
     */
    void loadPlaceholderImage(UploadImageView imageView,int imageType, int index,String url)
    {
        // This starting value is always replaced, because every branch of the switch below sets
        // placeholderRes.
        int placeholderRes = R.drawable.to_see;
        switch (imageType)
        {

            case 0:
                switch (index){
                    case 0:
                        placeholderRes = R.drawable.to_see;
                        break;
                    case 1:
                        placeholderRes = R.drawable.to_see;
                        break;
                    case 2:
                        placeholderRes = R.drawable.customer_seller;
                        break;
                    case 3:
                        placeholderRes = R.drawable.customer_jjren;
                        break;
                    case 4:
                        placeholderRes = R.drawable.other;
                        break;
                    case 5:
                        placeholderRes = R.drawable.other;
                        break;
                    default:
                        placeholderRes = 0;
                        break;

                }
                break;
            case 3:
                switch (index) {
                    case 0:
                        placeholderRes = R.drawable.to_see_jinrong;
                        break;
                    case 1:
                        placeholderRes = R.drawable.to_see_jinrong;
                        break;
                    case 2:
                        placeholderRes = R.drawable.customer_jjren_renovate;
                        break;
                    case 3:
                        placeholderRes = R.drawable.customer_seller_jinrong;
                        break;
                    case 4:
                        placeholderRes = R.drawable.customer_sellhouse_renovate;
                        break;
                    case 5:
                        placeholderRes = R.drawable.other;
                        break;
                    default:
                        placeholderRes = 0;
                        break;
                }
                break;
            case 4:
                switch (index) {
                    case 0:
                        placeholderRes = R.drawable.to_see_renovate;
                        break;
                    case 1:
                        placeholderRes = R.drawable.to_see_renovate;
                        break;
                    case 2:
                        placeholderRes = R.drawable.customer_jjren_renovate;
                        break;
                    case 3:
                        placeholderRes = R.drawable.customer_seller_renovate;
                        break;
                    case 4:
                        placeholderRes = R.drawable.customer_sellhouse_renovate;
                        break;
                    case 5:
                        placeholderRes = R.drawable.other;
                        break;
                    default:
                        placeholderRes = 0;
                        break;
                }
                break;
            default:
                placeholderRes = 0;
                break;
        }
        imageView.loadImage(placeholderRes, maiFangBean.getID(),url, ApiConfig.UPLOAD_URL, 0);
    }

    /**
     * Handles three kinds of result, each only with RESULT_OK. Codes 100 and 10 come from the
     * image pick started by a slot and are forwarded to pendingUploadView. deleteRequestCode comes
     * from the viewer and starts a delete. Any other result, including a cancelled one, only
     * reaches the log line and super.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // 选取图片的返回结果交给对应的 UploadImageView 处理
        if(resultCode == RESULT_OK
                && requestCode == 100){
            // Sends the pick result back to the slot that started it.
            pendingUploadView.onActivityResult(requestCode,resultCode,data);
        }else if(resultCode == RESULT_OK
                && requestCode == 10){
            // Code 10 takes the same path as 100; both are forwarded unchanged to the slot that
            // started the pick.
            pendingUploadView.onActivityResult(requestCode,resultCode,data);
        }else if(resultCode == RESULT_OK && requestCode == deleteRequestCode) {

            // The delete sends selectedImage.getImageIndex through one call per listType,
            // whichever row the image came from. Any other listType leaves request null and sends
            // nothing.
            PostRequest request = null;
            switch (listType)
            {

                case 11060:
                    request = RequestFactory.getInstance().deleteViewingImageTravel(this,selectedImage.getImageIndex());
                    break;
                case 11061:
                    request = RequestFactory.getInstance().deleteViewingConfirmImageCommon(this,selectedImage.getImageIndex());
                    break;
                case 11062: {
                    request = RequestFactory.getInstance().deleteViewingConfirmImage(this,selectedImage.getImageIndex());
                }
                break;
                case 11063:
                    request = RequestFactory.getInstance().buildIdRequest(this,"DaiKanQueRenImageDelForDiZhangFang",selectedImage.getImageIndex());
                    break;
                case 11064:
                    request = RequestFactory.getInstance().deleteDecorationViewingImage(this,selectedImage.getImageIndex());
                    break;
            }

            // A successful delete reloads the page. A failure shows a message, and the slots stay
            // as they were.
            if(request != null)
            request.postWithProgress("", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String response) {

                    // A successful delete shows no toast; the reload through the loader for
                    // listType is the only visible result.
                    switch (listType)
                    {

                        case 11060:
                            loadTravelRunning();
                            break;
                        case 11061:
                            loadOldHouseRunning();
                            break;
                        case 11062:
                            loadNewHouseRunning();
                            break;
                        case 11063:
                            loadLandRunning();
                            break;
                        case 11064:
                            loadDecorationRunning();
                            break;
                    }
                }

                @Override
                public void onFail(int errorCode, String message) {
                    // The failure message is logged and then shown through showRequestError.
                    LogUtil.infoMessage(message);
                    showRequestError(message);
                }
            });

        }

        // Every result, handled or not, is logged with its request code, result code and data
        // before super.onActivityResult runs.
        LogUtil.infoWithTagChecked("and->","requestCode="+requestCode +
                ";resultCode="+resultCode + ";data="+data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
