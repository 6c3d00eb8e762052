/*
 * Shows a service category screen chosen by the "name" extra. One category loads the home-service
 * model and the other loads the finance model, each through a POST request. On success, the
 * response's data part is parsed with Gson into a bean. The top banner is sized and filled first,
 * then each main type becomes a section in loutItem with a grid of sub-types. Tapping a sub-type
 * opens Housekeeping2Detail with the item, the section name, the category's contact and a type
 * code. category is shared by onCreate and openServiceDetail.
 */
package com.aldatra.newhome.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalvotia.base.BaseBean;
import com.zalvotia.base.ImagePagerFragment;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.ScreenUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.adapter.JiaZhengTypeAdapter;
import com.aldatra.newhome.controller.item.bean.HousesBean;
import com.aldatra.newhome.controller.item.bean.ImageListBean;
import com.aldatra.newhome.controller.item.bean.JiaZhengMainTypeListBean;
import com.aldatra.newhome.controller.item.bean.JiaZhengTypeListBean;
import com.aldatra.newhome.controller.item.bean.JinRongBean;
import com.aldatra.newhome.view.TextGridView;

import java.util.ArrayList;
import java.util.List;

public class Housekeeping extends MyActivity {

    @Bind(R.id.top_images)
    FrameLayout topImages;
    @Bind(R.id.lout_item)
    LinearLayout loutItem;
    /**
     * Read from "name" and also used as the title. Switching on a null String throws
     * NullPointerException, so the extra must be present.
     */
    String category;
    /**
     * Each bean is filled in onSuccess before any item views exist, so a later tap in
     * openServiceDetail always finds the bean for the current category.
     */
    HousesBean housesInfo;
    JinRongBean jinRongInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housekeeping_detail2);
        ButterKnife.bind(this);

        category = getIntent().getStringExtra("name");
        setTitleText(category);

        switch (category) {
            case "家政":
                loadJiaZheng();
                break;
            case "金融":
                loadJinRong();
                break;
            // Any other category loads nothing and the screen stays empty.
            default:
                break;
        }
    }

    private void loadJinRong() {
        PostRequest r = RequestFactory.getInstance().getFinanceModel(this);
        r.execute("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                // Only the part returned by JsonUtils.getData is mapped onto the bean.
                jinRongInfo = new Gson().fromJson(JsonUtils.getData(result), JinRongBean.class);
                showTopImages(jinRongInfo.getImageList());
                addJinRongItems(jinRongInfo.getJinRongMainTypeList());
            }

            @Override
            public void onFail(int statusCode, String message) {
                // On failure the message is only toasted, and no banner or sections are added.
                showToast(message);
            }
        });
    }


    void loadJiaZheng() {
        PostRequest r = RequestFactory.getInstance().getHomeServiceModel(this);
        r.execute("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                housesInfo = new Gson().fromJson(JsonUtils.getData(result), HousesBean.class);
                showTopImages(housesInfo.getImageList());
                addJiaZhengItems(housesInfo.getJiaZhengMainTypeList());
            }

            @Override
            public void onFail(int statusCode, String message) {
                showToast(message);
            }
        });

    }


    void addJiaZhengItems(List<JiaZhengMainTypeListBean> data) {

        // The section label is "i + 1" then "F  ", and Java evaluates it left to right, so the
        // addition happens first. For example, i = 2 gives "3F  " ahead of the orange name.
        for (int i = 0; i < data.size(); i++) {
            // Declared final so the click listener below can capture it for its section name.
            final JiaZhengMainTypeListBean mainType = data.get(i);
            // Inflating with a null parent ignores the root's layout_ attributes, so addView gives
            // the row default LinearLayout params.
            View v = LayoutInflater.from(this).inflate(R.layout.item_housekeeping, null);
            ViewHelper vh = new ViewHelper(v);
            vh.selectView(R.id.tv_title_children).getTextView().setText(SpanUtils.buildOrangeHtml(i + 1 + "F  ", mainType.getName()));
            TextGridView grid = (TextGridView) vh.selectView(R.id.grid_customer).target;
            JiaZhengTypeAdapter adapter = new JiaZhengTypeAdapter(mainType.getJiaZhengTypeList());
            adapter.setOnItemClickListener(new Callback() {
                @Override
                public void onComplete(BaseBean item) {
                    // The adapter reports a BaseBean, which is cast to the sub-type bean before
                    // being passed on.
                    openServiceDetail((JiaZhengTypeListBean) item, mainType.getName());
                }
            });
            grid.setAdapter(adapter);
            loutItem.addView(v);
        }

    }


    /**
     * Same as addJiaZhengItems, but each main type supplies its finance sub-types through
     * getJinRongTypeList. The same bean class and adapter are used for both.
     */
    void addJinRongItems(List<JiaZhengMainTypeListBean> data) {
        for (int i = 0; i < data.size(); i++) {
            final JiaZhengMainTypeListBean mainType = data.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.item_housekeeping, null);
            ViewHelper vh = new ViewHelper(v);
            vh.selectView(R.id.tv_title_children).getTextView().setText(SpanUtils.buildOrangeHtml(i + 1 + "F  ", mainType.getName()));
            TextGridView grid = (TextGridView) vh.selectView(R.id.grid_customer).target;
            JiaZhengTypeAdapter adapter = new JiaZhengTypeAdapter(mainType.getJinRongTypeList());
            adapter.setOnItemClickListener(new Callback() {
                @Override
                public void onComplete(BaseBean item) {
                    openServiceDetail((JiaZhengTypeListBean) item, mainType.getName());
                }
            });
            grid.setAdapter(adapter);
            loutItem.addView(v);
        }

    }

    public void showTopImages(List<ImageListBean> list) {
        int width = ScreenUtils.getScreenWidth(this);
        // The height is a third of the screen width with integer division. For example, 1080 px
        // wide gives a 360 px banner.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, width / 3);
        topImages.setLayoutParams(param);
        bindImageBanner(list);
    }

    private void bindImageBanner(List<ImageListBean> imageRes) {
        List<String> data = new ArrayList<>();
        for (int x = 0; x < imageRes.size(); x++) {
            // Each URL is the image base URL plus the relative path. List order is kept, so a
            // click position matches the index in imageRes.
            data.add(ApiConfig.imageBaseUrl + imageRes.get(x).getImageUrl());
        }
        //添加图片滚动
        ImagePagerFragment bannerFragment = ImagePagerFragment.newInstance(data);
        bannerFragment.setOnItemClickListener(new ImagePagerFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banner clicks are only logged.
                LogUtil.infoMessage(position + "...");
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.top_images, bannerFragment)
                .commitAllowingStateLoss();
    }

    void openServiceDetail(JiaZhengTypeListBean item, String parentTitle) {
        Intent intent = new Intent(this, Housekeeping2Detail.class);
        intent.putExtra("item", item);
        // Only the two categories can reach this point, since items exist only after one of the
        // two loads has succeeded.
        switch (category) {
            case "家政":
                intent.putExtra("contacts", housesInfo.getJiaZhengGuWen());
                // Type 18 marks home service and 20 marks finance. The detail screen uses it for
                // the reporting permission check and as its request code.
                intent.putExtra("type", 18);
                break;
            case "金融":
                intent.putExtra("contacts", jinRongInfo.getJinRongGuWen());
                intent.putExtra("type", 20);
                break;
        }
        intent.putExtra("item_parent", parentTitle);
        this.startActivity(intent);
    }


}
