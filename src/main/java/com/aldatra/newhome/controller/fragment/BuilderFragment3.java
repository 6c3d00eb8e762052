/*
 * Shows a paged list of listing items under a header that holds an image banner, an area picker
 * and four type filters. loadData builds the header once and wires its listeners. It then loads
 * banner paths from a per-city cache, or from the network when the cache is empty, and stores a
 * fetched result for later. Filter taps and area choices both write keys into the shared
 * dataLoader request and reload from the first page, so the two choices combine in later requests.
 * parseResponse extracts the "data" field for the base list and, as a side effect, toggles a
 * red-dot marker on MainActivity from the KeHuHongDian flag.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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
import com.zalvotia.callback.Callback;
import com.zalvotia.conf.AppConfig;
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
 * Relies on the base list fields dataLoader, firstPage, pageKey and itemClass, which only
 * newInstance assigns, so instances should come from there.
 */
public class BuilderFragment3 extends BaseListFragment<BuilderItem> {

    /**
     * Assigned in loadData, so setAreaName must not be called before loadData has run.
     */
    public TextView areaName;

    @Override
    public void onItemClick(int i) {
        // An empty list makes the tap a no-op; otherwise the item's ID, JiangLi and JieShuanZhouQi
        // go to BuilderDetail as the extras "id", "jiangli" and "zhouqi".
        if (getItems().size() > 0) {
            BuilderItem builderItem = getItem(i);
            Intent intent = new Intent(getActivity(), BuilderDetail.class);
            intent.putExtra("id", builderItem.ID);
            intent.putExtra("jiangli", builderItem.JiangLi);
            intent.putExtra("zhouqi", builderItem.JieShuanZhouQi);
            startActivity(intent);
        }
    }

