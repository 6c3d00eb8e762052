// SubSelectList: one of the rows handed in is picked and returned.
package com.aldatra.newhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.item.KehuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubSelectListTest {

    /** The handed-in selection is ticked; tapping another row moves the tick and 确定 returns that row. */
    @Test
    public void returnsThePickedRow() {
        ArrayList<KehuItem> salesmen = new ArrayList<KehuItem>();
        for (int id = 3; id <= 5; id++) {
            KehuItem salesman = new KehuItem();
            salesman.ID = id;
            salesman.UserName = "业务员" + id;
            salesmen.add(salesman);
        }
        Intent open = new Intent().putExtra("title", "业务员").putExtra("sub_title", "选择业务员")
                .putExtra("objs", (Serializable) salesmen).putExtra("select_item", salesmen.get(0));
        SubSelectList list = Robolectric.buildActivity(SubSelectList.class, open).setup().get();
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.select_area_list);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_next).getVisibility());

        rows.getChildAt(4).findViewById(R.id.wenti).performClick();
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_next).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(4).findViewById(R.id.iv_next).getVisibility());
        list.findViewById(R.id.tv_operate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(5, ((KehuItem) shadowOf(list).getResultIntent().getSerializableExtra("item")).ID);
    }
}
