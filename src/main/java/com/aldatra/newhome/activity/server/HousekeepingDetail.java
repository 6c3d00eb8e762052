/*
 * Shows a housekeeping- or finance-company detail screen. onCreate picks the title, advisor label
 * and request from the "type" extra. loadDetail then posts that request and fills the bound views
 * from the first record of the response's "data" list. That record is kept in renovateDetail,
 * which most click handlers read, so they return early, or toast, until a load has succeeded.
 * Every clickable view funnels into onClick. Reporting a customer is started for a result with
 * type as the request code, and onActivityResult adds the returned count to the displayed customer
 * number.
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

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.activity.XieYi;
import com.aldatra.newhome.activity.builder.BuilderCommission;
import com.aldatra.newhome.activity.builder.MineCustomer;
import com.aldatra.newhome.activity.builder.SellingPoint;
import com.aldatra.newhome.activity.dynamic.DynamicDetail;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.RuleDetailItem;
import com.aldatra.newhome.controller.item.WorkerDetailItem;
import com.aldatra.newhome.controller.item.bean.RenovateDetailBean;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HousekeepingDetail extends MyActivity {
    @Bind(R.id.worker_info)
    TextView workerInfo;
    @Bind(R.id.tv_guwen)
    TextView tvGuwen;
    @Bind(R.id.hzNumber)
    TextView hzNumber;
    @Bind(R.id.khNumber)
    TextView khNumber;
    @Bind(R.id.minekhNumber)
    TextView minekhNumber;
    @Bind(R.id.builder_name)
    TextView builderName;
    @Bind(R.id.jl)
    TextView jl;
    @Bind(R.id.tv_guwen_name)
    TextView tvGuwenName;
    @Bind(R.id.yongjin)
    TextView yongjin;
    @Bind(R.id.commission)
    LinearLayout commission;
    @Bind(R.id.textView6)
    TextView textView6;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.toolbark_title_detail)
    TextView toolbarTitle;
    @Bind(R.id.image_builder)
    ImageView imageBuilder;

    @Bind(R.id.jiangli)
    LinearLayout jiangli;
    @Bind(R.id.tv_zq)
    TextView tvZq;
    @Bind(R.id.zq)
    TextView zq;

    @Bind(R.id.lout_tuijian)
    LinearLayout loutTuijian;

    /**
     * Taken from the "id" extra and null if it is absent. It keys the detail request and is passed
     * on to the store-info, customer-list and report screens.
     */
    private String builderId;
    /**
     * Null until the first successful load, then the first element of the parsed list.
     */
    private RenovateDetailBean renovateDetail;
    /**
     * Pixel size of the logo, computed in onCreate from 130 by 100 dp and used when Picasso
     * resizes the image.
     */
    private int imageWidth;
    private int imageHeight;
    private int type = 0;//14、16，分别为家政、金融

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renovate_detail);
        ButterKnife.bind(this);

        builderId = getIntent().getStringExtra("id");

        type = getIntent().getIntExtra("type", 0);
        PostRequest request = null;
        // After this switch, type is only 14 or 16. Any other value, including the missing-extra
        // default 0, takes the housekeeping branch and is rewritten to 14. This matters because
        // type later serves as the request code that onActivityResult compares.
        switch (type) {
            case 14:
                toolbarTitle.setText("家政公司详情");
                tvGuwen.setText("家政顾问");
                request = RequestFactory.getInstance().getHousekeepingDetail(this, builderId);
                break;
            case 16:
                toolbarTitle.setText("金融公司详情");
                tvGuwen.setText("金融顾问");
                request = RequestFactory.getInstance().getFinanceDetail(this, builderId);
                break;
            default:
                type = 14;
                toolbarTitle.setText("家政公司详情");
                tvGuwen.setText("家政顾问");
                request = RequestFactory.getInstance().getHousekeepingDetail(this, builderId);
                break;
        }
        // Computed before the request is sent, so both sizes are set by the time the success
        // callback resizes the image.
        imageWidth = DensityUtil.dip2px(this, 130f);
        imageHeight = DensityUtil.dip2px(this, 100f);
        if (request != null) loadDetail(request);
    }


    private void loadDetail(PostRequest request) {
        // The reward and cycle texts come from the launching intent, not from the response; they
        // are read once here and shown unchanged.
        final String jiangli = getIntent().getStringExtra("jiangli");
        final String zhouqi = getIntent().getStringExtra("zhouqi");
        request.postWithProgress("正在加载中...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String responseInfo) {
                // An empty body returns without any message, leaving every view at its layout
                // value.
                if (StringUtils.isEmpty(responseInfo)) return;
                try {
                    // getString yields the text form of "data" even when the value is a JSON
                    // array, and Gson then parses that text into a list. A missing "data" key
                    // throws JSONException, which lands in the catch below.
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<RenovateDetailBean>>() {
                    }.getType();
                    List<RenovateDetailBean> data = gson.fromJson(jsonObject.getString("data"), listType);
                    // Only the first record is shown. A null or empty list returns silently, and
                    // renovateDetail keeps its previous value.
                    if (data == null || data.isEmpty()) return;
                    renovateDetail = data.get(0);

                    builderName.setText(renovateDetail.getName());
                    price.setText("区域：" + renovateDetail.getDiQuName());
                    // Counts are turned into text by concatenation with an empty string.
                    hzNumber.setText(renovateDetail.getHeZhuoJingJiRenNumber() + "");
                    khNumber.setText(renovateDetail.getYiXiangKeHuNumber() + "");

                    yongjin.setText(renovateDetail.getYongJin());
                    zq.setText(zhouqi);
                    tvGuwenName.setText(renovateDetail.getYouHuiXinXi());
                    minekhNumber.setText(renovateDetail.getWoDeKeHuNumber() + "");

                    // The record's image path is appended to the fixed base URL. The image is
                    // resized to the computed box and center-cropped, and the error drawable is
                    // shown if loading fails.
                    Picasso.with(HousekeepingDetail.this).load(ApiConfig.IMAGE_BASE_URL + renovateDetail.getImageUrl())
                            .error(R.drawable.default_error).resize(imageWidth,imageHeight)
                            .centerCrop().into(imageBuilder);
                    jl.setText(jiangli);
                    // The responsible person's name and phone follow a fixed label, separated by
                    // single spaces.
                    workerInfo.setText("项目经理 " + renovateDetail.getFuZheRenName() + " " + renovateDetail.getFuZheRenDianHua());
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取失败");
                }
            }

            @Override
            public void onFail(int status, String message) {
                showToast("获取失败" + message);
            }
        });
    }

    @OnClick({R.id.minekhNumber, R.id.ibtn_search, R.id.commission, R.id.parameter_builder, R.id.selling_point, R.id.callPhone, R.id.baobei_user, R.id.lout_address, R.id.lout_guwen, R.id.lout_tuijian, R.id.ibtn_back, R.id.lout_youhui})
    public void onClick(View view) {
        // Two pairs of ids share a branch: the search button and the customer count both open the
        // customer list, and the advisor and address rows both open store info.
        switch (view.getId()) {
            case R.id.ibtn_search:
            case R.id.minekhNumber:
                openMineCustomer();
                break;
            case R.id.commission:
                openCommission();
                break;
            case R.id.parameter_builder:
                openCompanyIntro();
                break;
            case R.id.selling_point:
                openChargeStandard();
                break;
            case R.id.callPhone:
                callPhone();
                break;
            case R.id.baobei_user:
                openBaobeiUser();
                break;
            case R.id.lout_guwen:
            case R.id.lout_address:
                openStoreInfo();
                break;
            case R.id.lout_tuijian:
                openRecommendRule();
                break;
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.lout_youhui:
                openPreferential();
                break;
        }
    }

    //公司简介
    void openCompanyIntro() {
        if (renovateDetail == null) return;
        Intent intent = new Intent(HousekeepingDetail.this, DynamicDetail.class);
        intent.putExtra("title", "公司简介");
        intent.putExtra("com_show", renovateDetail);
        startActivity(intent);
    }


    //收费标准
    void openChargeStandard() {
        if (renovateDetail == null) return;
        // Needs a loaded record and a non-empty price text; otherwise it shows the shared no-data
        // string instead of opening an empty page.
        if (StringUtils.isEmpty(renovateDetail.getBaoJia())) {
            AppContext.getInstance().showToast(getString(R.string.data_nothing));
            return;
        }
        Intent intent = new Intent(this, XieYi.class);
        intent.putExtra("title", "收费标准");
        intent.putExtra("message_show", renovateDetail.getBaoJia());
        startActivity(intent);
    }

    //门店信息
    void openStoreInfo() {
        // Works before any load, because it needs only builderId.
        Intent intent = new Intent(this, SellingPoint.class);
        intent.putExtra("title", "家政门店信息");
        intent.putExtra("queryId", builderId);
        startActivity(intent);
    }


    //优惠信息
    void openPreferential() {
        if (renovateDetail == null) return;
        if (StringUtils.isEmpty(renovateDetail.getYouHuiXinXi())) {
            AppContext.getInstance().showToast(getString(R.string.data_nothing));
            return;
        }
        Intent intent = new Intent(this, XieYi.class);
        intent.putExtra("title", "优惠信息");
        intent.putExtra("message_show", renovateDetail.getYouHuiXinXi());
        startActivity(intent);
    }


    //佣金规则
    void openCommission() {
        if (renovateDetail == null) return;
        // Unlike the price and preferential screens, nothing is checked for emptiness here;
        // commission and rule text are passed as they are.
        Intent intent = new Intent(this, SellingPoint.class);
        intent.putExtra("title", "佣金");
        intent.putExtra("daikanyongjian", renovateDetail.getYongJin());
        intent.putExtra("rule", renovateDetail.getGuiZhe());
        startActivity(intent);

    }

    //我的客户
    void openMineCustomer() {
        // The count is read back from the displayed text, so it reflects both the loaded value and
        // any increments from onActivityResult. Text "0" or empty skips opening. The 12 sent below
        // is a fixed value, independent of this activity's type.
        String count = minekhNumber.getText().toString();
        if ("0".equals(count) || "".equals(count)) return;
        Intent intent = new Intent(this, MineCustomer.class);
        intent.putExtra("builderId", builderId);
        intent.putExtra("type", 12);
        startActivity(intent);
    }

    //推荐规则
    void openRecommendRule() {
        if (renovateDetail == null) return;
        Intent intent = new Intent(this, BuilderCommission.class);
        intent.putExtra("type", BuilderCommission.CommissionType.RENOVATE);
        intent.putExtra("title", "推荐规则");
        // The four rule texts are copied into a RuleDetailItem, and the manager's name and phone
        // go into a WorkerDetailItem with a fixed job title. Both travel as extras.
        RuleDetailItem ruleDetailItem = new RuleDetailItem();
        ruleDetailItem.GuiZhe = renovateDetail.getGuiZhe();
        ruleDetailItem.DaiKanGuiZhe = renovateDetail.getDaiKanGuiZhe();
        ruleDetailItem.BaoBeiGuiZhe = renovateDetail.getBaoBeiGuiZhe();
        ruleDetailItem.ChengJiaoGuiZhe = renovateDetail.getChengJiaoGuiZhe();
        WorkerDetailItem workerDetailItem = new WorkerDetailItem();
        workerDetailItem.ZhiWu = "项目经理";
        workerDetailItem.DianHua = renovateDetail.getFuZheRenDianHua();
        workerDetailItem.UserName = renovateDetail.getFuZheRenName();
        intent.putExtra("rule", ruleDetailItem);
        intent.putExtra("callphone", workerDetailItem);
        startActivity(intent);
    }

    //拨打电话
    void callPhone() {
        // Toasts instead of dialing when no record is loaded or its phone is empty.
        if (renovateDetail == null || StringUtils.isEmpty(renovateDetail.getFuZheRenDianHua())) {
            showToast("未知电话");
            return;
        }
        NetworkUtils.dialNumber(this, renovateDetail.getFuZheRenDianHua());
    }

    //报备客户
    void openBaobeiUser() {
        Intent intent = new Intent(this, RevengeUser.class);
        intent.putExtra("baobeiId", builderId);
        // The name comes from the text view, so before a load it is whatever the layout holds.
        intent.putExtra("name", builderName.getText().toString());
        intent.putExtra("type",type);
        // The request code equals type, which is 14 or 16.
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are only passed on to super.
        if (resultCode == RESULT_OK && requestCode == type) {
            int count = data.getIntExtra("count", 0);
            String countString = minekhNumber.getText().toString();
            String newCount;
            if (StringUtils.isEmpty(countString)) {
                newCount = "" + count;
            } else {
                // Example: with "3" shown and a returned count of 2, the view becomes "5"; with
                // empty text it becomes "2". Non-empty text must parse as an integer, or
                // Integer.valueOf throws NumberFormatException.
                newCount = "" + (count + Integer.valueOf(countString).intValue());
            }
            minekhNumber.setText(newCount);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
