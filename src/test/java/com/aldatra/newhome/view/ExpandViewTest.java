// ExpandView's house-type grid, which nothing in the app sets: filled the way its own code expects.
package com.aldatra.newhome.view;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpandViewTest {

    /** The chosen type shows selected, and a tap hands on the tapped type's ID and name. */
    @Test
    public void houseTypeGridShowsChoiceAndHandsOnTap() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandView expand = new ExpandView(host);
        final BaseBean[] picked = new BaseBean[1];
        expand.setOnDataCallback(new Callback() {
            @Override
            public void onComplete(BaseBean bean) {
                picked[0] = bean;
            }
        });
        expand.setTourTicketRunningView(Arrays.asList(new HouseTypeItem(1, "一室", false),
                new HouseTypeItem(2, "两室", true), new HouseTypeItem(3, "三室", false)));
        host.setContentView(expand, new FrameLayout.LayoutParams(720, FrameLayout.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = (GridView) expand.findViewById(R.id.grid_customer);
        assertEquals(3, grid.getChildCount());
        assertFalse(grid.getChildAt(0).findViewById(R.id.name).isSelected());
        assertTrue(grid.getChildAt(1).findViewById(R.id.name).isSelected());

        grid.performItemClick(grid.getChildAt(2), 2, 2);
        BaseNameBean bean = (BaseNameBean) picked[0];
        assertEquals("3", bean.getID());
        assertEquals("三室", bean.getName());
    }
}
