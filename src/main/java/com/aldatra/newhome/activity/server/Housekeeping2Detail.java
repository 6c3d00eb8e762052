/*
 * Shows one service item from the "item" extra. It displays a header image, commission, reward and
 * settlement-cycle text, plus a consultant line built from the "contacts" extra. Taps open text
 * pages in XieYi with a title and one of the item's texts, dial the contact, open the reporting
 * screen, or open a calculator web page. type comes from the intent and both gates reporting and
 * serves as its request code.
 */
package com.aldatra.newhome.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalvotia.util.NetworkUtils;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.activity.XieYi;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.bean.JiaZhengTypeListBean;
import com.aldatra.newhome.controller.item.bean.UserInfoBean;

public class Housekeeping2Detail extends MyActivity {

    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.yongjin)
    TextView yongjin;
    @Bind(R.id.jl)
    TextView jl;
    @Bind(R.id.tv_zq)
    TextView tvZq;
    @Bind(R.id.zq)
    TextView zhouqi;
    @Bind(R.id.worker_info)
    TextView workerInfo;
    @Bind(R.id.callPhone)
    LinearLayout callPhone;
    @Bind(R.id.tv_tj_show)
    TextView tvTjShow;

    private int screenWidth;
    /**
     * A third of the screen width, used for both the image resize and the final layout height. For
     * example, 720 px gives 240 px.
     */
    private int imageHeight;
    private UserInfoBean contactInfo;
    JiaZhengTypeListBean serviceItem;
    /**
     * Stays 0 when the "type" extra is absent. Only 20 changes openBaoBei's behaviour.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housekeeping2_detail);
        ButterKnife.bind(this);
        screenWidth = AppContext.getInstance().getScreenWidth();
        imageHeight = screenWidth / 3;
        type = getIntent().getIntExtra("type", 0);
        serviceItem = (JiaZhengTypeListBean) getIntent().getSerializableExtra("item");
        // The title reads parent, then "-", then the item name. A missing "item_parent" turns into
        // the text "null" through string concatenation.
        setTitleText(getIntent().getStringExtra("item_parent") + "-" + serviceItem.getName());
        showServiceItem(serviceItem);
    }


    void showServiceItem(JiaZhengTypeListBean item) {
        // The image is resized to screen width by one third. On failure, the error drawable is
        // shown instead.
        Picasso.with(this).load(ApiConfig.imageBaseUrl + item.getImageUrl()).error(R.drawable.default_error).resize(screenWidth, imageHeight)
                .into(ivHeader, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Only after a successful load is the header stretched with FIT_XY and
                        // given exact params. After an error, the header keeps its layout
                        // defaults.
                        ivHeader.setScaleType(ImageView.ScaleType.FIT_XY);
                        ivHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, imageHeight));
                    }

                    @Override
                    public void onError() {

                    }
                });

        yongjin.setText(item.getYongJin());
        jl.setText(item.getChengJiaoJiangLi());
        zhouqi.setText(item.getJieShuanZhouQi());
        // The recommend field shows the same commission text as yongjin.
        tvTjShow.setText(item.getYongJin());
        // Stored in a field so the callPhone click can dial the same DianHua shown here.
        contactInfo = (UserInfoBean) getIntent().getSerializableExtra("contacts");
        // The text is built as "咨询" followed by role, name and phone, separated by spaces.
        workerInfo.setText("咨询" + contactInfo.ZhiWu + " " + contactInfo.UserName + " " + contactInfo.DianHua);
    }

    @OnClick({R.id.parameter_builder, R.id.selling_point, R.id.callPhone, R.id.baobei_user, R.id.commission, R.id.lout_tuijian, R.id.lout_calc_tool})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parameter_builder:
                openWebPage("服务类型", serviceItem.getFuWuFanWei());
                break;
            case R.id.selling_point:
                openWebPage("收费标准", serviceItem.getShouFeiBiaoZhun());
                break;
            case R.id.callPhone:
                NetworkUtils.dialNumber(this, contactInfo.DianHua);
                break;
            case R.id.baobei_user:
                openBaoBei();
                break;
            case R.id.commission:
                openWebPage("佣金", serviceItem.getYongJin());
                break;
            case R.id.lout_tuijian:
                openWebPage("推荐流程", serviceItem.getYongJin());
                break;
            case R.id.lout_calc_tool:
                openCalculator();
                break;
            default:
                break;
        }
    }


    void openWebPage(String title, String message) {
        Intent intent = new Intent(this, XieYi.class);
        intent.putExtra("title", title);
        intent.putExtra("message_show", message);
        this.startActivity(intent);
    }

    void openBaoBei() {
        // Reporting is refused only when type is 20 and the user's IsBaoBeiJinRong flag is 0. Type
        // 18, or a flag of 1, goes on to the reporting screen.
        if (session.getPersonalInfo().getIsBaoBeiJinRong() == 0 && type == 20) {
            showMessage("没有报备权限");
        } else {
            Intent intent = new Intent(this, RevengeUser.class);
            // The numeric ID is concatenated with "" so it is sent as a String extra.
            intent.putExtra("baobeiId", serviceItem.getID() + "");
            intent.putExtra("name", serviceItem.getName());
            intent.putExtra("type", type);
            // type doubles as the request code, for example 18 or 20.
            startActivityForResult(intent, type);
        }
    }

    void openCalculator() {
        Intent intent = new Intent(this, MapWebview.class);
        intent.putExtra("title", "房贷计算器");
        // The title and URL are fixed, and this path does not depend on the service item.
        intent.putExtra("url", ApiConfig.calculatorUrl);
        this.startActivity(intent);
    }
}
