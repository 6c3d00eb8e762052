/*
 * Shows a paged list of property listings like the type 3 rows in BuilderListAdapter, but without
 * action buttons. newInstance puts a page size of 15 into the request and stores the given groups
 * on the instance. loadData sets the thumbnail pixel size before createItemView uses it for
 * Picasso. createItemView fills the item_builder layout on every call, and tapping a row opens the
 * listing's detail page in MapWebview.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.OldBuilderListItem;
import com.aldatra.newhome.controller.item.bean.SelectedGroupItem;
import com.aldatra.newhome.util.JUtil;

import java.util.List;

/**
 * Shows listing rows with room layout and tags. selectedGroups is set per instance by
 * newInstance.
 */
public class SelectedBuilderAdapter extends BaseListFragment<OldBuilderListItem> {

    private final int sentinel = 11023;
    List<SelectedGroupItem> selectedGroups;
    private int imageWidth;
    private int imageHeight;

    public static SelectedBuilderAdapter newInstance(PostRequest dataLoader, List<SelectedGroupItem> mSelectedGroups) {
        // This changes the caller's request object, so the 15-row page size stays on it.
        dataLoader.putParam("Rows", 15L);
        SelectedBuilderAdapter f = new SelectedBuilderAdapter();
        f.selectedGroups = mSelectedGroups;
        f.dataLoader = dataLoader;
        f.firstPage = 1;
        f.pageKey = "Page";
        f.itemClass = OldBuilderListItem.class;
        return f;
    }

    @Override
    public void onItemClick(int position) {
        // The size check means getItem is not called while the list is empty.
        if (getItems().size() > 0) {
            OldBuilderListItem target = getItem(position);
            Intent intent = new Intent(getActivity(), MapWebview.class);
            intent.putExtra("title", "房源详情");
            intent.putExtra("url", ApiConfig.HOUSE_DETAIL_URL + "?ID=" + target.getID());
            intent.putExtra("id", target.getID());
            startActivity(intent);
        }
    }

    @Override
    public void loadData() {
        // createItemView reads these pixel sizes for the Picasso resize.
        imageWidth = DensityUtil.dip2px(getActivity(),100);
        imageHeight = DensityUtil.dip2px(getActivity(),77);
    }

    @Override
    public String parseResponse(String response) {
        return JsonUtils.getData(response);
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        // A new row view is inflated for every position, using the parent only for layout params.
        View view = inflater.inflate(R.layout.item_builder, parent, false);
        final OldBuilderListItem item = getItem(position);

        ViewHelper viewHelper = new ViewHelper(view);
        TextView districtNameTV = viewHelper.selectView(R.id.builder_name).getTextView();
        districtNameTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        districtNameTV.setPadding(0, 0, 4, 0);
        // The district name goes inside 【】 brackets here, unlike the square brackets in
        // BuilderListAdapter.
        districtNameTV.setText("【" + item.getDiQuName() + "】");

        viewHelper.selectView(R.id.price).setText(item.getName());
        viewHelper.selectView(R.id.tvl_area).setText("总价:");

        TextView cjNumberTV = viewHelper.selectView(R.id.cjNumber).getTextView();
        ((LinearLayout)cjNumberTV.getParent()).setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1.5f));
        // For example, a price of 200 and an area of 80 gives 200 * 10000 / 80 = 25000, which goes
        // to numberWithDelimiter, and the text starts "200.0万(".
        String price = String.format("%s万(%s/㎡)", item.getPrice(), JUtil.numberWithDelimiter((long) (item.getPrice() * 10000/item.getMianJi())));
        SpannableString spanPrice = SpanUtils.toSpannable(price);
        // The red span ends at the last 万, so with one 万 only the number is red.
        spanPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                0, price.lastIndexOf("万"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 12dp span covers "(" through the unit price but not the final ")".
        spanPrice.setSpan(new AbsoluteSizeSpan(12, true), price.lastIndexOf("("),
                price.lastIndexOf(")"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cjNumberTV.setText(spanPrice);

        viewHelper.selectView(R.id.tvl_jiangli).setText("提层:");
        viewHelper.selectView(R.id.jiangli).setText(item.getFenCheng());

        // For example, 2, 1, 1, 65.0, 3, 6, "E" gives "2室1厅 1卫| 65.00㎡ | 3/6层| E".
        String s = String.format("%d室%d厅 %d卫| %.2f㎡ | %d/%d层| %s",
                item.getShiShu(), item.getTingShu(), item.getWeiShu(),
                item.getMianJi(), item.getLouCheng(), item.getLouGao(), item.getChaoXiangType());
        viewHelper.selectView(R.id.zhouqi).setText(s);

        viewHelper.selectView(R.id.iv_yongjin).mView.setVisibility(View.GONE);

        TextView yongjinTV = viewHelper.selectView(R.id.yongjin).getTextView();
        yongjinTV.setTextColor(getResources().getColor(R.color.black));
        yongjinTV.setText("标签：");

        viewHelper.selectView(R.id.iv_daikan).mView.setVisibility(View.GONE);

        TextView daiKanTV = viewHelper.selectView(R.id.daikan).getTextView();
        daiKanTV.setTextColor(getResources().getColor(R.color.default_gray));

        // Tags ["a","b"] become "[a] [b]". An empty tag list shows an empty line.
        String strTag = "";
        if (item.getTag().size() > 0) {
            strTag = org.apache.commons.lang3.StringUtils.join(item.getTag().toArray(new String[0]), "] [");
            strTag = String.format("[%s]", strTag);
        }
        daiKanTV.setText(strTag);

        ImageView image = findCachedView(view, R.id.image_builder);
        // A listing without any image path shows the error drawable.
        if (item.getImages().size() == 0) {
            image.setImageResource(R.drawable.default_error);
        } else {
            // Only the first image path is loaded, prefixed with IMAGE_BASE_URL, scaled to the
            // size computed in loadData, center-cropped, and replaced by default_error if the load
            // fails.
            com.squareup.picasso.Picasso.with(getActivity()).load(ApiConfig.IMAGE_BASE_URL + item.getImages().get(0)).error(R.drawable.default_error).resize(imageWidth, imageHeight).centerCrop().into(image);
        }

        return view;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
