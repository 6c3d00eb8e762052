/*
 * Shows a paged list of property listings in one of two row styles. newInstance puts a page size
 * of 15 into the shared request and hands the request, page key and item class to
 * BaseListFragment. loadData works out the thumbnail pixel size that createItemView later passes
 * to Picasso. createItemView fills the item_builder layout on every call and reuses its views for
 * different fields depending on viewType: 2 shows dates and the down, edit and look buttons, and 3
 * shows the room summary, tags and report details. Tapping a row opens the listing's detail page
 * in MapWebview.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder2.AddOldBuilder;
import com.aldatra.newhome.activity.builder2.CustomerOrder;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.bean.OldBuilderListItem;
import com.aldatra.newhome.util.JUtil;

/**
 * viewType and status are per instance, so each newInstance call sets how rows render only in
 * the fragment it returns.
 */
public class BuilderListAdapter extends BaseListFragment<OldBuilderListItem> {
    /**
     * createItemView only branches on 2 and 3; any other value leaves the remark, button and order
     * views showing the layout's own text.
     */
    private int viewType = 0;
    private int status = 0;
    /**
     * Width and height in pixels for the thumbnail, computed in loadData from 100 x 77 dp.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * status is only read inside the viewType 2 branch, where 3 hides the edit button.
     */
    public static BuilderListAdapter newInstance(PostRequest request, int showType, int status) {
        // This changes the caller's request object itself, so the 15-row page size travels with
        // the request to anything else that uses it.
        request.putParam("Rows", 15L);
        BuilderListAdapter fragment = new BuilderListAdapter();
        fragment.viewType = showType;
        fragment.status = status;
        fragment.dataLoader = request;
        // Paging begins at 1 and is sent under the parameter name "Page".
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass = OldBuilderListItem.class;
        return fragment;
    }

    @Override
    public void loadData() {
        // loadData only fills in the image size here; createItemView reads both fields when it
        // resizes images.
        imageWidth = DensityUtil.dip2px(getActivity(),100);
        imageHeight = DensityUtil.dip2px(getActivity(),77);
    }

