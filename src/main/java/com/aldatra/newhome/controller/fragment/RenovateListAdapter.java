/*
 * Runs a paged list of service offers, with a header showing the current area and service-type
 * filter; tapping an offer opens a detail screen. loadData adds the header and sizes the row
 * images. applyFilter writes to the header views, so it must run after loadData. It relabels the
 * header from the session's district and service-type lists, puts both IDs on the request and
 * reloads from the first page. The two newInstance factories differ only in the service type sent
 * to the detail screen, 14 by default.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.server.HousekeepingDetail;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.bean.RenovateItemBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RenovateListAdapter extends BaseListFragment<RenovateItemBean> {
    /**
     * Created in loadData; applyFilter writes into both, so it needs loadData to have run first.
     */
    TextView nameView  ;
    TextView typeView ;
    /**
     * Current filter IDs, where 0 stands for all.
     */
    private int areaId = 0 ;
    private int typeId = 0 ;
    private int pageNumber = 1 ;
    // set per instance by the factory methods
    private int serviceType = 0 ;
    private int imageWidth;
    private int imageHeight ;

    @Override
    public void onItemClick(int position) {
        if (getItems().size() > 0) {
            RenovateItemBean item = getItem(position);
            Intent intent = new Intent(getActivity(), HousekeepingDetail.class);
            // A zero service type leaves out the extra, so the detail screen gets no "type" value
            // at all.
            if(serviceType !=0 ) {
                intent.putExtra("type", serviceType);
            }
            // The reward and the commission period are passed along with the ID, so the detail
            // screen can use them directly.
            intent.putExtra("id", item.getID());
            intent.putExtra("jiangli", item.getJiangLi());
            intent.putExtra("zhouqi", item.getYongJinZhangQi());
            startActivity(intent);
        }
    }

    @Override
    public void loadData() {
        // The header is added to the ListView once per loadData call, with both labels starting at
        // "全部".
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.widget_textview_show, null);
        ViewHelper helper = new ViewHelper(header);
        nameView = helper.selectView(R.id.tv_name).getTextView();
        typeView = helper.selectView(R.id.tv_type).getTextView();
        nameView.setText(SpanUtils.appendText(nameView,"全部"));
        typeView.setText(SpanUtils.appendText(typeView,"全部"));
        getListView().addHeaderView(header);
        // Row images are resized to 100 by 77 dp, converted to pixels for the current display.
        imageWidth = DensityUtil.dip2px(getActivity() ,100.0F);
        imageHeight = DensityUtil.dip2px(getActivity() ,77.0F);
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        View convertView = inflater.inflate(R.layout.item_renovate, parent, false);
        RenovateItemBean item = getItem(position);
        ViewHelper helper = new ViewHelper(convertView);
        helper.selectView(R.id.tv_title).setText(item.getName());
        helper.selectView(R.id.tv_quyu).setText(item.getDiQuName());
        // Concatenating an empty string turns the reward into text, so the String overload of
        // setText is used.
        helper.selectView(R.id.tv_jiangli).setText(item.getJiangLi() + "");
        TextView tvZHouqi = (TextView) helper.selectView(R.id.tv_zhouqi).target;
        tvZHouqi.setText(SpanUtils.appendText(tvZHouqi, item.getYongJinZhangQi()));
        helper.selectView(R.id.tv_yongjin).setText(item.getYongJin());
        ImageView  builderImage = findView(convertView, R.id.image_builder);
        com.squareup.picasso.Picasso.with(getActivity()).load(ApiConfig.RENOVATE_IMAGE_URL + item.getImageUrl()).error(R.drawable.default_error).resize(imageWidth,imageHeight).centerCrop().into(builderImage);
        return convertView;
    }

    @Override
    protected void updateViewState() {
        super.updateViewState();
        // Rebuilds the visible rows after the base update so they match the current items.
        getAdapter().notifyDataSetChanged();
    }

    public static RenovateListAdapter newInstance(PostRequest directLoader) {
        RenovateListAdapter f = new RenovateListAdapter();
        // Each instance keeps its own service type for the "type" extra.
        f.serviceType = 14 ;
        f.dataLoader = directLoader;
        f.firstPage = 1 ;
        f.pageKey = "Page" ;
        f.itemClass = RenovateItemBean.class ;
        return f ;
    }

    public static RenovateListAdapter newInstance(PostRequest directLoader, int type) {
        RenovateListAdapter f = new RenovateListAdapter();
        // With type 0, the detail screen opens without a "type" extra.
        f.serviceType = type ;
        f.dataLoader = directLoader;
        f.firstPage = 1 ;
        f.pageKey = "Page" ;
        f.itemClass = RenovateItemBean.class ;
        return f ;
    }

    @Override
    public String parseResponse(String result) {
        try {
            JSONObject json = new JSONObject(result) ;
            // A malformed body or a missing "data" key falls back to the base parsing of the raw
            // text.
            return json.getString("data") ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.parseResponse(result);
    }

    public void applyFilter(final int area ,final int type) {
        areaId = area ;
        this.typeId = type ;
        final UserSession session = UserSession.getInstance(getContext());
        // Looks up the display names for the chosen IDs in the district and service-type lists
        // cached in the user session.
        List<AreaItem> areas = net.collection.filter.CollectionFilter.filter(session.getDistrictList(), new net.collection.filter.Predicate<AreaItem>() {
            @Override
            public boolean apply(AreaItem areaItem) {
                return areaItem.ID == area;
            }
        });
        List<AreaItem> types = net.collection.filter.CollectionFilter.filter(session.getHomeServiceTypes(), new net.collection.filter.Predicate<AreaItem>() {
            @Override
            public boolean apply(AreaItem areaItem) {
                return areaItem.ID == type;
            }
        });
        // For ID 0 the label shows "全部" without using the filtered list. Otherwise the first
        // match's Name is wrapped in a font color tag after the gray prefix.
        nameView.setText(SpanUtils.buildGrayHtml("区域：", "<font color='#44C60C'>" + (areaId == 0 ? "全部" : areas.get(0).Name) + "</font>"));
        typeView.setText(SpanUtils.buildGrayHtml("服务类型：", "<font color='#44C60C'>" + (typeId == 0 ? "全部":types.get(0).Name) + "</font>"));
        pageNumber = 1;
        // Both IDs, including 0, go on the request before loadPage, so the reload carries the new
        // filter.
        dataLoader.putParam("DiQuID", area);
        dataLoader.putParam("JiaZhengTypeID",this.typeId);
        loadPage(firstPage);
    }
}