    /**
     * ZhuType is 0 for all, 1 for sale, 2 for rent and 3 for both. It is removed first, so a click
     * from any other id leaves no filter. The reload uses page 1, the same value newInstance() sets as
     * firstPage.
     */
    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            dataLoader.remove("ZhuType");
            switch (v.getId()) {
                case R.id.tv_all:
                    dataLoader.put("ZhuType", 0);
                    highlightFilter((TextView) findView(v, R.id.tv_all), v,
                            new int[]{ R.id.tv_sale, R.id.tv_rent, R.id.tv_rent_sale});
                    break;
                case R.id.tv_sale:
                    dataLoader.put("ZhuType", 1);
                    highlightFilter((TextView) findView(v, R.id.tv_sale), v,
                            new int[]{ R.id.tv_all, R.id.tv_rent, R.id.tv_rent_sale});
                    break;
                case R.id.tv_rent:
                    dataLoader.put("ZhuType", 2);
                    highlightFilter((TextView) findView(v, R.id.tv_rent), v,
                            new int[]{R.id.tv_all, R.id.tv_sale, R.id.tv_rent_sale});
                    break;
                case R.id.tv_rent_sale:
                    dataLoader.put("ZhuType", 3);
                    highlightFilter((TextView) findView(v, R.id.tv_rent_sale), v,
                            new int[]{R.id.tv_all, R.id.tv_sale, R.id.tv_rent});
                    break;
            }
            loadPage(1);
        }
    };

    /**
     * Resets each listed id to the default font colour, then colours the tapped view orange. Ids
     * that are not found, or are not TextViews, are skipped. For example, tapping tv_rent greys
     * tv_all, tv_sale and tv_rent_sale and turns tv_rent orange.
     */
    void highlightFilter(TextView clickTv, View v, int[] viewIds) {
        for (int i = 0; i < viewIds.length; i++) {
            // Siblings are looked up under the tapped view's parent, so all four buttons must
            // share that parent for the reset to reach them.
            if(findView((View) v.getParent(), viewIds[i]) instanceof TextView) {
                ((TextView) findView((View) v.getParent(), viewIds[i])).setTextColor(getResources().getColor(R.color.font_color_default));
            }
        }
        clickTv.setTextColor(getResources().getColor(R.color.default_orange));
    }

    @Override
    protected void updateViewState() {
        // Removes the loading footer once the adapter holds fewer items than one page size, e.g. 7
        // items against a page size of 20; with 20 or more it stays. The visibility and null
        // checks keep the removal away from a detached or unbuilt list.
        if (adapter.getCount() < AppConfig.getInstance().getPageSize()
                && isVisible() && getListView() != null && footerProgress != null) {

            getListView().removeFooterView(footerProgress);
        }
        // Stops the pull-to-refresh spinner on every state update, whether the load filled the
        // list or not.
        refreshLayout.setRefreshing(false);

        // The empty view appears only when the adapter holds zero items.
        if (getAdapter().getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // The header is inflated with no parent and added to the list below; each loadData call
        // adds another header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.builder_header, null);

        FrameLayout topImages = (FrameLayout) headerView.findViewById(R.id.top_images);

        screenWidth = ScreenUtils.getScreenWidth(getActivity());

        // The banner height is one third of the screen width, e.g. 1080 px wide gives 360 px tall.
        topImages.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 3));

        areaName = (TextView) headerView.findViewById(R.id.areaName);

        areaName.setText("全部区域" );

        findView(headerView, R.id.lout_filter_btn).setVisibility(View.VISIBLE);

        findView(headerView, R.id.tv_all).setOnClickListener(filterClickListener);
        findView(headerView, R.id.tv_sale).setOnClickListener(filterClickListener);
        findView(headerView, R.id.tv_rent).setOnClickListener(filterClickListener);
        findView(headerView, R.id.tv_rent_sale).setOnClickListener(filterClickListener);

        // Opens the SearchArea dialog. Its result is cast to DiQuBean, and the id string is parsed
        // with Integer.valueOf, which throws NumberFormatException for a non-numeric id.
        headerView.findViewById(R.id.ibtn_sx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchArea searchArea = new SearchArea();
                searchArea.setListener(new Callback() {
                    @Override
                    public void onComplete(BaseBean data) {
                        DiQuBean diQuBean = (DiQuBean) data;
                        // The reload with the new DiQuID starts before the header label changes.
                        selectArea(Integer.valueOf(diQuBean.getDiQuID()));
                        setAreaName(diQuBean.getName(), Integer.valueOf(diQuBean.getDiQuID()));
                    }
                });
                searchArea.show(getChildFragmentManager(), "search_area");
            }
        });

        getListView().addHeaderView(headerView);

        // 100×77 dp converted to pixels; createItemView uses these values for every Picasso
        // resize, so they must be set before rows are drawn.
        imageWidth = DensityUtil.dip2px(getActivity(), 100);
        imageHeight = DensityUtil.dip2px(getActivity(), 77);

        // Runs after the header is attached, because showBanner places its pager into
        // R.id.top_images inside that header.
        loadImageUrls();
    }

    private void loadImageUrls() {
        // The cache is keyed by the session district's ID, so each city keeps its own banner list.
        final String cityId = UserSession.getInstance(getActivity()).getDistrict().getID();
        JSONArray jsonArray = CacheKeys.loadImageList(getActivity(), cityId);
        // A null or empty cached array triggers the network request; any non-empty array is shown
        // as is, without a refresh.
        if(jsonArray == null || jsonArray.length() == 0) {
            RequestFactory.getInstance().getBannerImages(getActivity())
                .request(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        List<String> urls = null;
                        try {
                            JSONObject json = new JSONObject(data);
                            // "data" is read twice: Gson turns it into the list to display, and
                            // getJSONArray keeps the raw array for the cache.
                            urls = new Gson().fromJson(json.getString("data"), new TypeToken<List<String>>() {
                            }.getType());
                            // Saved before display, so the next load for the same city takes the
                            // cached branch and sends no request.
                            CacheKeys.saveImageList(getActivity(), cityId, json.getJSONArray("data"));
                            showBanner(urls);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        // On failure only a toast is shown, and the banner area stays empty.
                        showToast("获取图片列表失败");
                    }
                });
        } else {
            List<String> imageUrls = new ArrayList<String> ();
            // A bad entry is logged and skipped, and the remaining entries are still shown.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    imageUrls.add(jsonArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            showBanner(imageUrls);
        }
    }

    /**
     * Builds absolute URLs by prefixing each path with BANNER_URL_PREFIX, e.g. path "a.jpg"
     * becomes BANNER_URL_PREFIX + "a.jpg". An empty list gives a pager with no URLs.
     */
    private void showBanner(List<String> paths) {
        List<String> urls = new ArrayList<String> ();
        for (int i = 0; i < paths.size(); i++) {
            urls.add(ApiConfig.BANNER_URL_PREFIX + paths.get(i));
        }
        ImagePagerFragment ad = ImagePagerFragment.newInstance(urls);
        ad.setOnItemClickListener(new ImagePagerFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Every banner tap opens MainActivity's dynamic page, whatever the index. The null
                // check skips a fragment that is no longer attached.
                if(getActivity() != null) ((MainActivity)getActivity()).openDynamicPage();
            }
        });
        ad.setTouchTarget(refreshLayout);
        // replace swaps out any earlier pager in the same container. commitAllowingStateLoss lets
        // a late network callback commit even after state is saved, at the cost of that
        // transaction possibly not being restored.
        getChildFragmentManager().beginTransaction().replace(R.id.top_images, ad).commitAllowingStateLoss();
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup container, int position) {
        // A new row view is inflated for every position with no recycling, so the tags added to
        // lout_title below never pile up on a reused row.
        View convertView = inflater.inflate(R.layout.item_builder, container, false);
        BuilderItem item = getItem(position);
        ViewHelper vh = new ViewHelper(convertView);

        vh.selectView(R.id.builder_name).setText(item.Name);
        vh.selectView(R.id.price).setText(item.Price);

        vh.selectView(R.id.hzNumber).setText(item.HeZhuoJingJiRenNumber + "");
        vh.selectView(R.id.khNumber).setText(item.YiXiangKeHuNumber + "");
        vh.selectView(R.id.cjNumber).setText(UserSession.getInstance(getActivity()).getAreaName(item.QuYuID));
        findView(convertView, R.id.iv_daikan).setVisibility(View.GONE);
        // An empty YongJin shows "0/套". Any other value is kept to one line, capped at half the
        // screen width and cut with an ending ellipsis.
        if ("".equals(item.YongJin)) {
            vh.selectView(R.id.yongjin).setText("0/套");
        } else {
            TextView name_yongjin = findView(convertView, R.id.yongjin);
            name_yongjin.setMaxWidth(AppContext.getInstance().getScreenWidth() / 2);
            name_yongjin.setSingleLine(true);
            name_yongjin.setEllipsize(TextUtils.TruncateAt.END);
            name_yongjin.setText(item.YongJin);
        }
        TextView tv_zu = new TextView(getContext());
        TextView tv_shou = new TextView(getContext());

        LinearLayout llout_title = findView(convertView, R.id.lout_title);
        // Both tags share one LayoutParams, with a 2 px right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 2, 0);

        // The rent tag gets a green outline, and the jiangli slot shows the rent label and the
        // ZhuPrice.
        if(item.getIsZhu() == 1) {
            tv_zu.setText("租");
            tv_zu.setTextColor(getResources().getColor(R.color.default_green));
            tv_zu.setBackground(getResources().getDrawable(R.drawable.corners_bg));
            // mutate() gives this view its own drawable, so changing its colour and stroke does
            // not alter other views that load corners_bg.
            GradientDrawable myGrad = (GradientDrawable) tv_zu.getBackground().mutate();
            myGrad.setColor(getResources().getColor(R.color.white));
            myGrad.setStroke(1, getResources().getColor(R.color.default_green));
            tv_zu.setLayoutParams(layoutParams);
            tv_zu.setPadding(2, 0, 2, 0);

            llout_title.addView(tv_zu, 0);
            vh.selectView(R.id.tvl_jiangli).setText("租金:");
            vh.selectView(R.id.jiangli).setText(item.getZhuPrice());
        }
        // Runs after the rent branch. When both flags are 1, the sale tag is inserted at index 0
        // ahead of the rent tag, and the jiangli label and value are overwritten with 售价 and
        // Price. The separate price field is hidden only in this case.
        if(item.getIsShou() == 1) {
            tv_shou.setText("售");
            tv_shou.setTextColor(getResources().getColor(R.color.default_blue));
            tv_shou.setBackground(getResources().getDrawable(R.drawable.corners_bg));
            GradientDrawable myGrad = (GradientDrawable) tv_shou.getBackground().mutate();
            myGrad.setColor(getResources().getColor(R.color.white));
            myGrad.setStroke(1, getResources().getColor(R.color.default_blue));
            tv_shou.setPadding(2, 0, 2, 0);
            tv_shou.setLayoutParams(layoutParams);

            llout_title.addView(tv_shou, 0);
            vh.selectView(R.id.price).hide();
            vh.selectView(R.id.tvl_jiangli).setText("售价:");
            vh.selectView(R.id.jiangli).setText(item.Price);
        }

        findView(convertView, R.id.daikan).setVisibility(View.GONE);

        ImageView image = findView(convertView, R.id.image_builder);
        // Resizes to the fixed thumbnail size and centre-crops it. default_error is shown if
        // loading fails.
        com.squareup.picasso.Picasso.with(getActivity())
                .load(item.getImage())
                .error(R.drawable.default_error)
                .resize(imageWidth, imageHeight)
                .centerCrop()
                .into(image);

        vh.selectView(R.id.zhouqi).setText("结算周期:" + item.JieShuanZhouQi);

        // Joins the recommended layouts, each followed by a space, e.g. {"2室","3室"} gives "2室 3室
        // ". An empty array leaves the text empty.
        String[] huxing = item.TuiJianHuXing;
        String show = "";
        for (int i = 0; i < huxing.length; i++) {
            show += huxing[i] + " ";
        }
        vh.selectView(R.id.house_type).setText(show);
        return convertView;
    }

    /**
     * Page numbers start at 1 and are sent under the key "Page". Each item is parsed as
     * BuilderItem.
     */
    public static BuilderFragment3 newInstance(PostRequest loader) {
        BuilderFragment3 fragment = new BuilderFragment3();
        fragment.dataLoader = loader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass =BuilderItem.class;
        return fragment;
    }

    @Override
    public String parseResponse(String body) {
        String data;
        try {
            JSONObject jsonObj = new JSONObject(body);
            // A value of 1 shows MainActivity's marker, and any other value hides it as INVISIBLE,
            // which keeps its layout space. A missing key throws, so the marker is left untouched.
            if(jsonObj.getInt("KeHuHongDian") == 1) {
                if(getActivity()!=null)((MainActivity)getActivity()).imageViewhongdian3.setVisibility(View.VISIBLE);
            } else {
                if(getActivity()!=null)((MainActivity)getActivity()).imageViewhongdian3.setVisibility(View.INVISIBLE);
            }
            data = jsonObj.getString("data");

        } catch (JSONException e) {
            // If the body is not JSON or lacks KeHuHongDian or data, the whole body is passed on
            // unchanged.
            data = body;
            e.printStackTrace();
        }
        return data;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Stores DiQuID in the shared request alongside any ZhuType filter, then reloads from
     * firstPage.
     */
    public void selectArea(int districtId) {
        this.dataLoader.put("DiQuID", districtId);
        this.loadPage(this.firstPage);
    }

    int screenWidth;
    private String areaTitle;
    private int imageWidth;
    private int imageHeight;

    /**
     * The title is stored even for id 0, but id 0 shows a fixed all-listings label instead of it.
     */
    public void setAreaName(String title, int id) {
        this.areaTitle = title;
        if(id == 0) {
            areaName.setText("全部楼盘");
        } else {
            areaName.setText(this.areaTitle);
        }
    }
}