    @Override
    public View createItemView(final LayoutInflater inflater, ViewGroup parent, int position) {
        // A new row view is inflated for every position. Passing the parent with attachToRoot
        // false makes the root's layout attributes take effect without attaching the view.
        View view = inflater.inflate(R.layout.item_builder, parent, false);

        final OldBuilderListItem item = getItem(position);

        ViewHelper viewHelper = new ViewHelper(view);
        TextView districtNameTV = viewHelper.selectView(R.id.builder_name).getTextView();
        // Replacing the layout params lets the district label shrink to fit its text, with 4 px of
        // right padding before the name.
        districtNameTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        districtNameTV.setPadding(0, 0, 4, 0);
        // A district name X is shown as "[X]".
        districtNameTV.setText(String.format("[%s]", item.getDiQuName()));

        // The view with id price is used for the listing name, in black at 16sp.
        TextView priceTV = viewHelper.selectView(R.id.price).getTextView();
        priceTV.setTextColor(getResources().getColor(R.color.black));
        priceTV.setTextSize(16);
        priceTV.setText(item.getName());

        // With weight 1 and vertical orientation, the price block fills the remaining width and
        // stacks its children.
        LinearLayout priceLayout = (LinearLayout) viewHelper.selectView(R.id.lout_price_jli).mView;
        ((LinearLayout.LayoutParams) priceLayout.getLayoutParams()).weight = 1;
        priceLayout.setOrientation(LinearLayout.VERTICAL);
        viewHelper.selectView(R.id.tvl_area).setText("总价：");

        TextView cjNumberTV = viewHelper.selectView(R.id.cjNumber).getTextView();
        // Price is in units of ten thousand, and the unit price is that price times 10000 divided
        // by the area, cut to a long. For example, a price of 120.5 and an area of 100 gives
        // 12050, which goes to JUtil.numberWithDelimiter, and the text starts "120.5万(".
        String price = String.format("%s万(%s/㎡)", item.getPrice(), JUtil.numberWithDelimiter((long) (item.getPrice() * 10000 / item.getMianJi())));
        SpannableString spanPrice = SpanUtils.toSpannable(price);
        // The red span runs from 0 up to the first 万, so only the number is red. For "120.5万(...)"
        // that is indices 0 to 5.
        spanPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                0, price.indexOf("万"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 12dp span starts at the last "(" and stops before the last ")", so the closing
        // parenthesis keeps the normal size.
        spanPrice.setSpan(new AbsoluteSizeSpan(12, true), price.lastIndexOf("("),
                price.lastIndexOf(")"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cjNumberTV.setText(spanPrice);

        viewHelper.selectView(R.id.tvl_jiangli).setText("提层：");
        viewHelper.selectView(R.id.jiangli).setText(item.getFenCheng());

        ImageView image = findCachedView(view, R.id.image_builder);
        // A listing without any image path shows the error drawable.
        if (item.getImages().size() == 0) {
            image.setImageResource(R.drawable.default_error);
        } else {
            // Only the first image path is loaded, prefixed with IMAGE_BASE_URL, resized to
            // imageWidth x imageHeight, center-cropped, and replaced by default_error if the load
            // fails.
            com.squareup.picasso.Picasso.with(getActivity()).load(ApiConfig.IMAGE_BASE_URL + item.getImages().get(0)).error(R.drawable.default_error).resize(imageWidth, imageHeight).centerCrop().into(image);
        }
        // The remark block is shown for every viewType, and the two icons next to it are hidden.
        viewHelper.selectView(R.id.lout_remark).mView.setVisibility(View.VISIBLE);
        final TextView zhouqiTV = viewHelper.selectView(R.id.zhouqi).getTextView();
        final TextView yongjinTV = viewHelper.selectView(R.id.yongjin).getTextView();
        final TextView daikanTV = viewHelper.selectView(R.id.daikan).getTextView();
        viewHelper.selectView(R.id.iv_yongjin).mView.setVisibility(View.GONE);
        viewHelper.selectView(R.id.iv_daikan).mView.setVisibility(View.GONE);

        TextView downTV = viewHelper.selectView(R.id.tv_down).getTextView();
        TextView editTV = viewHelper.selectView(R.id.tv_edit).getTextView();
        TextView lookTV = viewHelper.selectView(R.id.tv_look).getTextView();
        TextView orderTV = viewHelper.selectView(R.id.house_type).getTextView();

        // viewType 2 uses the remark lines for the start and end times, hides the third line, and
        // wires the three action buttons.
        if (viewType == 2) { //按钮显示
            ((LinearLayout.LayoutParams) ((LinearLayout) yongjinTV.getParent()).getLayoutParams()).topMargin = 0;

            zhouqiTV.setText(SpanUtils.buildColorHtml("black", "发布时间：", item.getBeginTime()));
            yongjinTV.setText(SpanUtils.formatHtml("%s%s", new Object[]{
                    "<font color='black'>到期时间：</font>",
                    "<font color='#888888'>" + item.getEndTime() + "</font>"}));
            daikanTV.setVisibility(View.GONE);

            // With status 3 the edit button is hidden and the down button gets a new label, but it
            // keeps the same click handler below.
            if (status == 3) {
                editTV.setVisibility(View.GONE);
                downTV.setText("上架");
            }

            downTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.infoMessage("down");
                    // On success the list reloads through onRefresh so the changed listing shows.
                    // onFail does nothing, so the row stays as it was.
                    RequestFactory.getInstance().removeOldHouse(getActivity(), item.getID()).execute("", new HttpRequest.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            AppContext.getInstance().showToast("成功");
                            onRefresh();
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {

                        }
                    });
                }
            });

            editTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor is opened with the listing ID under the key "oldfangId".
                    Intent intent = new Intent(getContext(), AddOldBuilder.class);
                    intent.putExtra("oldfangId", item.getID());
                    startActivity(intent);
                }
            });

            lookTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.infoMessage("look");
                    // CustomerOrder gets the ID, type 2, a title and the whole item as a
                    // Serializable. Type 3 is used by the viewType 3 branch.
                    Bundle bundle = new Bundle();
                    bundle.putString("oldfangId", item.getID());
                    bundle.putInt("type", 2);
                    bundle.putString("title", "订单详情");
                    bundle.putSerializable("bean", item);
                    startPage(CustomerOrder.class, bundle);
                }
            });

            // The order count is placed, in orange, into the oldfang_order string resource.
            orderTV.setText(SpanUtils.formatHtml(getString(R.string.oldfang_order), new Object[]{
                    "<font color='#FF4800'>" + item.getOrdersNumber() + "</font>"}));

        } else if (viewType == 3) {

            // For example, 3, 2, 1, 89.5, 5, 18 and "S" give "3室2厅 1卫| 89.50㎡ | 5/18层| S". The
            // area always shows two decimals.
            zhouqiTV.setText(String.format("%d室%d厅 %d卫| %.2f㎡ | %d/%d层| %s",
                    item.getShiShu(), item.getTingShu(), item.getWeiShu(),
                    item.getMianJi(), item.getLouCheng(), item.getLouGao(), item.getChaoXiangType()));
            yongjinTV.setTextColor(getResources().getColor(R.color.black));
            yongjinTV.setText("标签：");
            daikanTV.setTextColor(getResources().getColor(R.color.default_gray));

            // Tags ["a","b"] are joined into "a] [b" and then wrapped into "[a] [b]". An empty tag
            // list leaves the line blank.
            String strTag = "";
            if (item.getTag().size() > 0) {
                strTag = org.apache.commons.lang3.StringUtils.join(item.getTag().toArray(new String[0]), "] [");
                strTag = String.format("[%s]", strTag);
            }
            daikanTV.setText(strTag);
            // viewType 3 keeps only the look button and relabels it to open the report details.
            downTV.setVisibility(View.GONE);
            editTV.setVisibility(View.GONE);
            lookTV.setText("查看报备详情");
            lookTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("oldfangId", item.getID());
                    bundle.putInt("type", 3);
                    bundle.putString("title", "报备详情");
                    bundle.putSerializable("bean", item);
                    startPage(CustomerOrder.class, bundle);
                }
            });

            // Aligns the report count text to the left, and the next call fills it with the count
            // in orange.
            orderTV.setGravity(Gravity.LEFT);
            orderTV.setText(SpanUtils.formatHtml("已有%s位客户报备", new Object[]{
                    "<font color='#FF4800'>" + item.getOrdersNumber() + "</font>"}));
        }
        return view;
    }

    @Override
    public String parseResponse(String response) {
        // Passes the raw response to JsonUtils.getData and returns its result to the base list
        // fragment.
        return JsonUtils.getData(response);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
        // The size check means getItem is not called while the list is empty.
        if (getItems().size() > 0) {
            OldBuilderListItem target = getItem(position);
            Intent intent = new Intent(getActivity(), MapWebview.class);
            intent.putExtra("title", "房源详情");
            // The detail URL is HOUSE_DETAIL_URL with the listing ID added as the ID query
            // parameter. The ID is also sent on its own as "id".
            intent.putExtra("url", ApiConfig.HOUSE_DETAIL_URL + "?ID=" + target.getID());
            intent.putExtra("id", target.getID());
            startActivity(intent);
        }
    }
}
