/*
 * Lists loan products as rows, each with a Picasso-loaded thumbnail, a name and three attribute
 * values looked up by sign. Tapping a row opens a detail screen. loadData computes a square
 * thumbnail size from the screen width, and createItemView passes that size to resize. newInstance
 * configures paging, and parseResponse takes the "JinRongItemList" field as item data.
 */
package com.aldatra.newhome.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.server.financial.DetailActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.bean.AttrBean;
import com.aldatra.newhome.controller.item.bean.FinancialItemBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanListAdapter extends BaseListFragment<FinancialItemBean> {
    /**
     * Set in loadData and reused by every row's image request.
     */
    private int thumbWidth = 0;
    private int thumbHeight = 0 ;

    @Override
    public void onItemClick(int position) {
        if (getItems().size() > 0) {
            Bundle args = new Bundle();
            // The whole item goes to the detail screen as a Serializable extra, together with a
            // fixed title.
            args.putSerializable("obj" ,getItem(position));
            args.putString("title" ,"贷款详情");
            openActivity(DetailActivity.class ,args);
        }
    }

    @Override
    public void loadData() {
        // One eighth of the screen width in both directions; a 1080-pixel-wide screen gives
        // 135x135 thumbnails.
        thumbWidth = AppContext.getInstance().getScreenWidth()/8 ;
        thumbHeight = thumbWidth ;
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        View convertView = inflater.inflate(R.layout.item_financial, parent, false);
        FinancialItemBean item = getItem(position);
        ViewHelper helper = new ViewHelper(convertView);
        ImageView imageView = findView(convertView,R.id.iv_icon);
        // The icon name is appended to the base image URL. The placeholder shows while the image
        // loads, and the error drawable shows if loading fails. centerCrop fills the square after
        // resize without distortion.
        com.squareup.picasso.Picasso.with(getActivity()).load(ApiConfig.FINANCIAL_IMAGE_URL + item.getIcon()).error(R.drawable.default_error).placeholder(R.drawable.default_image).resize(thumbWidth,thumbHeight).centerCrop().into(imageView);
        helper.selectView(R.id.tv_name).setText(item.getName());
        // The three signs are looked up one by one; a missing attribute shows as empty text
        // instead of failing.
        helper.selectView(R.id.tv_name_remark).setText(findAttrValue(item, "fkday"));
        helper.selectView(R.id.tv_name_lilvz).setText(findAttrValue(item, "minlilvz"));
        helper.selectView(R.id.tv_name_lilv).setText(findAttrValue(item, "minlilv"));
        return convertView;
    }

    // value of the first attribute with the given sign, or "" if there is none
    String findAttrValue(FinancialItemBean item, final String sign) {
        // Every attribute is tested; if several share the sign, the first one in the filtered
        // result is used.
        List<AttrBean> beans = net.collection.filter.CollectionFilter.filter(item.getAttr(), new net.collection.filter.Predicate<AttrBean>() {
            @Override
            public boolean apply(AttrBean bean) {
                return bean.getSign().equals(sign);
            }
        });
        return beans.size() == 0 ? "" : beans.get(0).getValue();
    }

    public static LoanListAdapter newInstance(PostRequest directLoader) {
        LoanListAdapter f = new LoanListAdapter();
        f.dataLoader = directLoader;
        f.firstPage = 1 ;
        f.pageKey = "Page" ;
        f.itemClass = FinancialItemBean.class ;
        return f ;
    }

    @Override
    public String parseResponse(String result) {
        try {
            JSONObject json = new JSONObject(result) ;
            // A malformed body or a missing "JinRongItemList" key raises JSONException, and the
            // raw text goes to the base parsing.
            return json.getString("JinRongItemList") ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.parseResponse(result);
    }
}
