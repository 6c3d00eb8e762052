/*
 * Shows one renovation company's details. On creation it binds the views, sizes the logo, and
 * requests the company record by the id passed in the intent, then fills the labels from the first
 * record returned. The loaded RenovateDetailBean and its ID are kept in fields that the click
 * handlers read, so most handlers return early until the load has succeeded. Handlers open other
 * screens with parts of the bean as extras. The report screen's result adds its count to the shown
 * customer number.
 */
package com.aldatra.newhome.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.RuleDetailItem;
import com.aldatra.newhome.controller.item.WorkerDetailItem;
import com.aldatra.newhome.controller.item.bean.RenovateDetailBean;
import com.aldatra.newhome.view.ToggleHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 装修详情
 */
public class RenovateDetail extends MyActivity{
    @Bind(R.id.toolbark_title_detail)
    TextView toolbarTitle;
    @Bind(R.id.image_builder)
    ImageView imageBuilder;
    @Bind(R.id.builder_name)
    TextView builderName;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.hzNumber)
    TextView hzNumber;
    @Bind(R.id.khNumber)
    TextView khNumber;
    @Bind(R.id.minekhNumber)
    TextView minekhNumber;
    @Bind(R.id.yongjin)
    TextView yongjin;
    @Bind(R.id.jl)
    TextView jl;
    @Bind(R.id.zq)
    TextView zq;
    @Bind(R.id.tv_guwen_name)
    TextView tvGuwenName;
    @Bind(R.id.worker_info)
    TextView workerInfo;

    /**
     * Set only after a successful load; null means the record has not arrived or could not be
     * read, which is why most handlers check it first.
     */
    RenovateDetailBean detailBean;

    /**
     * Copied from the bean's ID and passed as the query, report or builder id to other screens; it
     * stays null until the load succeeds.
     */
    private String detailId;
    /**
     * Taken from the intent's "id" extra and sent in the detail request.
     */
    private String renovateId;
    private int imageWidth;
    private int imageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renovate_detail);
        ButterKnife.bind(this);

        toolbarTitle.setText("装修公司详情");
        // Converted from dp to pixels once, so Picasso resizes the logo to a fixed 130 by 100 dp
        // box before center-cropping.
        imageWidth = DensityUtil.dp2px(this, 130.0F);
        imageHeight = DensityUtil.dp2px(this, 100.0F);

        // Must run after ButterKnife.bind, because the callback writes into the bound views.
        loadDetail();
    }

    /**
     * 获取详情
     */
    private void loadDetail() {
        renovateId = getIntent().getStringExtra("id");
        // The reward and period texts come from the launching screen, not from the response, and
        // are written into jl and zq only once the record loads.
        String rewards = getIntent().getStringExtra("jiangli");
        String period = getIntent().getStringExtra("zhouqi");

        // The loading text is shown while the request runs; onSuccess and onFail are its two
        // exits.
        RequestFactory.getInstance().getDecorationWorkerModel(this, renovateId).execute("正在加载中...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String body) {
                // An empty body is ignored: no toast is shown and the views keep their layout
                // text.
                if (!StringUtils.isEmpty(body)) {
                        JSONObject object;
                        try {
                            object = new JSONObject(body);
                            // The "data" field must hold a JSON array of records, and only the
                            // first is used. An empty array shows the failure toast. A missing
                            // field throws JSONException, which shows the same toast.
                            List<RenovateDetailBean> beans = new Gson().fromJson(object.getString("data"), new TypeToken<List<RenovateDetailBean>>() {
                            }.getType());

                            if (beans == null || beans.isEmpty()) {
                                showToast("获取失败");
                                return;
                            }
                            detailBean = beans.get(0);

                            detailId = detailBean.getID();

                            builderName.setText(detailBean.getName());
                            price.setText("区域：" + detailBean.getDiQuName());
                            // Appending an empty string turns each count into text; an int passed
                            // directly would select TextView.setText(int), which expects a string
                            // resource id.
                            hzNumber.setText(detailBean.getHeZhuoJingJiRenNumber() + "");
                            khNumber.setText(detailBean.getYiXiangKeHuNumber() + "");
                            yongjin.setText(detailBean.getYongJin());
                            zq.setText(period);
                            tvGuwenName.setText(detailBean.getYouHuiXinXi());
                            minekhNumber.setText(detailBean.getWoDeKeHuNumber() + "");
                            // The bean's image path is joined to ApiConfig.IMAGE_BASE_URL, and a
                            // failed image load shows default_error instead.
                            Picasso.with(RenovateDetail.this).load(ApiConfig.IMAGE_BASE_URL + detailBean.getImageUrl()).error(R.drawable.default_error)
                                    .resize(imageWidth, imageHeight).centerCrop().into(imageBuilder);
                            jl.setText(rewards);
                            // Name and phone are joined with single spaces after the fixed
                            // project-manager label.
                            workerInfo.setText("项目经理 " + detailBean.getFuZheRenName() + " " + detailBean.getFuZheRenDianHua());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("获取失败");
                        }
                }
            }

            @Override
            public void onFail(int code, String error) {
                // The error text is appended directly after the failure message, with no
                // separator.
                showToast("获取失败" + error);
            }
        });
    }

    /**
     * 门店信息
     */
    @OnClick(R.id.lout_address)
    void toStore() {
        Intent intent = new Intent(this, SellingPoint.class);
        intent.putExtra("title", "门店信息");
        intent.putExtra("queryId", detailId);
        startActivity(intent);
    }

    /**
     * Opens the same store screen as the address row.
     */
    @OnClick(R.id.lout_guwen)
    void onAdviser() {
        toStore();
    }

    /**
     * 公司简介
     */
    @OnClick(R.id.parameter_builder)
    void onComOverview() {
        if (detailBean == null) {
            return;
        }
        Intent intent = new Intent(this, DynamicDetail.class);
        intent.putExtra("title", "公司简介");
        // The whole bean goes in as the "com_show" extra, so RenovateDetailBean has to be a type
        // Intent.putExtra accepts.
        intent.putExtra("com_show", detailBean);
        startActivity(intent);
    }

    /**
     * 收费标准
     */
    @OnClick(R.id.selling_point)
    void onPrice() {
        if (detailBean == null) {
            return;
        }
        // An empty quotation shows the no-data toast instead of opening an empty page.
        if (StringUtils.isEmpty(detailBean.getBaoJia())) {
            AppContext.getInstance().showToast(getString(R.string.data_nothing));
        } else {
            Intent intent = new Intent(this, XieYi.class);
            intent.putExtra("title", "收费标准");
            intent.putExtra("message_show", detailBean.getBaoJia());
            startActivity(intent);
        }
    }

    /**
     * 优惠信息
     */
    @OnClick(R.id.lout_youhui)
    void onPreferentialMessage() {
        if (detailBean == null) {
            return;
        }
        // After the toggle call, the tag read next must be a Boolean, because the cast unboxes it;
        // only a true tag opens the full offer text.
        ToggleHelper.toggle(tvGuwenName, null);
        boolean visible = (boolean) tvGuwenName.getTag();
        if (visible) {
            Intent intent = new Intent(this, XieYi.class);
            intent.putExtra("title", "优惠信息");
            intent.putExtra("message_show", detailBean.getYouHuiXinXi());
            startActivity(intent);
        }
    }
    /**
     * 奖励规则
     */
    void showDealRule() {
        // Reached through onClick for the jiangli view; like onPrice, it toasts when the deal rule
        // text is empty.
        if (detailBean == null) {
            return;
        }
        if (StringUtils.isEmpty(detailBean.getChengJiaoGuiZhe())) {
            AppContext.getInstance().showToast(getString(R.string.data_nothing));
        } else {
            Intent intent = new Intent(this, XieYi.class);
            intent.putExtra("title", "奖励规则");
            intent.putExtra("message_show", detailBean.getChengJiaoGuiZhe());
            startActivity(intent);
        }
    }

    /**
     * 佣金
     */
    @OnClick(R.id.commission)
    public void openCommission() {
        if (detailBean == null) {
            return;
        }
        Intent intent = new Intent(this, SellingPoint.class);
        intent.putExtra("title", "佣金");
        // Commission and rule text go as separate string extras to the same SellingPoint screen
        // that toStore opens, told apart by title.
        intent.putExtra("daikanyongjian", detailBean.getYongJin());
        intent.putExtra("rule", detailBean.getGuiZhe());
        startActivity(intent);
    }

    /**
     * 打电话
     */
    @OnClick(R.id.callPhone)
    public void callPhone() {
        if (detailBean == null) {
            return;
        }
        // The number is the manager phone from the bean; an empty one shows a toast instead of
        // dialing.
        if (StringUtils.isEmpty(detailBean.getFuZheRenDianHua())) {
            showToast("未知电话");
        } else {
            NetworkUtils.callNumber(this, detailBean.getFuZheRenDianHua());
        }
    }

    /**
     * 报备用户
     */
    void startRevengeUser() {
        // Started for a result with request code 12, which onActivityResult matches to add the
        // returned count; type 12 is also sent as an extra.
        Intent intent = new Intent(this, RevengeUser.class);
        intent.putExtra("baobeiId", detailId);
        intent.putExtra("type", 12);
        // Uses the name currently shown, so before the load finishes this is whatever text the
        // layout holds.
        intent.putExtra("name", builderName.getText().toString());
        startActivityForResult(intent, 12);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.ibtn_search)
    void search() {
        // The search button does no search here; it opens the customer list through
        // openMineCustomers.
        openMineCustomers();
    }

    /**
     * 我的客户
     */
    public void openMineCustomers() {
        // The list opens only when the shown count is neither "0" nor empty, so with no customers
        // a tap does nothing.
        String number = minekhNumber.getText().toString();
        if (!"0".equals(number) && !"".equals(number)) {
            Intent intent = new Intent(this, MineCustomer.class);
            intent.putExtra("builderId", detailId);
            intent.putExtra("type", 12);
            startActivity(intent);
        }
    }

    /**
     * 推荐规则
     */
    @OnClick(R.id.lout_tuijian)
    public void openRecommendRule() {
        if (detailBean == null) {
            return;
        }
        Intent intent1 = new Intent(this, BuilderCommission.class);
        // The rule texts and the manager's contact are packed into RuleDetailItem and
        // WorkerDetailItem objects and passed as extras alongside the commission type.
        intent1.putExtra("type", BuilderCommission.CommissionType.RENOVATE);
        intent1.putExtra("title", "推荐规则");

        RuleDetailItem ruleItem = new RuleDetailItem();
        ruleItem.GuiZhe = detailBean.getGuiZhe();
        ruleItem.DaiKanGuiZhe = detailBean.getDaiKanGuiZhe();
        ruleItem.BaoBeiGuiZhe = detailBean.getBaoBeiGuiZhe();
        ruleItem.ChengJiaoGuiZhe = detailBean.getChengJiaoGuiZhe();

        WorkerDetailItem detailItem = new WorkerDetailItem();
        detailItem.ZhiWu = "项目经理";
        detailItem.DianHua = detailBean.getFuZheRenDianHua();
        detailItem.UserName = detailBean.getFuZheRenName();

        intent1.putExtra("rule", ruleItem);
        intent1.putExtra("callphone", detailItem);
        startActivity(intent1);
    }

    // activity返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the report screen (request code 12) changes the count.
        if (resultCode == RESULT_OK && requestCode == 12) {
            // 报备数
            int count = data.getIntExtra("count", 0);
            String oldNumber = minekhNumber.getText().toString();
            String newNumber = "";
            // The returned count is added to the shown number: with "3" shown and a count of 2,
            // the label becomes "5"; an empty label takes the count as is.
            if (StringUtils.isEmpty(oldNumber)) {
                newNumber = "" + count;
            } else {
                newNumber = "" + (count + Integer.valueOf(oldNumber));
            }
            minekhNumber.setText(newNumber);
        }
        // Runs for every result, so MyActivity's own handling still happens.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ibtn_back, R.id.jiangli, R.id.baobei_user})
    public void onClick(View view) {
        // Dispatches the three views bound to this method; any other id does nothing.
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.baobei_user:
                startRevengeUser();
                break;
            case R.id.jiangli:
                showDealRule();
                break;
        }
    }
}
