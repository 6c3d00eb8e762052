/*
 * Shows a paged list of building projects with an optional header that holds a banner pager and an
 * area filter. loadData runs first: it fixes the thumbnail size, builds the header and starts the
 * banner load, which reads the per-district cache or else fetches and caches the list. The base
 * list class fetches pages through dataLoader, with the response narrowed by parseResponse, and
 * renders rows with createItemView. Picking an area in the header writes a DiQuID parameter into
 * the shared dataLoader and reloads from the first page. updateViewState then trims the loading
 * footer, stops the refresh spinner and toggles the empty view.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.base.ImagePagerFragment;
import com.zalvotia.base.BaseBean;
import com.zalvotia.base.BaseListFragment;
import com.zalvotia.conf.AppConfig;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.ScreenUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.activity.builder.BuilderDetail;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.CacheKeys;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.BuilderItem;
import com.aldatra.newhome.controller.item.bean.DiQuBean;
import com.aldatra.newhome.fragment.dialog.SearchArea;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 楼盘列表 包含头部区域
 */

public class BuilderFragment2 extends BaseListFragment<BuilderItem> {

    /**
     * These are set per instance by newInstance.
     */
    private boolean loadImages = true;
    /**
     * Read by loadData; when false no header view is inflated, so areaView stays unassigned.
     */
    private boolean showHeader = true;
    /**
     * Assigned only while the header is built, so showAreaName depends on showHeader having been
     * true.
     */
    public TextView areaView;

    @Override
    public void onItemClick(int position) {

        // Guards against a click while the item list is still empty.
        if (getItems().size() > 0) {
            BuilderItem item = getItem(position);

            // Passes the row's ID, its JiangLi flag and its settlement cycle to the detail screen
            // under the keys it reads.
            Intent intent = new Intent(getActivity(), BuilderDetail.class);
            intent.putExtra("id", item.ID);
            intent.putExtra("jiangli", item.JiangLi);
            intent.putExtra("zhouqi", item.JieShuanZhouQi);
            startActivity(intent);
        }
    }

    /**
     * Thumbnail size in px, set in loadData and used to resize each row image, so loadData must
     * run before rows render.
     */
    private int imageWidth;
    private int imageHeight;

    private int screenWidth;

    /**
     * Last name passed to showAreaName.
     */
    private String areaName;

