/*
 * Shows one property listing, chosen by the int "id" extra, and links to related screens. onCreate
 * binds the views, calls loadDetail synchronously so loupanId is set, then posts two requests 200
 * ms later for a follow-up remark and a sales adviser list. loadDetail's callback fills the
 * header, counts, first image and one inflated row per layout type, and keeps the parsed lists and
 * detail objects in fields. The open* methods read those fields, so they do their full work only
 * after the responses have arrived. onActivityResult adds customers reported from RevengeUser to
 * the count shown.
 */
package com.aldatra.newhome.activity.builder;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.zalvotia.base.LookBigImage;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.AwardContent;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.activity.dynamic.DynamicBuilder;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.ImageItem;
import com.aldatra.newhome.controller.item.OtherDetailItem;
import com.aldatra.newhome.controller.item.RuleDetailItem;
import com.aldatra.newhome.controller.item.SellingPointItem;
import com.aldatra.newhome.controller.item.TypeListDetailItem;
import com.aldatra.newhome.controller.item.WorkerDetailItem;
import com.aldatra.newhome.controller.item.bean.BuilderDetailBean;
import com.aldatra.newhome.controller.item.bean.UserGuWen;
import com.aldatra.newhome.view.BuilderCustomerList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 楼盘详情
 */
public class BuilderDetail extends MyActivity {

    /**
     * These lists are parsed from the detail response and stay null until it arrives or if parsing
     * stops early.
     */
    private List<TypeListDetailItem> typeList;
    private List<WorkerDetailItem> workers;
    private List<ImageItem> imageItems;
    private List<SellingPointItem> sellingPoints;

    /**
     * Thumbnail size in pixels, computed in onCreate from 100 dp and passed to Picasso's resize.
     */
    private int imageWidth;
    private int imageHeight;
    private OtherDetailItem otherDetail;
    private RuleDetailItem ruleDetail;

    /**
     * commission holds "YongJin" for display; viewCommission holds "DaiKanYongJin" and is sent
     * under the "daikanyongjian" extra.
     */
    private String commission;
    private String viewCommission;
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

    @Bind(R.id.tjType)
    LinearLayout tjType;

    /**
     * Starts empty and is replaced only when loadRemark succeeds; openCommission sends whatever
     * value it holds at click time.
     */
    String remark = "";

    @Bind(R.id.yongjin)
    TextView yongjin;

