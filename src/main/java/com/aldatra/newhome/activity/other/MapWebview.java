/*
 * Shows a web page from the "url" extra and adapts the bottom bar to the page kind named by the
 * "title" extra. onCreate binds the views, then either scrolls a long title as a marquee or
 * handles a short known title. For a known title it sets pageType, reads the "id" and "item"
 * extras and sets the bar's texts and visibility, before setupWebView loads the page. onClick uses
 * pageType to decide what the navigation and report buttons do: open another screen, share, or
 * start map navigation with the "lat"/"lng" extras. The travel-detail page also registers
 * shareReceiver, which posts a notice once a share is reported, and onDestroy unregisters it under
 * the same title test.
 */
package com.aldatra.newhome.activity.other;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.view.ProgressWebView;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.activity.builder.SellingPoint;
import com.aldatra.newhome.activity.builder2.AddOldBuilder;
import com.aldatra.newhome.activity.builder2.WebBaoBei;
import com.aldatra.newhome.amap.CustomCarActivity;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.bean.TourBean;
import com.aldatra.newhome.controller.item.bean.TourTicketBean;
import com.aldatra.newhome.util.ShareNormal;
import com.aldatra.newhome.view.AutoFitTextView;
import com.aldatra.newhome.view.MarqueeTextView;

import java.io.Serializable;

public class MapWebview extends Activity {
    @Bind(R.id.toolbar_title)
    MarqueeTextView toolbarTitle;
    @Bind(R.id.wv_location)
    ProgressWebView wvLocation;

    @Bind(R.id.callPhone)
    LinearLayout callPhone;
    @Bind(R.id.btn_navi)
    TextView btnNavi;
    @Bind(R.id.ibtn_menu)
    ImageButton ibtnMenu;

    @Bind(R.id.llout_bottoom)
    LinearLayout lloutBottoom;
    @Bind(R.id.llout_hori_btm)
    LinearLayout lloutHoriBtm;
    @Bind(R.id.btn_baobei)
    Button btnBaobei;
    @Bind(R.id.worker_info)
    AutoFitTextView workerInfo;

