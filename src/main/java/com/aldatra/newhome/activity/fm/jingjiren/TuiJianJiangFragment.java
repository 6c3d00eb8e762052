/*
 * Shows an agent's referral rewards page by page, with paid and pending totals. onActivityCreated,
 * refresh and loadNextPage all end in requestData, which sends the request built for the current
 * pageIndex. A successful reply goes through parseResponse, which updates the totals and appends
 * the page to dataGroups; showRewards then rebuilds the whole list from dataGroups. pageIndex and
 * dataGroups move together: there is one LocalData per loaded page, and a page number that was
 * raised but not stored is stepped back.
 */
package com.aldatra.newhome.activity.fm.jingjiren;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.base.BaseBean;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.ActionListener;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.JingJiRenJiang;
import com.aldatra.newhome.controller.item.LocalData;
import com.aldatra.newhome.util.IDHelper;
import com.aldatra.newhome.view.DefineScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TuiJianJiangFragment extends LocationFragment {

    @Bind(R.id.tv_infoview)
    TextView tvInfoview;
    @Bind(R.id.baobeiBuilder)
    LinearLayout baobeiBuilder;
    @Bind(R.id.myscroll)
    DefineScrollView myscroll;
    @Bind(R.id.tv_payed)
    TextView tvPayed;
    @Bind(R.id.tv_shenhe)
    TextView tvShenhe;
    /**
     * 1-based number of the page to request; buildRequest reads it when the request is built.
     */
    int pageIndex = 1;

    /**
     * One LocalData per page received, in page order, so its size equals the number of the last
     * stored page.
     */
    List<LocalData> dataGroups = new ArrayList<>();
    /**
     * Set after a non-empty page and cleared by an empty one; it decides whether showRewards
     * appends the load-more row.
     */
    boolean hasMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_my_tuijianjiang, container, false);
        ButterKnife.bind(this, view);
        String infoStr = "推荐经纪人每成交一套房产奖励<font color='#FF6347' style=\"FONT-SIZE: 18px\">100</font>元，<br/>每次累计成交到第<font color='#FF6347' style=\"FONT-SIZE: 18px\">5</font>套，奖励<font color='#FF6347' style=\"FONT-SIZE: 18px\">500</font>元！";
        tvInfoview.setText(SpanUtils.formatHtml(infoStr,"#FF6347"));
        // onPullDown (pull down) reloads from page 1. onReachBottom (end reached) asks for the next page.
        myscroll.setOnDataCallbackListener(new ActionListener() {
            @Override
            public void onReachBottom() {
                loadNextPage();
            }

            @Override
            public void onPullDown() {
                refresh();
            }
        });
        // Labels without amounts until the first parsed reply fills them in.
        tvPayed.setText("已支付奖金：");
        tvShenhe.setText("审核中奖金：");
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load uses pageIndex 1 with an empty dataGroups, so its reply is stored as page
        // 1.
        requestData();
    }

    public PostRequest buildRequest() {
        // A new request is built on each call, so the page parameter carries the pageIndex current
        // at send time.
        PostRequest req = RequestFactory.getInstance().getRecommendAgentRunningList(getActivity());
        req.putParam("page", pageIndex);
        return req;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void refresh() {
        pageIndex = 1;
        // Emptying dataGroups makes 1 > 0 hold in parseResponse, so the reply is stored again as
        // page 1 and older pages drop out of the list.
        dataGroups = new ArrayList<>();
        requestData();
    }

    public void loadNextPage() {
        // The page number is raised before the request. If the page comes back empty or fails,
        // it is stepped back, so the next load asks for the same page again.
        pageIndex++;
        requestData();
    }

    /** Steps back a raised page number whose page was not stored. */
    private void stepBackUnloadedPage() {
        // Example: pages 1 and 2 are stored, loadNextPage raises pageIndex to 3 and the call
        // fails; since 3 > 2 it steps back to 2. This method never steps below 1.
        if (pageIndex > 1 && pageIndex > dataGroups.size()) {
            pageIndex--;
        }
    }

    private void requestData() {
        buildRequest().execute("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                // A reply that comes after onDestroyView has unbound the views is dropped.
                if (tvPayed == null) {
                    return;
                }
                // An empty body leaves the list unchanged and steps the page number back.
                if (!StringUtils.isEmpty(result)) {
                    parseResponse(result);
                    showRewards();
                } else {
                    stepBackUnloadedPage();
                }
            }

            @Override
            public void onFail(int status, String msg) {
                // Stepping back runs even when the views are gone, because it touches only the
                // paging fields.
                stepBackUnloadedPage();
                if (tvPayed != null) {
                    showToast("获取失败" + msg);
                }
            }
        });
    }

    private void showRewards() {
        // Every reply redraws the whole list from dataGroups rather than appending only the new
        // page.
        baobeiBuilder.removeAllViews();
        if (dataGroups != null && dataGroups.size() > 0)
            for (int j = 0; j < dataGroups.size(); j++) {
                final List<? extends BaseBean> listObj = dataGroups.get(j).getListObj();
                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item2_jingjijiang, null);
                ViewHelper headerHelper = new ViewHelper(headerView);
                // The header lights one step per entry in this page's group: with 3 entries it
                // selects imageView1 to imageView3 and the lines iv_xian1 and iv_xian2 between
                // them.
                for (int i = 1; i <= listObj.size(); i++) {
                    Context context = getActivity().getApplication().getApplicationContext();
                    // Only a full group of 5 colours its fifth step red; view ids are built from
                    // text, so i = 3 looks up textView63 and textView73.
                    if (listObj.size() == 5 && i == 5) {
                        headerHelper.selectView(IDHelper.getViewID(context, "textView6" + i))
                                .setTextColor(getResources().getColor(R.color.red));
                        headerHelper.selectView(IDHelper.getViewID(context, "textView7" + i))
                                .setTextColor(getResources().getColor(R.color.red));
                    } else {
                        headerHelper.selectView(IDHelper.getViewID(context, "textView6" + i))
                                .setTextColor(getResources().getColor(R.color.default_green));
                        headerHelper.selectView(IDHelper.getViewID(context, "textView7" + i))
                                .setTextColor(getResources().getColor(R.color.default_green));
                    }
                    headerHelper.selectView(IDHelper.getViewID(context, "imageView" + i)).setSelected(true);
                    if (i > 1) {
                        headerHelper.selectView(IDHelper.getViewID(context, "iv_xian" + (i - 1))).setSelected(true);
                    }
                }
                baobeiBuilder.addView(headerView);

                for (int i = 1; i <= listObj.size(); i++) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tuijianjiang, null);
                    final JingJiRenJiang item = (JingJiRenJiang) listObj.get(i - 1);
                    ViewHelper rowHelper = new ViewHelper(view);

                    TextView tv_name = findView(view, R.id.tv_name);
                    TextView tv_phone = findView(view, R.id.tv_phone);
                    tv_name.setText(item.getJingJiRenName());
                    tv_phone.setText(item.getJingJiRenDianHua());
                    tv_name.setTextColor(getResources().getColor(R.color.transparent_40));
                    tv_phone.setTextColor(getResources().getColor(R.color.transparent_40));
                    int jiangzhang = 0;
                    // Badges count down: with 3 entries the first row gets jiangzhang3 and the
                    // last gets jiangzhang1; counts above 5 leave the id at 0.
                    switch (listObj.size() - (i - 1)) {
                        case 1:
                            jiangzhang = R.drawable.jiangzhang1;
                            break;
                        case 2:
                            jiangzhang = R.drawable.jiangzhang2;
                            break;
                        case 3:
                            jiangzhang = R.drawable.jiangzhang3;
                            break;
                        case 4:
                            jiangzhang = R.drawable.jiangzhang4;
                            break;
                        case 5:
                            jiangzhang = R.drawable.jiangzhang5;
                            break;
                    }
                    rowHelper.selectView(R.id.iv_index).setImageResource(jiangzhang);
                    rowHelper.selectView(R.id.tv_loupan).setText("成交楼盘：" + item.getLouPanName());
                    // Only the text before the first space of the purchase time is shown.
                    rowHelper.selectView(R.id.tv_time).setText(item.getGouMaiTime().split(" ")[0]);
                    // Only the 已发放 state is drawn orange; other states keep the layout's colour.
                    if (item.getYongJinState().equals("已发放")) {
                        rowHelper.selectView(R.id.tv_state).setTextColor(getResources().getColor(R.color.colorOrange));
                    }
                    rowHelper.selectView(R.id.tv_state).setText(item.getYongJinState());
                    rowHelper.selectView(R.id.baobei_info).setText("获得奖励：" + item.getYongJin() + "元");
                    findView(view, R.id.callPhone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // so it needs the app to hold the call permission.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getJingJiRenDianHua()));
                            startActivity(intent);
                        }
                    });

                    baobeiBuilder.addView(view);
                }
            }
        // hasMore stays true after any non-empty page, so this row keeps appearing until a request
        // returns an empty page.
        if (hasMore) {
            View loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_tab, null);
            ViewHelper loadMoreHelper = new ViewHelper(loadMoreView);
            final TextView loadMoreText = (TextView) loadMoreHelper.selectView(R.id.item_mine_tab_title).target;
            loadMoreText.setText("加载更多...");
            loadMoreText.setTextColor(getResources().getColor(R.color.is_baobei));
            loadMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            loadMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadNextPage();
                }
            });
            baobeiBuilder.addView(loadMoreView);
        }
    }

    private void parseResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // A missing "data", "YeJie" or "WeiJie" key throws JSONException, which skips the rest
            // of this method; the page number is then stepped back.
            List<JingJiRenJiang> sub = new Gson().fromJson(obj.getString("data"), new TypeToken<List<JingJiRenJiang>>() {
            }.getType());
            if (obj != null) {
                // Totals come from the top-level YeJie and WeiJie numbers and are updated on every
                // parsed reply, even one whose page is not stored.
                tvPayed.setText("已支付奖金：" + obj.getDouble("YeJie") + "元");
                tvShenhe.setText("审核中奖金：" + obj.getDouble("WeiJie") + "元");
            }
            // A reply for a page already stored (pageIndex not above dataGroups.size()) only
            // updates the totals, so a repeated request cannot add the same page twice.
            if (pageIndex > dataGroups.size()) {
                if (sub.size() != 0) {
                    dataGroups.add(new LocalData(pageIndex, sub));
                    hasMore = true;
                } else {
                    // An empty page undoes the raise made by loadNextPage and hides the load-more
                    // row.
                    pageIndex--;
                    hasMore = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            stepBackUnloadedPage();
        }
    }
}
