/*
 * Shows a paged list of tour-property builders. onCreate fixes the thumbnail size and requests
 * page 1, and after that the scroll view's pull-down and reach-bottom callbacks drive refresh and
 * loadNextPage. Each request posts the current page number. Its success handler updates page,
 * hasMore and cachedPages, then showBuilders appends one clickable row per item to loutBuilder.
 * Tapping a row opens BuilderDetail. page and cachedPages are shared by all these calls, so
 * refresh resets both and clears the rows before fetching again.
 */
package com.aldatra.newhome.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder.BuilderDetail;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.ActionListener;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.BuilderItem;
import com.aldatra.newhome.controller.item.LocalData;
import com.aldatra.newhome.view.DefineScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TourBuilder extends MyActivity {

    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.lout_builder)
    LinearLayout loutBuilder;
    @Bind(R.id.myscroll)
    DefineScrollView myscroll;
    /**
     * Thumbnail size in pixels, set in onCreate from 100 dp by 77 dp and used to resize every row
     * image.
     */
    int itemWidth,itemHeight;
    Handler handler = AppContext.getInstance().getHandler(this);

    /**
     * Page number sent with the next request. It starts at 1 and is moved back when a new page
     * comes back empty or fails.
     */
    int page = 1;
    boolean hasMore = false;
    /**
     * Holds one entry per non-empty page received beyond those already held. Its size is compared
     * with page to tell a new page from a re-fetched one.
     */
    List<LocalData> cachedPages=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_builder);
        ButterKnife.bind(this);
        setTitleText("旅游房产");
        itemWidth = DensityUtil.dpToPx(this, 100);
        itemHeight = DensityUtil.dpToPx(this,77);
        // Page 1 is requested here, before the scroll listeners are set, so the first rows load
        // without any user gesture.
        loadBuilders();

        // onPullDown restarts from page 1. onReachBottom fetches further only while the last new page had
        // items; otherwise it only shows a toast.
        myscroll.setOnDataCallbackListener(new ActionListener() {
            @Override
            public void onPullDown() {
                refresh();
            }

            @Override
            public void onReachBottom() {
                if(hasMore){
                    loadNextPage();
                }else{
                    showToast("暂无数据！");
                }
            }
        });
    }

    /**
     * Starts over from page 1. Rows are removed first so showBuilders does not append fresh rows
     * below stale ones, and the emptied cache makes page 1 count as new again.
     */
    public void refresh(){
        page = 1;
        cachedPages=new ArrayList<>();
        loutBuilder.removeAllViews();
        loadBuilders();
    }

    /**
     * Advances page before the request; the success or fail handler in loadBuilders moves it back
     * if that page turns out empty or fails.
     */
    public void loadNextPage(){
        page++;
        loadBuilders();
    }

    void loadBuilders(){
        // The request is built with fixed arguments; only the Page value changes between calls.
        PostRequest request=RequestFactory.getInstance().getLouPanShowListByDistrict(this,2,0);
        request.put("Page", page);
        // The response is read as a JSON object whose data field holds the builder array.
        request.post(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String d) {
                try {
                    JSONObject obj=new JSONObject(d);
                    String data=obj.getString("data");
                    List<BuilderItem> list=new Gson().fromJson(data, new TypeToken<List<BuilderItem>>() {
                    }.getType());
                    // Only a page beyond the cached ones updates hasMore; re-fetching a cached
                    // page leaves it alone. E.g. two pages cached and page 3 empty: page returns
                    // to 2, hasMore becomes false and the next onReachBottom only toasts.
                    if(page>cachedPages.size()){
                        // an empty page means there is nothing more to load
                        if(list.size()==0){
                            page--;
                            hasMore=false;
                        }else{
                            cachedPages.add(new LocalData(page,list));
                            hasMore=true;
                        }
                    }
                    // Runs for an empty list too, so tvEmpty is shown when no rows are listed.
                    showBuilders(list);
                } catch (JSONException e) {
                    // A malformed response is only logged. No rows are added, and page and hasMore
                    // keep the values they had when the request was sent.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int status, String msg) {
                // Only a new page beyond page 1 is stepped back, so the next attempt asks for the
                // same page. For example, with two pages cached and page 3 failing, page returns
                // to 2. A failed page 1 stays at 1.
                if(page>1 && page>cachedPages.size()){
                    page--;
                }
                showToast(msg);
            }
        });
    }

    /**
     * Appends one inflated row per builder to loutBuilder. tvEmpty is shown only when neither the
     * list passed in nor loutBuilder has rows.
     */
    void showBuilders(List<BuilderItem> list){
        if((list != null && list.size() != 0) || loutBuilder.getChildCount() != 0){
            tvEmpty.setVisibility(View.GONE);
        }else{
            tvEmpty.setVisibility(View.VISIBLE);
        }
        for(final BuilderItem builder : list){
            View view = LayoutInflater.from(this).inflate(R.layout.item_builder, null);
            ViewHelper vh = new ViewHelper(view);
            vh.selectView(R.id.builder_name).setText(builder.Name);
            vh.selectView(R.id.price).setText(builder.Price);
            vh.selectView(R.id.hzNumber).setText(builder.HeZhuoJingJiRenNumber+"");
            vh.selectView(R.id.khNumber).setText(builder.YiXiangKeHuNumber+"");
            // The cjNumber view shows an area name that UserSession looks up from the item's
            // QuYuID.
            vh.selectView(R.id.cjNumber).setText(UserSession.getInstance(this).getAreaName(builder.QuYuID));
            vh.selectView(R.id.jiangli).setText(builder.JiangLi?"有":"无");

            // An empty YongJin is replaced with the fixed "0/套" text; any other value is shown as
            // sent.
            if("".equals(builder.YongJin)){
                vh.selectView(R.id.yongjin).setText("0/套");
            }
            else{
                vh.selectView(R.id.yongjin).setText(builder.YongJin);
            }

            vh.selectView(R.id.daikan).setText(builder.DaiKanYongJin);

            ImageView imageView = findView(view,R.id.image_builder);
            // The image is cropped to itemWidth by itemHeight, and a failed load shows
            // default_error.
            Picasso.with(this).load(builder.getImage()).error(R.drawable.default_error).resize(itemWidth,itemHeight).centerCrop().into(imageView);

            vh.selectView(R.id.zhouqi).setText("结算周期:"+builder.JieShuanZhouQi);
            // Joins the TuiJianHuXing entries with a space after each one, so {"A","B"} becomes "A
            // B ".
            String[] mHouseType=builder.TuiJianHuXing;
            String houseType="";
            for(int i=0;i<mHouseType.length;i++){
                houseType+=mHouseType[i];
                houseType+=" ";
            }
            vh.selectView(R.id.house_type).setText(houseType);
            // The listener captures this row's builder, so each row opens BuilderDetail with its
            // own ID, JiangLi and JieShuanZhouQi extras.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(TourBuilder.this, BuilderDetail.class);
                    intent .putExtra("id", builder.ID);
                    intent .putExtra("jiangli",builder.JiangLi);
                    intent .putExtra("zhouqi",builder.JieShuanZhouQi);
                    startActivity(intent);
                }
            });
            loutBuilder.addView(view);
        }
    }
}
