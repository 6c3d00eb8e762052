/*
 * Shows one of several stacked lists inside contentFrame, picked by the "title" intent extra that
 * onCreate reads. Selling points, commission text, advisers and tour tickets come straight from
 * string or serializable extras and are built at once. The two store lists are fetched through a
 * PostRequest, whose callback parses the "data" array with Gson and builds each store with its own
 * adviser rows. Every section appends to contentFrame, so contentFrame must be bound before any
 * show or load method runs. Taps on phone rows dial through NetworkUtils.callNumber, and taps on a
 * store address open MapWebview through openStoreMap.
 */
package com.aldatra.newhome.activity.builder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.SellingPointItem;
import com.aldatra.newhome.controller.item.bean.StoreInfo;
import com.aldatra.newhome.controller.item.bean.TourTicketBean;
import com.aldatra.newhome.controller.item.bean.UserGuWen;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SellingPoint extends MyActivity {


    /**
     * Holds the "title" extra; onCreate switches on it to choose the one section that fills
     * contentFrame.
     */
    String title;
    /**
     * Container that every show and load method appends to; the generated binder fills it, so it
     * stays null until onCreate calls ButterKnife.bind.
     */
    @Bind(R.id.content_frame)
    LinearLayout contentFrame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_selling_point);
        // Binding must come after setContentView, because the binder looks up content_frame in the
        // inflated layout and fails when that view is absent.
        ButterKnife.bind(this);
        // A missing title and 小区卖点 both lead to the selling-point list; only the header differs,
        // falling back to 楼盘卖点 when no title was passed.
        if (title == null || title.equals("小区卖点")) {
            setTitleText(title == null ? "楼盘卖点" : title);
            showSellingPoints();
        } else {
            setTitleText(title);
            // A title that matches none of these cases leaves contentFrame empty, with only the
            // header set.
            switch (title) {
                case "门店信息":
                    loadStoresByQuery();
                    break;
                case "置业顾问":
                    showAdvisers();
                    break;
                case "佣金":
                    showCommission();
                    break;
                case "家政门店信息":
                    // substring(2) drops the first two characters, so the header reads 门店信息 as in
                    // the decoration-store case, while the stores come from getHomeWorkerGuideList
                    // with the same queryId extra.
                    setTitleText(title.substring(2));
                    PostRequest request = RequestFactory.getInstance().getHomeWorkerGuideList(SellingPoint.this, getIntent().getStringExtra("queryId"));
                    loadStoresWith(request);
                    break;
                case "查看佣金":
                    showTourTickets();
                default:
                    break;
            }
        }

    }


    /**
     * Builds one card: the "daikanyongjian" extra becomes the heading with the price icon, and the
     * "rule" extra becomes the body after SpanUtils.indentText.
     */
    private void showCommission() {
        String commissionRules = getIntent().getStringExtra("rule");
        String yongjin = getIntent().getStringExtra("daikanyongjian");
        // Uses the selling_point_list layout, so commission appears as a single selling-point
        // card.
        View view = LayoutInflater.from(this).inflate(R.layout.selling_point_list, null);
        ViewHelper viewHelper = new ViewHelper(view);
        viewHelper.selectView(R.id.title).setText(yongjin);
        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.price));

        viewHelper.selectView(R.id.et_content).setText(SpanUtils.indentText(commissionRules));
        contentFrame.addView(view);
    }

    /**
     * Reads the "point" extra as a list of SellingPointItem and adds one card per usable item, in
     * list order; a null or empty list adds nothing.
     */
    private void showSellingPoints() {
        List<SellingPointItem> points = (List<SellingPointItem>) getIntent().getSerializableExtra("point");
        if (points != null && points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                SellingPointItem item = points.get(i);
                // Items whose title is exactly the empty string, or whose content is null or empty,
                // are skipped.
                if (!"".equals(item.Title) && item.Content != null && !"".equals(item.Content)) {
                    View view = LayoutInflater.from(this).inflate(R.layout.selling_point_list, null);
                    ViewHelper viewHelper = new ViewHelper(view);
                    viewHelper.selectView(R.id.title).setText(item.Title);
                    // The heading icon is picked by exact title match against nine known names;
                    // for example 交通出行 gets the traffic drawable, and any other title gets no left
                    // icon.
                    if ("价格优势".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.price));
                    } else if ("户型面积".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.type_area));
                    } else if ("生活配套".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.live));
                    } else if ("学区配套".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.learn));
                    } else if ("交通出行".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.traffic));
                    } else if ("区域发展".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.develop));
                    } else if ("项目特色".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.project));
                    } else if ("品牌优势".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.brand));
                    } else if ("竞品对比".equals(item.Title)) {
                        viewHelper.selectView(R.id.title).setLeftDrawable(getResources().getDrawable(R.drawable.compare));
                    }
                    // Content is trimmed so that leading or trailing whitespace and blank lines in
                    // the text are not shown.
                    viewHelper.selectView(R.id.et_content).setText(item.Content.trim());
                    contentFrame.addView(view);

                }
            }
        }
    }


    /**
     * Reads the "users" extra and adds one item_guwen row per adviser, in list order.
     */
    private void showAdvisers() {
        List<UserGuWen> gwList = (List<UserGuWen>) getIntent().getSerializableExtra("users");
        for (UserGuWen user : gwList) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_guwen, null);
            ViewHelper viewHelper = new ViewHelper(view);
            viewHelper.selectView(R.id.tv_zhiwu).setText(user.getZhiWu());
            viewHelper.selectView(R.id.tv_name).setText(user.getName());
            // Copied into a final local so the anonymous listener can capture it; each row's phone
            // icon then dials its own adviser's number.
            final String dianHua = user.getDianHua();
            viewHelper.selectView(R.id.tv_phone).setText(dianHua);
            // An empty remark hides the whole llout_4 block, so no empty remark line is left.
            if (StringUtils.isEmpty(user.getRemark())) {
                viewHelper.selectView(R.id.llout_4).hide();
            } else {
                viewHelper.selectView(R.id.tv_remark).setText(user.getRemark());
            }
            viewHelper.selectView(R.id.iv_phone).target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View target) {
                    NetworkUtils.callNumber(SellingPoint.this, dianHua);

                }
            });
            contentFrame.addView(view);
        }
    }

    /**
     * Shared by the tv_phone of every store adviser row. View.findViewById returns the view itself
     * when the id matches, so this reads the number from the tapped TextView and dials it.
     */
    View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v.findViewById(R.id.tv_phone);
            String phone = textView.getText().toString();
            NetworkUtils.callNumber(SellingPoint.this, phone);
        }
    };

    /**
     * Handles the 门店信息 case: requests decoration store guides for the "queryId" extra and builds
     * the list when the response arrives.
     */
    private void loadStoresByQuery() {
        String queryId = getIntent().getStringExtra("queryId");
        PostRequest request = RequestFactory.getInstance().getDecorationGuideList(SellingPoint.this, queryId);
        // Views are built only inside onSuccess, so contentFrame stays empty until the response
        // arrives and stays empty if the request fails.
        request.execute("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the List<StoreInfo> element type,
                    // which Gson needs in order to build StoreInfo objects rather than generic
                    // maps.
                    List<StoreInfo> storeInfos = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<StoreInfo>>() {
                    }.getType());
                    for (final StoreInfo storeInfo : storeInfos) {
                        View view = LayoutInflater.from(SellingPoint.this).inflate(R.layout.item_renovate_store, null);
                        ViewHelper helper = new ViewHelper(view);
                        helper.selectView(R.id.tv_name_diqu).setText(storeInfo.getName());
                        helper.selectView(R.id.tv_address).setText(storeInfo.getAddress());
                        // Tapping the address block opens the store map with this store's name, id
                        // and coordinates; storeInfo is final, so each listener keeps its own
                        // store.
                        helper.selectView(R.id.lout_address).target.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View target) {
                                openStoreMap(storeInfo.getName(), storeInfo.getDiQuName(), storeInfo.getID(), storeInfo.getY(), storeInfo.getX());
                            }
                        });
                        // Each store's advisers go into that store's own flout_guwen_list, not
                        // into contentFrame.
                        LinearLayout flout_guwen_list = (LinearLayout) helper.selectView(R.id.flout_guwen_list).target;
                        for (final UserGuWen userGuWen : storeInfo.getZhuangXiuGuWen()) {
                            View guwenView = LayoutInflater.from(SellingPoint.this).inflate(R.layout.item_guwen, null);
                            ViewHelper viewHelper = new ViewHelper(guwenView);
                            viewHelper.selectView(R.id.tv_zhiwu).setText(userGuWen.getZhiWu());
                            viewHelper.selectView(R.id.tv_name).setText(userGuWen.getName());
                            viewHelper.selectView(R.id.tv_remark).setText(userGuWen.getRemark());
                            final String dianHua = userGuWen.getDianHua();
                            viewHelper.selectView(R.id.tv_phone).setText(dianHua);
                            // tv_phone uses the shared listener and iv_phone gets one per row;
                            // both dial the same number.
                            viewHelper.selectView(R.id.tv_phone).target.setOnClickListener(phoneClickListener);
                            viewHelper.selectView(R.id.iv_phone).target.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View target) {
                                    NetworkUtils.callNumber(SellingPoint.this, dianHua);
                                }
                            });

                            flout_guwen_list.addView(guwenView);
                        }
                        contentFrame.addView(view);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failure is only logged; the page stays empty and errorCode is not used.
            @Override
            public void onFail(int errorCode, String errorMessage) {
                LogUtil.infoMessage(errorMessage);
            }

        });
    }

    /**
     * Builds the same store list as loadStoresByQuery, but with a request made by the caller;
     * onCreate passes the home-service guide request for the 家政门店信息 title.
     */
    private void loadStoresWith(PostRequest request) {
        // A null request leaves the page empty and shows no message.
        if (request == null) return;
        request.execute("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    Gson gson = new Gson();
                    List<StoreInfo> storeInfos = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<StoreInfo>>() {
                    }.getType());
                    for (final StoreInfo storeInfo : storeInfos) {
                        View view = LayoutInflater.from(SellingPoint.this).inflate(R.layout.item_renovate_store, null);
                        ViewHelper helper = new ViewHelper(view);
                        helper.selectView(R.id.tv_name_diqu).setText(storeInfo.getName());
                        helper.selectView(R.id.tv_address).setText(storeInfo.getAddress());
                        helper.selectView(R.id.lout_address).target.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View target) {
                                openStoreMap(storeInfo.getName(), storeInfo.getDiQuName(), storeInfo.getID(), storeInfo.getY(), storeInfo.getX());
                            }
                        });
                        LinearLayout flout_guwen_list = (LinearLayout) helper.selectView(R.id.flout_guwen_list).target;
                        for (final UserGuWen userGuWen : storeInfo.getZhuangXiuGuWen()) {
                            View guwenView = LayoutInflater.from(SellingPoint.this).inflate(R.layout.item_guwen, null);
                            ViewHelper viewHelper = new ViewHelper(guwenView);
                            viewHelper.selectView(R.id.tv_zhiwu).setText(userGuWen.getZhiWu());
                            viewHelper.selectView(R.id.tv_name).setText(userGuWen.getName());
                            viewHelper.selectView(R.id.tv_remark).setText(userGuWen.getRemark());
                            final String dianHua = userGuWen.getDianHua();
                            viewHelper.selectView(R.id.tv_phone).setText(dianHua);
                            viewHelper.selectView(R.id.tv_phone).target.setOnClickListener(phoneClickListener);
                            viewHelper.selectView(R.id.iv_phone).target.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View target) {
                                    NetworkUtils.callNumber(SellingPoint.this, dianHua);
                                }
                            });

                            flout_guwen_list.addView(guwenView);
                        }

                        contentFrame.addView(view);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                LogUtil.infoMessage(errorMessage);
            }

        });
    }

    /**
     * Opens the store map page. For id "12" the url extra is the server root followed by
     * "ZhuangXiuGongShiMenDianMap?ID=12". lat takes y and lng takes x.
     */
    void openStoreMap(String title, String districtName, String id, double y, double x) {
        Intent intent = new Intent(this, MapWebview.class);
        intent.putExtra("title", title);
        intent.putExtra("url", ApiConfig.baseUrl + "ZhuangXiuGongShiMenDianMap" + "?ID=" + id);
        intent.putExtra("lat", y);
        intent.putExtra("lng", x);
        startActivity(intent);
    }

    /**
     * Handles 查看佣金: reads the "items" extra and adds one item_kehu row per ticket.
     */
    private void showTourTickets() {
        List<TourTicketBean> items = (List<TourTicketBean>) getIntent().getSerializableExtra("items");
        for (TourTicketBean ticket : items) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_kehu, null);
            ViewHelper viewHelper = new ViewHelper(view);
            // Joins title and price with a space; for example, title A and price 120万 give "A
            // 120万".
            viewHelper.selectView(R.id.name).setText(String.format("%s %s", ticket.getTitle(), ticket.getPriceShow()));
            // The phone field is reused to show the commission, enlarged to 17 scaled pixels (the
            // TextView default unit) and prefixed with 佣金：.
            TextView tv = viewHelper.selectView(R.id.phone).getTextView();
            tv.setTextSize(17);
            tv.setText("佣金：" + ticket.getYongJin());
            // Hides the selection marker of the item_kehu layout; these rows get no click
            // listeners.
            viewHelper.selectView(R.id.is_selected).hide();
            contentFrame.addView(view);
        }
    }
}
