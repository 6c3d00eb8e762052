package com.zalvotia.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalvotia.util.AppResources;

/**
 * Full-screen pager over the "images" URLs, opened at "position". With "show_button" its button
 * ("button_name") returns RESULT_OK with the shown "position".
 */
public class LookBigImage extends BaseActivity {
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.look_big_image);
        final String[] images = getIntent().getStringArrayExtra("images");
        pager = (ViewPager) findViewById(AppResources.IdRes.big_image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(LookBigImage.this);
                imageLoader.displayImage(images[position], imageView, imageOptions);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));

        Button button = (Button) findViewById(AppResources.IdRes.big_image_button);
        if (getIntent().getBooleanExtra("show_button", false)) {
            if (getIntent().getStringExtra("button_name") != null) {
                button.setText(getIntent().getStringExtra("button_name"));
            }
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().putExtra("position", pager.getCurrentItem()));
                    finish();
                }
            });
        }
    }
}
