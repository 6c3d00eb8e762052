// The order centre: the user's orders of one kind with keyword search; a row's 报备详情 opens its progress card.
package com.aldatra.newhome.activity.mine.ordercenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder2.CustomerListRunning;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.zalvotia.base.BaseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest extends LoggedIn {

    private static BaseListFragment<?> shown(final OrderCenterActivity screen, final int count) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                return f instanceof BaseListFragment && ((BaseListFragment<?>) f).getItems() != null
                        && ((BaseListFragment<?>) f).getItems().size() == count && ((BaseListFragment<?>) f).getListView() != null;
            }
        });
        return (BaseListFragment<?>) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void newHouseOrdersAreSearchedAndOpenTheirProgressCard() throws Exception {
        final OrderCenterActivity screen = Robolectric.buildActivity(OrderCenterActivity.class, new Intent().putExtra("type", "1")).setup().get();
        shown(screen, 2);
        EditText search = (EditText) screen.findViewById(R.id.search_content);
        search.setText("光谷");
        screen.findViewById(R.id.search_submit).performClick();
        shown(screen, 1);
        assertEquals("光谷", server.last("GetNewFangRunningsList").get("Name"));
        search.setText("钱芳");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView rows = shown(screen, 1).getListView();
        assertEquals("钱芳", server.last("GetNewFangRunningsList").get("Name"));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_baobei_detail).performClick();
        Intent open = started(screen, CustomerListRunning.class);
        assertEquals(11062, open.getBundleExtra("item").getInt("type"));
        assertEquals(12, open.getBundleExtra("item").getInt("runningId"));

        final CustomerListRunning card = Robolectric.buildActivity(CustomerListRunning.class, open).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return card.findViewById(R.id.builder_name) != null;
            }
        });
        assertEquals("江滩花园", ((TextView) card.findViewById(R.id.builder_name)).getText().toString());
        assertEquals("12", server.last("GetNewFangRunningModel").get("ID"));
    }

    /** 低价房 orders send DiZhangFangID 0 and open 11063; 装修 orders open 11064. */
    @Test
    public void landAndDecorationOrdersOpenTheirOwnProgressType() throws Exception {
        OrderCenterActivity land = Robolectric.buildActivity(OrderCenterActivity.class, new Intent().putExtra("type", "2")).setup().get();
        ListView rows = shown(land, 1).getListView();
        assertEquals("0", server.last("GetDiZhangFangRunningsList").get("DiZhangFangID"));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_baobei_detail).performClick();
        assertEquals(11063, shadowOf(land).getNextStartedActivity().getBundleExtra("item").getInt("type"));

        OrderCenterActivity decoration = Robolectric.buildActivity(OrderCenterActivity.class, new Intent().putExtra("type", "3")).setup().get();
        rows = shown(decoration, 1).getListView();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_baobei_detail).performClick();
        Intent open = shadowOf(decoration).getNextStartedActivity();
        assertEquals(11064, open.getBundleExtra("item").getInt("type"));
        assertEquals(15, open.getBundleExtra("item").getInt("runningId"));
    }

    /** 金融 orders come from GetRunningsForJinRong (keyword as ShouShuo) and open the finance steps. */
    @Test
    public void financeOrdersAreSearchedAndOpenTheirSteps() throws Exception {
        OrderCenterActivity screen = Robolectric.buildActivity(OrderCenterActivity.class, new Intent().putExtra("type", "4")).setup().get();
        shown(screen, 2);
        EditText search = (EditText) screen.findViewById(R.id.search_content);
        search.setText("孙磊");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView rows = shown(screen, 1).getListView();
        assertEquals("孙磊", server.last("GetRunningsForJinRong").get("ShouShuo"));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_baobei_detail).performClick();
        Intent open = started(screen, com.aldatra.newhome.activity.builder2.CustomerStepRunning.class);
        assertEquals(2, open.getBundleExtra("item").getInt("runningId"));
    }
}
