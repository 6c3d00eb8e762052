// Big image: the viewer pages through the URLs it is given from the position given; its delete button answers the caller.
package com.zalvotia.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.activity.customer.CustomerDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookBigImageTest {

    private static final String[] IMAGES = {ApiConfig.bigImageUrl + "a.jpg", ApiConfig.bigImageUrl + "b.jpg",
            ApiConfig.bigImageUrl + "c.jpg"};

    /** As the order and customer screens open it to delete: 删除 returns RESULT_OK with the image shown. */
    @Test
    public void opensAtPositionAndDeleteReturnsShownPosition() {
        Intent intent = new Intent().putExtra("images", IMAGES).putExtra("position", 1)
                .putExtra("button_name", "删除").putExtra("show_button", true)
                .putExtra("gohome", CustomerDetail.class.getName());
        LookBigImage screen = Robolectric.buildActivity(LookBigImage.class, intent).setup().get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.big_image_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        Button delete = (Button) screen.findViewById(R.id.big_image_button);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("position", -1));
    }
}
