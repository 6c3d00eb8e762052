/*
 * Shows the details of the TypeListDetailItem passed as the "typeDetail" extra. onCreate binds the
 * views and sizes the top image area to half the screen width. It then calls fillDetails, which
 * writes the text fields, puts an image pager fragment into top_images when the item has images,
 * and fills the tag grid through TagAdapter. Tapping an image opens LookBigImage with every image
 * URL.
 */
package com.aldatra.newhome.activity.builder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvotia.base.BaseArrayAdapter;
import com.zalvotia.base.ImagePagerFragment;
import com.zalvotia.base.LookBigImage;
import com.zalvotia.util.ScreenUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.ImageItem;
import com.aldatra.newhome.controller.item.TypeListDetailItem;
import com.aldatra.newhome.view.TextGridView;

import java.util.ArrayList;
import java.util.List;

public class TypeDetail extends MyActivity {
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.zaishou)
    TextView zaishou;
    @Bind(R.id.chengjiao)
    TextView chengjiao;
    @Bind(R.id.youhui)
    TextView youhui;
    @Bind(R.id.chaoxiang)
    TextView chaoxiang;
    @Bind(R.id.zhuangxiu)
    TextView zhuangxiu;
    @Bind(R.id.liyou)
    TextView liyou;
    @Bind(R.id.top_images)
    FrameLayout topImages;
    @Bind(R.id.tag)
    LinearLayout tag;
    @Bind(R.id.content_tag)
    TextGridView contentTag;
    /**
     * Stays null when the item has no tag text to show.
     */
    private TagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.builder_type_detail);
        ButterKnife.bind(this);
        setTitleText("户型详情");
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Height is half the width with integer division; for example, a 1080-pixel-wide screen
        // gives 1080 by 540, and 1081 gives 1081 by 540.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenWidth / 2);
        topImages.setLayoutParams(lp);
        fillDetails();

    }

    private void fillDetails() {
        TypeListDetailItem item = (TypeListDetailItem) getIntent().getSerializableExtra("typeDetail");
        // Produces two lines: the area followed by 平户型, then the name on the next line.
        info.setText(item.MianJi + "平户型\n" + item.Name);
        price.setText(item.Price);
        zaishou.setText("在售" + item.KuChun + "套");
        // Zero sold shows 暂无成交; any other count, for example 3, shows 已售3套.
        if (item.YiShou == 0) {
            chengjiao.setText("暂无成交");
        } else {
            chengjiao.setText("已售" + item.YiShou + "套");
        }
        youhui.setText(item.XiangQing.HuXingYouHui);
        chaoxiang.setText(item.XiangQing.ChaoXiang);
        zhuangxiu.setText(item.XiangQing.ZhuangXiuQingKuang);
        liyou.setText(item.XiangQing.TuiJianLiYou);

        List<String> urlList = new ArrayList<>();
        List<ImageItem> imageItems = item.Images;
        if (imageItems != null && imageItems.size() > 0) {
            // Two copies of the same prefixed URLs are built: the list feeds the pager, and the
            // final array is captured by the click listener that starts LookBigImage with the full
            // array.
            final String[] urls = new String[imageItems.size()];
            for (int i = 0; i < imageItems.size(); i++) {
                urlList.add(ApiConfig.imageBaseUrl + imageItems.get(i).ImageUrl);
                urls[i] = ApiConfig.imageBaseUrl + imageItems.get(i).ImageUrl;
            }
            ImagePagerFragment fragment = ImagePagerFragment.newInstance(urlList);
            fragment.setOnItemClickListener(new ImagePagerFragment.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    Intent intent = new Intent(TypeDetail.this, LookBigImage.class);
                    intent.putExtra("images", urls);
                    startActivity(intent);
                }
            });
            // The fragment replaces whatever is in top_images; when there are no images nothing is
            // committed, and the sized frame stays as laid out.
            getSupportFragmentManager().beginTransaction().replace(R.id.top_images, fragment).commit();
        }
        // A null or empty Tag array hides the whole tag row.
        if (item.Tag == null || item.Tag.length == 0) {
            tag.setVisibility(View.GONE);
        } else {
            // Only the first element is used; for "A,B," the grid gets A and B, while an empty
            // first string leaves the row visible with no adapter set.
            String tagLine = item.Tag[0];
            if (tagLine != null && tagLine.length() > 0) {
                // drop the trailing separator before splitting
                String[] tagNames = tagLine.substring(0, tagLine.length() - 1).split(",");

                tagAdapter = new TagAdapter(tagNames);
                contentTag.setAdapter(tagAdapter);
            }

        }
    }

    /**
     * Feeds the tag grid from a fixed array of names; each cell shows one name next to an icon
     * taken from four drawables in turn.
     */
    class TagAdapter extends BaseArrayAdapter {
        private final String[] tags;

        /**
         * Icons cycle by position % 4; for example, position 5 uses xkuang2.
         */
        int[] tagIcons = new int[]{R.drawable.xkuang1, R.drawable.xkuang2, R.drawable.xkuang3, R.drawable.xkuang4};

        @Override
        public Object getItem(int position) {
            // Returns the tag text, so the item at a position is its name string.
            return getTagText(position);
        }

        public TagAdapter(String[] tags) {
            super();
            this.tags = tags;
        }

        @Override
        public int getCount() {
            return tags.length;
        }

        public String getTagText(int index) {
            return tags[index];
        }

        @Override
        public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
            // Inflating with parent but attachToRoot false applies the layout's params for the
            // grid while returning the view unattached.
            View view = inflater.inflate(R.layout.type_detail_tag, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.info_tag);
            ImageView iv = (ImageView) view.findViewById(R.id.image);
            tv.setText(getTagText(position));
            iv.setImageResource(tagIcons[position % 4]);
            return view;
        }
    }
}
