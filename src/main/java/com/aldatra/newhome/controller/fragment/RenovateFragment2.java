/*
 * Shows a paged list of items under a header that reuses the builder header layout. The filter
 * section and banner are hidden, leaving the area label. Tapping a row opens RenovateDetail with
 * the item's id, reward and commission period. selectArea adds a DiQuID filter to the shared
 * request and reloads, and setAreaName updates the header label.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.server.RenovateDetail;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.RenovateItemBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RenovateFragment2 extends BaseListFragment<RenovateItemBean> {

    public TextView areaName;

    private String areaTitle;
    private int imageWidth;
    private int imageHeight;

    @Override
    public void onItemClick(int i) {
        // An empty list makes the tap a no-op.
        if (getItems().size() > 0) {
            RenovateItemBean bean = getItem(i);
            Intent intent = new Intent(getActivity(), RenovateDetail.class);
            intent.putExtra("id",  bean.getID());
            intent.putExtra("jiangli",  bean.getJiangLi());
            intent.putExtra("zhouqi",  bean.getYongJinZhangQi());
            startActivity(intent);
        }
    }

    @Override
    public void loadData() {
        // Inflated with no parent; areaName is only available after this runs.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.builder_header, null);

        areaName = (TextView) headView.findViewById(R.id.areaName);
        areaName.setText("全部区域");

        // Hides the filter row and the banner container, so only the area label part of the shared
        // header stays visible.
        headView.findViewById(R.id.lout_sx).setVisibility(View.GONE);

        View topImages = headView.findViewById(R.id.top_images);
        topImages.setVisibility(View.GONE);

        getListView().addHeaderView(headView);
        // Thumbnail size of 100×77 dp in pixels, used by every row's Picasso resize.
        imageWidth = DensityUtil.dip2px(getActivity(), 100);
        imageHeight = DensityUtil.dip2px(getActivity(), 77);
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup container, int position) {
        View convertView = inflater.inflate(R.layout.item_renovate, container, false);
        RenovateItemBean item = getItem(position);
        ViewHelper vh = new ViewHelper(convertView);

        vh.selectView(R.id.tv_title).setText(item.getName());

        vh.selectView(R.id.tv_quyu).setText(item.getDiQuName());

        // Concatenating "" turns the reward into its string form, e.g. 500 becomes "500".
        vh.selectView(R.id.tv_jiangli).setText(item.getJiangLi() + "");

        TextView zhouqiText = (TextView) vh.selectView(R.id.tv_zhouqi).target;
        // Built from the TextView's own text plus the commission period through
        // SpanUtils.appendText.
        zhouqiText.setText(SpanUtils.appendText(zhouqiText, item.getYongJinZhangQi()));
        vh.selectView(R.id.tv_yongjin).setText(item.getYongJin());

        ImageView image = findView(convertView, R.id.image_builder);
        // The image URL is IMAGE_URL_PREFIX plus the item's stored path. The image is resized to
        // the thumbnail size and centre-cropped, and default_error is shown on failure.
        com.squareup.picasso.Picasso.with(getActivity())
                .load(ApiConfig.IMAGE_URL_PREFIX + item.getImageUrl())
                .error(R.drawable.default_error)
                .resize(imageWidth, imageHeight)
                .centerCrop()
                .into(image);
        return convertView;
    }

    public static RenovateFragment2 newInstance(PostRequest loader) {
        RenovateFragment2 fragment = new RenovateFragment2();
        fragment.dataLoader = loader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass =RenovateItemBean.class;
        return fragment;
    }

    /**
     * Returns the "data" field. If the body is not JSON or lacks the key, the whole body is
     * returned instead.
     */
    @Override
    public String parseResponse(String body) {
        String data;
        try {
            JSONObject jsonObj = new JSONObject(body);
            data = jsonObj.getString("data");
        } catch (JSONException e) {
            data = body;
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Stores the district under DiQuID in the shared request and reloads from firstPage.
     */
    public void selectArea(int districtId) {
        this.dataLoader.put("DiQuID", districtId);
        this.loadPage(this.firstPage);
    }

    /**
     * Id 0 shows the fixed label "全部"; any other id shows the given title.
     */
    public void setAreaName(String title, int id) {
        this.areaTitle = title;
        if(id == 0) {
            areaName.setText("全部");
        } else {
            areaName.setText(this.areaTitle);
        }
    }
}
