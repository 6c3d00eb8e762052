package com.zalvotia.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvotia.base.LookBigImage;
import com.zalvotia.util.DensityUtil;

/**
 * A row of up to three thumbnails; a tap opens LookBigImage over all the images at the tapped one.
 */
public class ImagesGridView extends LinearLayout {
    private String[] allImages;

    public ImagesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWeightSum(3);
    }

    /**
     * Comma-joined URLs of the thumbnails.
     */
    public void setImages(String images) {
        removeAllViews();
        String[] urls = images.split(",");
        for (int i = 0; i < urls.length; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), LookBigImage.class);
                    intent.putExtra("images", allImages);
                    intent.putExtra("position", position);
                    getContext().startActivity(intent);
                }
            });
            LayoutParams lp = new LayoutParams(0, DensityUtil.dip2px(getContext(), 80), 1);
            lp.setMargins(2, 2, 2, 2);
            addView(imageView, lp);
            ImageLoader.getInstance().displayImage(urls[i], imageView);
        }
    }

    /**
     * Comma-joined URLs of every image, for the viewer.
     */
    public void setAllImages(String images) {
        allImages = images.split(",");
    }
}
