// Filter dialogs nothing opens (customer states; districts and services), shown the way their code expects.
package com.aldatra.newhome.fragment.dialog;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.fragment.OrderStateFragment;
import com.aldatra.newhome.controller.item.OrderStateItem;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterDialogsTest extends LoggedIn {

    private UserSession session;
    private MyActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(MyActivity.class).setup().get();
        session = UserSession.getInstance(host);
    }

    private static List<String> texts(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Customer states: all customers first, then each state with its count; a pick goes to the listener and closes. */
    @Test
    public void customerStatesListCountsAndPicks() throws Exception {
        SearchCustomer dialog = new SearchCustomer();
        final List<OrderStateItem> picked = new ArrayList<OrderStateItem>();
        dialog.listener = new OrderStateFragment.OnOrderStateSelectedListener() {
            @Override
            public void onSelected(OrderStateItem item) {
                picked.add(item);
            }
        };
        dialog.show(host.getSupportFragmentManager(), "search_customer");
        assertEquals("1", TestBackend.sent(server, "GetKeHuStateShaiXuan").get("UserID"));
        final ListView list = (ListView) dialog.getChildFragmentManager().findFragmentById(R.id.search_customer_list)
                .getView().findViewById(R.id.listview);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 6;
            }
        });
        assertEquals("[全部客户(3), 报备(2), 带看(1), 认筹(0), 成交(0), 结佣(0)]", texts(list).toString());

        list.performItemClick(null, 2, 2);
        assertEquals(2, picked.get(0).State);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    /** Districts and home services of the session: 家政筛选 lists both; a tap checks the row tapped. */
    @Test
    public void districtAndServiceFilterListsTheSessionsChoices() {
        SelectItemDialog dialog = new SelectItemDialog();
        dialog.type = "家政筛选";
        dialog.show(host.getSupportFragmentManager(), "select_item");
        shadowOf(Looper.getMainLooper()).idle();
        View page = dialog.getView();
        assertEquals("家政筛选", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("选择服务", ((TextView) page.findViewById(R.id.tv_type)).getText().toString());

        ViewGroup districts = (ViewGroup) page.findViewById(R.id.select_area_list);
        assertFalse(session.getDistrictList().isEmpty());
        assertEquals(session.getDistrictList().size(), districts.getChildCount());
        for (int i = 0; i < districts.getChildCount(); i++) {
            assertEquals(session.getDistrictList().get(i).Name,
                    ((TextView) districts.getChildAt(i).findViewById(R.id.wenti)).getText().toString());
        }
        ViewGroup services = (ViewGroup) page.findViewById(R.id.select_type_list);
        assertEquals(2 * session.getHomeServiceTypes().size(), services.getChildCount());
        assertEquals(session.getHomeServiceTypes().get(1).Name,
                ((TextView) services.getChildAt(2).findViewById(R.id.wenti)).getText().toString());

        View row = districts.getChildAt(1);
        row.findViewById(R.id.wenti).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_next).getVisibility());
        assertEquals(View.GONE, districts.getChildAt(0).findViewById(R.id.iv_next).getVisibility());
    }
}