    @Bind(R.id.type_count)
    TextView typeCount;
    @Bind(R.id.worker_info)
    TextView workerInfo;
    @Bind(R.id.callPhone)
    LinearLayout callPhone;
    @Bind(R.id.image_builder)
    ImageView imageBuilder;
    @Bind(R.id.jl)
    TextView jl;
    @Bind(R.id.zq)
    TextView zq;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.toolbarkehu_title)
    TextView toolbarTitle;

    /**
     * Kept as the server's string; onActivityResult parses it as an integer, adds the reported
     * count and writes it back.
     */
    private String myCustomerNumber = "";
    /**
     * The empty string marks "no award"; openAward compares against it before opening anything.
     */
    private String awardContent = "";

    /**
     * Stays 0 until loadDetail reads the "id" extra, whose default is also 0.
     */
    private int loupanId =0;


    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_guwen_name)
    TextView tvGuwenName;
    @Bind(R.id.lout_title)
    LinearLayout loutTitle;

    /**
     * Whole "data" object as a bean; openMap returns early while it is null.
     */
    BuilderDetailBean builderDetail;
    List<UserGuWen> guWenList;

    private String builderId;
    private String buildingName;

    /**
     * consultant is the worker with UserType 1 whose phone is dialled; phoneWorker is the UserType
     * 2 worker passed as "callphone". Either may stay null.
     */
    private WorkerDetailItem consultant;
    private WorkerDetailItem phoneWorker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.builder_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText("楼盘详情");
        // Converts 100 dp to pixels for the current screen density.
        imageWidth = DensityUtil.dip2px(this, 100.0f);
        imageHeight = DensityUtil.dip2px(this, 100.0f);
        // Passes the range 11 to 15 of the text the layout gives tv_guwen_name to SpanUtils;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        tvGuwenName.setText(SpanUtils.applyBoldSpan(tvGuwenName.getText().toString(), 11, 15,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
        // Runs before the delayed posts so that loupanId is already read from the intent when
        // loadRemark and loadGuWen build their requests.
        loadDetail();
        Handler handler = AppContext.getInstance().getHandler(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRemark();
            }
        }, 200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadGuWen();
            }
        }, 200);
    }


    /**
     * Stores the response's data part as-is through JsonUtils.getData; on failure remark keeps its
     * previous value.
     */
    void loadRemark() {
        RequestFactory.getInstance().getLouPanFollowUpLog(this, loupanId).execute("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String data) {
                remark = JsonUtils.getData(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Parses the "data" array into guWenList. An empty response, a failure or a JSONException
     * leaves it unchanged, and openGuWen then shows the no-data toast.
     */
    private void loadGuWen() {
        RequestFactory.getInstance().getSalesAdvisorList(this, loupanId).execute("", new HttpRequest.Callback() {

            @Override
            public void onSuccess(String data) {
                if (!StringUtils.isEmpty(data)) {

                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        guWenList = new Gson().fromJson(jsonObject.getString("data"),
                                new TypeToken<List<UserGuWen>>() {
                                }.getType());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Reads loupanId, the "jiangli" flag and the "zhouqi" period from the intent, then posts
     * UserID and LouPanID to GetLouPanModel.
     */
    private void loadDetail() {
        Intent in = getIntent();
        loupanId = in.getIntExtra("id", 0);
        int userid = session.getUserId();
        PostRequest request = new PostRequest(this, "GetLouPanModel");


        Boolean showAward = in.getBooleanExtra("jiangli", false);
        String period = in.getStringExtra("zhouqi");

        request.putParam("UserID", userid);
        request.putParam("LouPanID", loupanId);

        request.execute("正在加载中...", new HttpRequest.Callback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String data) {
                if (!StringUtils.isEmpty(data)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // Each getString below throws JSONException when its key is missing, which
                        // jumps to the catch and skips every later UI update in the try, leaving
                        // later fields null.
                        builderDetail = new Gson().fromJson(object.getString("data"), BuilderDetailBean.class);
                        builderId = object.getJSONObject("data").getString("ID");
                        buildingName = object.getJSONObject("data").getString("Name");
                        tvArea.setText("[" + object.getJSONObject("data").getString("QuYu") + "]");
                        builderName.setText(object.getJSONObject("data").getString("Name"));
                        price.setText(object.getJSONObject("data").getString("Price"));
                        // All four views are created for every response but are added to loutTitle
                        // only for type 3 with the matching flag set.
                        TextView zuTv = new TextView(BuilderDetail.this);

                        TextView zhuPrice_TV = new TextView(BuilderDetail.this);

                        TextView shouTv = new TextView(BuilderDetail.this);

                        TextView shouPrice_TV = new TextView(BuilderDetail.this);
                        // For example, type 3 with IsZhu 1 and IsShou 1 appends the 租 badge, the
                        // rent price, the 售 badge and the sale price, in that order, and hides the
                        // plain price. Type 1 shows price; any other type leaves its visibility as
                        // the layout set it.
                        if (builderDetail.getType() == 3) {
                            // Both badges share one params object with a 2 px right margin, set
                            // both as the right and as the end margin.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 0, 2, 0);
                            layoutParams.setMarginEnd(2);
                            if (builderDetail.getIsZhu() == 1) {
                                zuTv.setText("租");
                                zuTv.setTextColor(getResources().getColor(R.color.default_green));
                                zuTv.setBackground(getResources().getDrawable(R.drawable.corners_bg));
                                // mutate gives this view its own copy of the drawable's state, so
                                // recolouring it does not change other views that use corners_bg.
                                GradientDrawable background = (GradientDrawable) zuTv.getBackground().mutate();
                                background.setColor(getResources().getColor(R.color.white));
                                background.setStroke(1, getResources().getColor(R.color.default_green));
                                zuTv.setLayoutParams(layoutParams);
                                zuTv.setPadding(2, 0, 2, 0);
                                loutTitle.addView(zuTv);

                                zhuPrice_TV.setTextColor(getResources().getColor(R.color.default_orange));
                                zhuPrice_TV.setText(builderDetail.getZhuPrice());
                                loutTitle.addView(zhuPrice_TV);
                            }
                            if (builderDetail.getIsShou() == 1) {
                                shouTv.setText("售");
                                shouTv.setTextColor(getResources().getColor(R.color.default_blue));
                                shouTv.setBackground(getResources().getDrawable(R.drawable.corners_bg));
                                GradientDrawable background = (GradientDrawable) shouTv.getBackground().mutate();
                                background.setColor(getResources().getColor(R.color.white));
                                background.setStroke(1, getResources().getColor(R.color.default_blue));
                                shouTv.setPadding(2, 0, 2, 0);
                                shouTv.setLayoutParams(layoutParams);
                                loutTitle.addView(shouTv);


                                shouPrice_TV.setTextColor(getResources().getColor(R.color.default_orange));
                                // The sale price comes from getPrice, the same value the plain
                                // price view shows.
                                shouPrice_TV.setText(builderDetail.getPrice());
                                loutTitle.addView(shouPrice_TV);
                            }

                            price.setVisibility(View.GONE);
                        } else if (builderDetail.getType() == 1) {
                            price.setVisibility(View.VISIBLE);
                        }
                        hzNumber.setText(object.getJSONObject("data").getString("HeZhuoJingJiRenNumber"));
                        khNumber.setText(object.getJSONObject("data").getString("YiXiangKeHuNumber"));

                        commission = object.getJSONObject("data").getString("YongJin");
                        viewCommission = object.getJSONObject("data").getString("DaiKanYongJin");

                        yongjin.setText(commission);
                        tvAdress.setText(builderDetail.getAddress());
                        zq.setText("结算周期 :" + period);
                        myCustomerNumber = object.getJSONObject("data").getString("WoDeKeHuNumber");
                        minekhNumber.setText(myCustomerNumber);

                        //图片集合
                        imageItems = new Gson().fromJson(object.getJSONObject("data").getString("Images"), new TypeToken<List<ImageItem>>() {
                        }.getType());
                        // Only the first image is shown here, with the thumbnail prefix and the
                        // 100 dp size from onCreate. openImages opens all of them with IMAGE_URL.
                        if (imageItems.size() > 0) {
                            // Only the first image is shown here, with the thumbnail prefix and
                            // the 100 dp size from onCreate; openImages opens all of them with
                            // IMAGE_URL.
                            Picasso.with(BuilderDetail.this).load(ApiConfig.THUMB_URL + imageItems.get(0).ImageUrl).error(R.drawable.default_error).resize(imageWidth, imageHeight).centerCrop().into(imageBuilder);
                        }


                        // Counts every parsed image, though only the first is shown.
                        count.setText("共" + imageItems.size() + "张图片");

                        //类型集合
                        typeList = new Gson().fromJson(object.getJSONObject("data").getString("HuXing"), new TypeToken<List<TypeListDetailItem>>() {
                        }.getType());


                        workers = new Gson().fromJson(object.getJSONObject("data").getString("Users"), new TypeToken<List<WorkerDetailItem>>() {
                        }.getType());

                        otherDetail = new Gson().fromJson(object.getJSONObject("data").getString("XiangQing"), OtherDetailItem.class);
                        ruleDetail = new Gson().fromJson(object.getJSONObject("data").getString("KaiFaShangGuiZhe"), RuleDetailItem.class);

                        sellingPoints = new Gson().fromJson(object.getJSONObject("data").getString("MaiDian"), new TypeToken<List<SellingPointItem>>() {
                        }.getType());

                        // awardContent is kept even when showAward is false, so openAward can still
                        // open it; only the jl label switches to the "no data" text.
                        awardContent = ruleDetail.JiangLi;
                        jl.setText(showAward ? ruleDetail.JiangLi : getString(R.string.data_nothing));
                        // For example, with worker types [2, 1, 1], phoneWorker is the first and
                        // consultant ends up as the third, since a later UserType 1 overwrites
                        // both the field and the workerInfo text.
                        if (workers != null && workers.size() > 0) {

                            for (int i = 0; i < workers.size(); i++) {
                                if (workers.get(i).UserType == 1) {
                                    consultant = workers.get(i);
                                    workerInfo.setText("咨询" + consultant.ZhiWu + " " + consultant.UserName + " " + consultant.DianHua);
                                } else if (workers.get(i).UserType == 2) {
                                    phoneWorker = workers.get(i);
                                }
                            }
                        } else {
                            // An empty or missing worker list hides the call button.
                            callPhone.setVisibility(View.GONE);
                        }
                        // The button is hidden whenever no worker has UserType 1.
                        if (consultant == null) {
                            callPhone.setVisibility(View.GONE);
                        }

                        // Shows the number of layout types as a plain string.
                        typeCount.setText(typeList.size() + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //进入列表详情界面 跳转
                    if (typeList != null && typeList.size() > 0) {
                        for (int i = 0; i < typeList.size(); i++) {
                            View view = LayoutInflater.from(BuilderDetail.this).inflate(R.layout.builder_detail_list, null);
                            ViewHelper viewHelper = new ViewHelper(view);
                            // Captured by the row's listener, so each row opens its own item
                            // rather than the loop's last one.
                            TypeListDetailItem typeListDetailItem = typeList.get(i);
                            String name = typeList.get(i).Name;
                            viewHelper.selectView(R.id.size).setText("住宅" + typeList.get(i).MianJi + "平米  (" + name + ")");
                            viewHelper.selectView(R.id.zaishou).setText("在售" + typeList.get(i).KuChun + "套");
                            TextView chengjiao = (TextView) view.findViewById(R.id.chengjiao);
                            // A sold count of 0 shows "暂无成交"; any other value shows "已售" with the
                            // count.
                            if (typeList.get(i).YiShou == 0) {
                                chengjiao.setText("暂无成交");
                            } else {
                                chengjiao.setText("已售" + typeList.get(i).YiShou + "套");
                            }

                            TextView info = (TextView) view.findViewById(R.id.info);
                            // Names longer than 8 characters go through StringUtils.truncate with
                            // a limit of 8; names of up to 8 characters appear in full.
                            if (name.length() > 8) {
                                String sub = StringUtils.truncate(name, 8);

                                info.setText(typeList.get(i).MianJi + "平\n" + sub);
                            } else {
                                info.setText(typeList.get(i).MianJi + "平\n" + name);
                            }

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BuilderDetail.this, TypeDetail.class);
                                    intent.putExtra("typeDetail", typeListDetailItem);
                                    startActivity(intent);
                                }
                            });
                            // Rows are appended to tjType in list order, after any rows already in
                            // the layout.
                            tjType.addView(view);
                        }
                    }

                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The server message is appended to the toast text.
                showToast("获取失败" + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 matches openRevengeUser. For example, myCustomerNumber "5" with a
        // "count" of 2 becomes "7", and an empty value becomes "2". A non-empty value must hold a
        // decimal integer for Integer.valueOf.
        if (resultCode == RESULT_OK && requestCode == 11) {
            int addedCount = data.getIntExtra("count", 0);
            //更新我的客户数量
            if (StringUtils.isEmpty(myCustomerNumber)) {
                myCustomerNumber = addedCount + "";
            } else {
                int total = Integer.valueOf(myCustomerNumber);
                total += addedCount;
                myCustomerNumber = total + "";
            }
            minekhNumber.setText(myCustomerNumber);
        }
        // The super call runs last, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The ids listed here must match the ones the binder routes to onClick; each case hands off to
     * one open method.
     */
    @OnClick({R.id.commission, R.id.lout_address, R.id.lout_guwen,R.id.kehu_back,R.id.parameter_builder, R.id.selling_point, R.id.dynamic_builder, R.id.callPhone, R.id.baobei_user})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parameter_builder:
                openParameter();
                break;
            case R.id.commission:
                openCommission();
                break;
            case R.id.selling_point:
                openSellingPoint();
                break;
            case R.id.dynamic_builder:
                openDynamic();
                break;
            case R.id.callPhone:
                // consultant may still be unset if the detail has not loaded.
                if (consultant == null || StringUtils.isEmpty(consultant.DianHua)) {
                    showToast("未知电话");
                } else {
                    NetworkUtils.callNumber(this, consultant.DianHua);
                }
                break;
            case R.id.baobei_user:
                openRevengeUser();
                break;
            case R.id.lout_address:
                openMap();
                break;
            case R.id.lout_guwen:
                openGuWen();
                break;
            case R.id.kehu_back:
                onBackPressed();
                break;
        }
    }


    /**
     * 打开参数
     */
    public void openParameter() {
        // Returns without opening anything until the detail has loaded and "XiangQing" has been
        // parsed.
        if (otherDetail == null) {
            return;
        }
        Intent intent = new Intent(this, BuilderParameter.class);
        intent.putExtra("otherDetail", otherDetail);
        startActivity(intent);
    }

    /**
     * 打开佣金
     */
    public void openCommission() {
        // remark and phoneWorker are sent as they are at click time, so they may still be empty or
        // null if their requests have not finished.
        Intent intent = new Intent(this, BuilderCommission.class);
        intent.putExtra("daikanyongjian", viewCommission);
        intent.putExtra("remark10", remark);

        // BuilderCommission reads these by key, so key names must stay in step with it. No "type"
        // extra is sent here, unlike openRecommendRule.
        intent.putExtra("list", (Serializable) typeList);
        intent.putExtra("title", "佣金");
        intent.putExtra("callphone", phoneWorker);
        startActivity(intent);
    }

    /**
     * 开发商规则
     */
    @OnClick(R.id.lout_tuijian)
    public void openRecommendRule() {
        // Reuses BuilderCommission with the BUILDER type and the developer rule detail instead of
        // the type list.
        Intent intent = new Intent(this, BuilderCommission.class);
        intent.putExtra("title", "推荐规则");
        intent.putExtra("type",BuilderCommission.CommissionType.BUILDER);
        intent.putExtra("daikanyongjian", viewCommission);
        intent.putExtra("rule", ruleDetail);
        intent.putExtra("callphone", phoneWorker);
        startActivity(intent);
    }

    public void openRevengeUser() {
        Intent intent = new Intent(this, RevengeUser.class);
        intent.putExtra("builderId", builderId);
        intent.putExtra("name", buildingName);
        // Request code 11 is what onActivityResult checks to add the returned count to the
        // customer number.
        startActivityForResult(intent, 11);
    }

    @OnClick(R.id.image_builder)
    public void openImages() {

        // Builds full-size URLs by prefixing IMAGE_URL to each ImageUrl and passes them as a
        // String array under "images".
        if (imageItems != null && imageItems.size() > 0) {
            String[] urls = new String[imageItems.size()];
            //转换成需要的url地址
            for (int i = 0; i < imageItems.size(); i++) {

                urls[i] = ApiConfig.IMAGE_URL + imageItems.get(i).ImageUrl;
            }

            Intent intent = new Intent(this, LookBigImage.class);
            intent.putExtra("images", urls);

            startActivity(intent);

        }

    }

    @OnClick(R.id.jiangli)
    public void openAward() {
        // Opens only when awardContent differs from the empty string it starts with.
        if (!"".equals(awardContent)) {
            Intent intent = new Intent(this, AwardContent.class);
            intent.putExtra("jiangli", awardContent);
            startActivity(intent);
        }
    }

    /**
     * 楼盘动态
     */
    public void openDynamic() {
        Intent intent = new Intent(this, DynamicBuilder.class);
        intent.putExtra("loupanId", loupanId);
        startActivity(intent);
    }


    /**
     * 楼盘卖点
     */
    public void openSellingPoint() {
        // Counts entries whose Content is neither null nor empty. For example, contents [null,
        // "A"] give a count of 1, so the screen opens, but the full two-item sellingPoints list is
        // what gets sent.
        if (sellingPoints != null && sellingPoints.size() > 0) {
            List<String> pointList = new ArrayList<String>();
            for (int i = 0; i < sellingPoints.size(); i++) {

                String s = sellingPoints.get(i).Content;
                if(s != null && !"".equals(s)){
                    pointList.add(s);
                }
            }
            if (pointList == null || pointList.size()<= 0) {
                showToast("暂无内容");
            } else {
                Intent intent = new Intent(this, SellingPoint.class);
                intent.putExtra("point", (Serializable) sellingPoints);

                startActivity(intent);
            }
        } else {
            showToast("暂无内容");
        }
    }


    @OnClick(R.id.kehu_search)
    public void search(){
        // Passes loupanId, which is still 0 if the intent had no "id" extra.
        Intent intent = new Intent(this, BuilderCustomerList.class);
        intent.putExtra("loupanId",loupanId);
        startActivity(intent);
    }

    void  openMap(){
        // Returns until the detail bean has been parsed; lat is read from getY and lng from getX,
        // and the map URL carries builderId as LouPanID.
        if (builderDetail == null) {
            return;
        }
        Intent intent = new Intent(this,MapWebview.class);
        intent.putExtra("title",buildingName);
        intent.putExtra("url",ApiConfig.MAP_URL+"?LouPanID="+builderId);
        intent.putExtra("lat",builderDetail.getY());
        intent.putExtra("lng",builderDetail.getX());
        startActivity(intent);

    }

    void openGuWen(){

        // Opens SellingPoint in its adviser mode, with a title and the adviser list under "users",
        // only when at least one adviser has loaded.
        if(guWenList == null || guWenList.size()<1){
            AppContext.getInstance().showToast(getString(R.string.data_nothing));
        }else{
            Intent intent = new Intent(this, SellingPoint.class);
            intent.putExtra("title","置业顾问");
            intent.putExtra("users", (Serializable) guWenList);

            startActivity(intent);
        }
    }
}
