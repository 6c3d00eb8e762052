// Image grid: a news row's thumbnails; a tap opens the big-image viewer over all the images at the one tapped.
package com.zalvotia.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.zalvotia.base.LookBigImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagesGridViewTest {

    @Test
    public void tapOpensAllImagesAtTheOneTapped() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagesGridView grid = new ImagesGridView(host, null);
        String root = ApiConfig.IMAGE_BASE_URL;
        grid.setImages(root + "1.jpg," + root + "2.jpg," + root + "3.jpg");
        grid.setAllImages(root + "1.jpg," + root + "2.jpg," + root + "3.jpg," + root + "4.jpg");
        assertEquals(3, grid.getChildCount());

        grid.getChildAt(2).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(LookBigImage.class.getName(), open.getComponent().getClassName());
        LookBigImage viewer = Robolectric.buildActivity(LookBigImage.class, open).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.big_image_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, viewer.findViewById(R.id.big_image_button).getVisibility());
    }
}
