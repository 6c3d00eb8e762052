// The 服务 tab: the service grid built from the user's Tabs and svc_arry, and a tap opening that service's screen.
package com.aldatra.newhome.activity;

import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.server.Housekeeping;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends LoggedIn {

    /** Tabs 1,2,4..11 of the agent's city: 新房 is not in svc_arry, 低价商业/旅游地产/敬请期待 are added, the last cell showing the placeholder; 家政 opens Housekeeping. */
    @Test
    public void gridShowsTheEnabledServicesAndOpensOne() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mainTablayout.getTabAt(5).select();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return main.findViewById(R.id.dragGridView) != null;
            }
        });
        GridView grid = (GridView) main.findViewById(R.id.dragGridView);
        ListAdapter adapter = grid.getAdapter();
        List<Object> names = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((Map<?, ?>) adapter.getItem(i)).get("item_text"));
        }
        assertEquals(Arrays.<Object>asList("二手房", "低价房", "低价商业", "装修", "活动", "金融", "家政", "旅游", "旅游地产",
                "房贷计算器", "门票", "敬请期待"), names);
        // The last cell (敬请期待) shows the ". . ." placeholder.
        TextView last = (TextView) adapter.getView(adapter.getCount() - 1, null, grid).findViewById(R.id.item_text);
        assertEquals(". . .", last.getText().toString());
        grid.performItemClick(null, names.indexOf("家政"), 0);
        assertEquals("家政", started(main, Housekeeping.class).getStringExtra("name"));
    }
}