    /**
     * Thumbnail size is fixed in dp (100 x 77) and converted to px. The header is added only when
     * showHeader was true for this instance.
     */
    @Override
    public void loadData() {
        // 100 x 77 dp in px; on a 3x density screen this gives 300 x 231.
        imageWidth = DensityUtil.dp2px(getActivity(), 100.0F);
        imageHeight = DensityUtil.dp2px(getActivity(), 77.0F);
        if(showHeader){
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.builder_header, null);

            final FrameLayout topImages = (FrameLayout) headerView.findViewById(R.id.top_images);
            screenWidth = ScreenUtils.getScreenWidth(getActivity());
            // Banner area is full width and a third as tall, so a 1080 px screen gives a 1080 x
            // 360 container.
            topImages.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 3));

            areaView = (TextView) headerView.findViewById(R.id.areaName);
            areaView.setText("全部区域");


            // Opens the area picker; its callback gets the chosen area as a BaseBean and casts it
            // to DiQuBean.
            headerView.findViewById(R.id.ibtn_sx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchArea searchArea = new SearchArea();
                    searchArea.setListener(new Callback() {
                        @Override
                        public void onComplete(BaseBean data) {
                            DiQuBean bean = (DiQuBean) data;
                            // Integer.valueOf throws NumberFormatException if the area ID is not
                            // numeric; the filter runs before the label is updated.
                            filterByArea(Integer.valueOf(bean.getDiQuID()));
                            showAreaName(bean.getName(), Integer.valueOf(bean.getDiQuID()));
                        }
                    });

                    searchArea.show(getChildFragmentManager(), "search_area");


                }
            });

            // The header becomes list position 0, ahead of the data rows.
            getListView().addHeaderView(headerView);
        }
        if (loadImages) {
            loadBanners();
        }

    }

    private void loadBanners() {
        // Banner cache is keyed by the session's current district, so each district keeps its own
        // list.
        final String districtId = UserSession.getInstance(getActivity()).getDistrict().getID();
        JSONArray jsonArray = CacheKeys.loadImageList(getActivity(), districtId);
        // A missing or empty cache falls through to a network request; otherwise the cached URLs
        // are used with no request.
        if (jsonArray == null || jsonArray.length() == 0) {
            RequestFactory.getInstance().getBannerImages(getActivity()).request(new HttpRequest.Callback() {
                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        Gson gson = new Gson();
                        List<String> images = gson.fromJson(jsonObject.getString("data"),
                                new TypeToken<List<String>>() {
                                }.getType());
                        // Stores the raw "data" array so the next load for this district takes the
                        // cached branch.
                        CacheKeys.saveImageList(getActivity(), districtId, jsonObject.getJSONArray("data"));
                        showBanners(images);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int code, String err) {
                    // Only a toast; the header keeps whatever the banner container already shows.
                    showToast("获取图片列表失败");
                }
            });
        } else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Entries that cannot be read as strings are skipped, so the list may be
                    // shorter than the array.
                    String imageUrl = jsonArray.getString(i);
                    list.add(imageUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            showBanners(list);
        }
    }

    private void showBanners(List<String> images) {
        List<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            // Cached and fetched entries are relative paths; BANNER_HOST is prefixed, so "a.jpg"
            // becomes BANNER_HOST + "a.jpg".
            imagePaths.add(ApiConfig.BANNER_HOST + images.get(i));
        }
        ImagePagerFragment fragment = ImagePagerFragment.newInstance(imagePaths);

        fragment.setOnItemClickListener(new ImagePagerFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The pager may still deliver a click after the fragment is detached; the cast
                // also requires the host to be MainActivity.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).openDynamicPage();
                }
            }
        });
        // Hands the pager the inherited pull-to-refresh layout as its touch target.
        fragment.setTouchTarget(refreshLayout);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.top_images, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public View createItemView(LayoutInflater inflater,
                               ViewGroup container,
                               int position) {
        // Each row is inflated fresh, so values set for one row never carry over to another.
        View view = inflater.inflate(R.layout.item_builder, container, false);
        BuilderItem item = getItem(position);
        ViewHelper holder = new ViewHelper(view);
        holder.selectView(R.id.builder_name).setText(item.Name);
        holder.selectView(R.id.price).setText(item.Price);
        holder.selectView(R.id.hzNumber).setText(item.HeZhuoJingJiRenNumber + "");
        holder.selectView(R.id.khNumber).setText(item.YiXiangKeHuNumber + "");

        // This field shows the area name that the session looks up from the item's QuYuID, not a
        // count.
        holder.selectView(R.id.cjNumber).setText(UserSession.getInstance(getActivity()).getAreaName(item.QuYuID));
        holder.selectView(R.id.jiangli).setText(item.JiangLi ? "有" : "无");

        // An empty commission shows a fixed per-unit zero text; any other value is capped to one
        // line, at most a third of the screen width (360 px on a 1080 px screen), and ellipsized
        // at the end.
        if ("".equals(item.YongJin)) {
            holder.selectView(R.id.yongjin).setText("0/套");
        } else {
            TextView yongjin = findCachedView(view, R.id.yongjin);
            yongjin.setMaxWidth(AppContext.getInstance().getScreenWidth() / 3);
            yongjin.setSingleLine(true);
            yongjin.setEllipsize(TextUtils.TruncateAt.END);
            yongjin.setText(item.YongJin);
        }

        holder.selectView(R.id.daikan).setText(item.DaiKanYongJin);
        ImageView imageView = findCachedView(view, R.id.image_builder);
        // Loads into the thumbnail size from loadData, center-cropped, with an error drawable on
        // failure.
        com.squareup.picasso.Picasso.with(getActivity()).load(item.getImage()).error(R.drawable.default_error).resize(imageWidth, imageHeight).centerCrop().into(imageView);

        holder.selectView(R.id.zhouqi).setText("结算周期:" + item.JieShuanZhouQi);


        String[] house = item.TuiJianHuXing;

        String huxings = "";
        // Joins the recommended layouts with a trailing space after each, so ["A", "B"] gives "A B
        // ".
        for (int i = 0; i < house.length; i++) {
            huxings += house[i] + " ";
        }
        holder.selectView(R.id.house_type).setText(huxings);

        return view;
    }


    /**
     * Configures the instance through fields, not a Bundle; pages start at 1 and the page number
     * is sent under the key "Page".
     */
    public static BuilderFragment2 newInstance(PostRequest dataLoader, boolean loadImages, boolean showHeader) {
        BuilderFragment2 fragment = new BuilderFragment2();
        fragment.loadImages = loadImages;
        fragment.showHeader = showHeader;
        fragment.dataLoader = dataLoader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass = BuilderItem.class;
        return fragment;
    }

    @Override
    public String parseResponse(String content) {

        try {
            // Narrows the response to its "data" field; on JSONException the whole response is
            // returned unchanged.
            content = new JSONObject(content).getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return content;

    }

    @Override
    protected void updateViewState() {
        // Compares the total adapter count, not the last page: with a page size of 10, a first
        // page of 7 removes the footer, but 25 rows after three pages keep it.
        if (adapter.getCount() < AppConfig.getInstance().getPageSize()) {

            // 隐藏“正在加载”的进度条
            if (isVisible() && getListView() != null && footerProgress != null) {
                getListView().removeFooterView(footerProgress);
            }
        }

        // 停止刷新
        refreshLayout.setRefreshing(false);

        // 没有数据加载数据为空
        if (getAdapter().getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // 更新
        getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases views bound through ButterKnife after the base teardown.
        ButterKnife.unbind(this);

    }

    public void filterByArea(int id) {
        // DiQuID stays in the shared dataLoader, so every later page load and refresh keeps this
        // filter.
        dataLoader.putParam("DiQuID", id);
        loadPage(firstPage);
    }

    public void showAreaName(String name, int id) {
        this.areaName = name;
        // ID 0 shows a fixed label instead of the passed name, though areaName still stores the
        // name.
        if (id == 0) {
            areaView.setText("全部楼盘");
        } else {
            areaView.setText(this.areaName);

        }
    }
}