    /**
     * Stays 0 unless a known short title sets it. With 0, btn_navi falls through to map navigation
     * and btn_baobei does nothing.
     */
    int pageType = 0;
   /**
    * Defaults to "0" and is replaced by the "id" extra on pages that read it. It is sent to the
    * report screens and to the share notice.
    */
   String tourId = "0";
    TourBean tourBean=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_webview);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // Titles longer than seven characters skip the switch entirely. pageType stays 0, the bar
        // keeps its layout defaults and the title scrolls after start().
        if (title.length() > 7) {
            toolbarTitle.setText(title);
            toolbarTitle.start();
        } else {
            // A short title that matches no case still falls through to setting the toolbar text
            // below, with the bar left as in the layout.
            switch (title) {
                case "房源详情":
                    pageType = 11051;
                    ibtnMenu.setVisibility(View.GONE);
                    btnNavi.setVisibility(View.GONE);
                    btnBaobei.setText("报备此房源");
                    callPhone.setVisibility(View.GONE);
                    lloutBottoom.setVisibility(View.VISIBLE);
                    tourId = getIntent().getStringExtra("id");
                    break;
                case "房贷计算器":
                    btnNavi.setVisibility(View.GONE);
                    ibtnMenu.setVisibility(View.VISIBLE);
                    break;
                case "旅游门票":
                   addTicketButton();
                    break;
                case "旅游详情":
                    // Registration is tied to this title, and onDestroy uses the same title test
                    // to unregister, so the two calls stay paired.
                    registerShareReceiver();

                    pageType = 11053;
                    ibtnMenu.setVisibility(View.GONE);
                    btnNavi.setText("分享");
                    btnBaobei.setText("报备此项");
                    lloutBottoom.setVisibility(View.VISIBLE);
                    tourId = getIntent().getStringExtra("id");
                    tourBean = (TourBean) getIntent().getSerializableExtra("item");
                    workerInfo.setText("咨询负责人 "+tourBean.getFuZheRenName()+" "+tourBean.getFuZheRenDianHua());
                    break;
            }
            toolbarTitle.setText(title);
        }


        setupWebView();
    }

    /**
     * Sets up the ticket page with the same bar as travel details plus a visible phone row. It
     * appends a button to lloutHoriBtm that opens SellingPoint with the ticket types.
     */
    void addTicketButton(){
        pageType = 11054;
        ibtnMenu.setVisibility(View.GONE);
        btnNavi.setText("分享");
        btnBaobei.setText("报备此项");
        lloutBottoom.setVisibility(View.VISIBLE);
        tourId = getIntent().getStringExtra("id");
        tourBean = (TourBean) getIntent().getSerializableExtra("item");
        callPhone.setVisibility(View.VISIBLE);
        workerInfo.setText("咨询负责人 "+tourBean.getFuZheRenName()+" "+tourBean.getFuZheRenDianHua());
        Button button = new Button(this);
        button.setText("查看佣金");
        button.setTextColor(getResources().getColor(R.color.white));
        button.setBackgroundColor(getResources().getColor(R.color.default_orange));
        // Weight 2 is weighed against the other views already in lloutHoriBtm, so the button's
        // share of the row depends on their weights in the layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,2);
        lloutHoriBtm.addView(button,layoutParams);
        // Setting the background resource after setBackgroundColor replaces that color, so the
        // drawable is what shows.
        button.setBackgroundResource(R.drawable.button_state_list_anim_material);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapWebview.this, SellingPoint.class);
                intent.putExtra("title", "查看佣金");

                // The cast requires the "item" extra on the ticket page to be a TourTicketBean,
                // not just a TourBean.
                intent.putExtra("items", (Serializable)((TourTicketBean)tourBean).getLvYouMenPiaoType());
                startActivity(intent);
            }
        });
    }

    void setupWebView() {
        wvLocation.getSettings().setJavaScriptEnabled(true);
        wvLocation.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvLocation.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvLocation.getSettings().setDomStorageEnabled(true);
        // Caps the app cache at 1024 * 1024 * 8 = 8,388,608 bytes, stored under the application's
        // cache directory set on the next lines.
        wvLocation.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        wvLocation.getSettings().setAppCachePath(appCacheDir);
        wvLocation.getSettings().setAllowFileAccess(true);
        wvLocation.getSettings().setAppCacheEnabled(true);
        String url = getIntent().getStringExtra("url");
        LogUtil.infoMessage(url);
          wvLocation.loadUrl(url);
    }

    /**
     * Set from the "title" extra in onCreate and read again in onDestroy to decide whether
     * shareReceiver was registered.
     */
    String title = "";

    @OnClick({R.id.btn_navi, R.id.ibtn_menu, R.id.btn_baobei, R.id.back,R.id.callPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.callPhone:
                if (tourBean!=null)
                    NetworkUtils.dialNumber(this,tourBean.getFuZheRenDianHua());
                break;
            case R.id.back:
                this.onBackPressed();
                break;
            case R.id.ibtn_menu:
                wvLocation.reload();
                break;
            case R.id.btn_navi:
                // Cases follow the pageType chosen in onCreate; any other value, including 0,
                // starts map navigation.
                switch (pageType) {
                    case 11051:
                        Intent intent = new Intent(this, AddOldBuilder.class);
                        intent.putExtra("oldfangId", tourId);
                        startActivity(intent);
                        break;
                    case 11054:
                        if (tourBean!=null)
                            shareTour();
                        break;
                    case 11053:
                        if (tourBean!=null){
                            Intent intent1 = new Intent(this, ShareNormal.class);
                            intent1.putExtra("title", tourBean.getTitle());
                            intent1.putExtra("userid", UserSession.getInstance(this).getUserId());
                            intent1.putExtra("id", tourBean.getID() + "");
                            // The link carries the current user id and tour id as query
                            // parameters; with user 12 and tour 5 it is TOUR_DETAIL_URL followed
                            // by ?UserID=12&ID=5.
                            intent1.putExtra("webpageUrl", ApiConfig.TOUR_DETAIL_URL + "?UserID=" + UserSession.getInstance(this).getUserId() + "&ID=" + tourBean.getID());
                            intent1.putExtra("is_broadcast", true);
                            intent1.putExtra("remark", "详情请点击...");
                            startActivity(intent1);
                        }
                        break;
                    default:
                        openMapNavigation();
                        break;
                }
                break;
            case R.id.btn_baobei:
                switch (pageType) {
                    case 11051:
                        Intent intent = new Intent(this, WebBaoBei.class);
                        intent.putExtra("title", "报备房源");
                        intent.putExtra("id", tourId);
                        intent.putExtra("type", pageType);
                        startActivity(intent);
                        break;
                    case 11053:
                        Intent intent1 = new Intent(this, WebBaoBei.class);
                        intent1.putExtra("title", "报备旅游");
                        intent1.putExtra("id", tourId);
                        intent1.putExtra("type", pageType);
                        startActivity(intent1);
                        break;
                    case 11054:
                        Intent intent2 = new Intent(this, WebBaoBei.class);
                        intent2.putExtra("title", "报备门票");
                        // The ticket report also passes the ticket type list under "types", using
                        // the same TourTicketBean cast as the commission button.
                        intent2.putExtra("types",(Serializable)(((TourTicketBean)tourBean).getLvYouMenPiaoType()));

                        intent2.putExtra("id", tourId);
                        intent2.putExtra("type", pageType);
                        startActivity(intent2);
                        break;
                }
                break;
        }
    }

    void openMapNavigation() {
        //启动高德二次导航
        Intent intent = new Intent(this, CustomCarActivity.class);
        // A missing coordinate defaults to 0.0 and is passed on unchanged.
        intent.putExtra("lat", getIntent().getDoubleExtra("lat", 0));
        intent.putExtra("lng", getIntent().getDoubleExtra("lng", 0));
        startActivity(intent);
    }

    void shareTour(){
        Intent intent1 = new Intent(this, ShareNormal.class);
        intent1.putExtra("title",tourBean.getTitle());
        intent1.putExtra("userid", UserSession.getInstance(this).getUserId());
        intent1.putExtra("id", ""+tourBean.getID());
        // Sends the same share extras as the travel-detail branch in onClick, but builds the link
        // on TOUR_TICKET_URL.
        intent1.putExtra("webpageUrl", ApiConfig.TOUR_TICKET_URL + "?UserID=" + UserSession.getInstance(this).getUserId() + "&ID=" + tourBean.getID());
        intent1.putExtra("is_broadcast",true);
        intent1.putExtra("remark", "详情请点击...");
         startActivity(intent1);
    }


  /**
   * Receives the broadcast action given in registerShareReceiver; only the travel-detail branch of
   * onCreate registers it.
   */
  BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a broadcast whose "shared" extra is true sends the notice with tourId and the
            // "LvYouXianLu" type. Both callbacks are empty, so the outcome of the request is
            // ignored.
            boolean ishare = intent.getExtras().getBoolean("shared");
            if (ishare){
                RequestFactory.getInstance().sendNotice(
               MapWebview.this
                ,tourId,"LvYouXianLu"
                ).execute("", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFail(int errorNo, String strMsg) {

                    }
                });
            }
        }
    };
    void registerShareReceiver(){
        IntentFilter filter = new IntentFilter("jason.broadcast.action");
        registerReceiver(shareReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        // Unregisters only when onCreate took the travel-detail branch, the one case that called
        // registerShareReceiver.
        if (title.equals("旅游详情")){
        unregisterReceiver(shareReceiver);
        }
        super.onDestroy();
    }
}
