/*
 * Binds tour ticket beans into paging grid cells, each showing a top image, a title, a price and
 * the value from getYongJin. getItem and getTicketAt both read the inherited items list by
 * position. getView reuses convertView and sizes the image from the screen dimensions on every
 * bind. It then loads the image with Picasso from IMAGE_BASE_URL plus the bean's main image path.
 */
package com.aldatra.newhome.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalvotia.util.ViewHelper;
import com.paging.gridview.PagingGridAdapter;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.bean.TourTicketBean;

public class TourTicketAdapter extends PagingGridAdapter<TourTicketBean> {
    @Override
    public Object getItem(int position) {
        return getTicketAt(position);
    }

    public TourTicketAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public TourTicketBean getTicketAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The image takes half the screen width minus 32 px and a quarter of the screen height. On
        // a 1080 x 1920 screen that is 508 x 480 px.
        int imageWidth = AppContext.getInstance().getScreenWidth() / 2 - 32;
        int imageHeight = AppContext.getInstance().getScreenHeight() / 4;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_tour, null);
        }
        TourTicketBean bean = getTicketAt(position);
        ViewHelper helper = new ViewHelper(convertView);
        final ImageView iv_top = (ImageView) helper.selectView(R.id.iv_top).target;
        final LinearLayout.LayoutParams ivTopParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        iv_top.setLayoutParams(ivTopParams);

        Picasso.with(context).load(ApiConfig.IMAGE_BASE_URL + bean.getMainImageUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_error)
                .resize(imageWidth, imageHeight)
                .centerCrop()
                  .into(iv_top, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Once the image loads, it is centred horizontally and stretched with
                        // FIT_XY to the set size. On error, the layout params set before the load
                        // stay in force.
                        ivTopParams.gravity=Gravity.CENTER_HORIZONTAL;
                        iv_top.setScaleType(ImageView.ScaleType.FIT_XY);
                        iv_top.setLayoutParams(ivTopParams);
                    }

                    @Override
                    public void onError() {

                    }
                });

        // Runs on every bind because convertView may come from any earlier cell. It forces llout_2
        // to a vertical orientation and left-aligns llout_right.
        adjustLayout(helper);
        helper.selectView(R.id.tv_price).setText("￥"+bean.getPriceShow());
        helper.selectView(R.id.tv_yongjin).setText(bean.getYongJin());
        TextView tv_title = helper.selectView(R.id.tv_title).getTextView();
        // Titles stay on one line and are cut with an ellipsis at the end. The price above gets a
        // yuan sign prefix.
        tv_title.setSingleLine(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        tv_title.setText(bean.getTitle());

        return convertView;
    }

    private void adjustLayout(ViewHelper helper) {
        ((LinearLayout)helper.selectView(R.id.llout_2).target).setOrientation(LinearLayout.VERTICAL);
        ((LinearLayout)helper.selectView(R.id.llout_right).target).setGravity(Gravity.LEFT);

    }
}
