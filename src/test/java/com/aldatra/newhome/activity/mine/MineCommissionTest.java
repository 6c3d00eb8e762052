// My commission: GetWoDeYongJin (sent as UserId) gives the pending and settled tabs with their totals and rows.
package com.aldatra.newhome.activity.mine;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.fragment.CommissionFragment;
import com.aldatra.newhome.fragment.CommissionFragment2;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.zalvotia.base.BaseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MineCommissionTest extends LoggedIn {

    private static String tab(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.item_mine_tab_title)).getText().toString();
    }

    private static String rows(MineCommission screen, Class<? extends BaseListFragment<?>> type) {
        StringBuilder names = new StringBuilder();
        BaseListFragment<?> list = page(screen, type);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list.getListView()).findViewById(R.id.yongjin);
            names.append(row.getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void pendingAndSettledListsWithTotals() throws Exception {
        final MineCommission screen = Robolectric.buildActivity(MineCommission.class).setup().get();
        final TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_layout);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return tabs.getTabCount() == 2 && screen.getSupportFragmentManager().getFragments().size() == 2;
            }
        });
        assertEquals("1", server.last("GetWoDeYongJin").get("UserId"));
        assertEquals("3500\n待结佣金", tab(tabs, 0));
        assertEquals("2000\n已结佣金", tab(tabs, 1));
        assertEquals("3000元 500元", rows(screen, CommissionFragment.class));
        assertEquals("2000元", rows(screen, CommissionFragment2.class));
    }
}
