// The 服务 tab's tour screens: tour lines, their detail page, share and report.
package com.aldatra.newhome.activity.server.tour;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder2.WebBaoBei;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.controller.item.bean.TourBean;
import com.aldatra.newhome.server.BackendServer;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.aldatra.newhome.util.ShareNormal;
import com.zalvotia.base.BaseListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TourTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LoggedIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @SuppressWarnings("unchecked")
    private static BaseListFragment<TourBean> list(TourActivity screen) {
        return (BaseListFragment<TourBean>) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** 周边旅游: the keyword search narrows the lines; a line's page shares (announced once shared) and reports. */
    @Test
    public void searchedLineOpensDetailThatSharesAndReports() throws Exception {
        final TourActivity tours = Robolectric.buildActivity(TourActivity.class).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return list(tours).getItems().size() == 3;
            }
        });
        EditText search = (EditText) tours.findViewById(R.id.search_content);
        search.setText("木兰");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return list(tours).getItems() != null && list(tours).getItems().size() == 2;
            }
        });
        Request sent = server.last("GetLvYouXianLuList");
        assertEquals("木兰", sent.get("ShouShuo"));
        assertEquals("1", sent.get("Page"));
        ListView rows = list(tours).getListView();
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);

        Intent page = started(tours, MapWebview.class);
        assertEquals("旅游详情", page.getStringExtra("title"));
        assertEquals("3", page.getStringExtra("id"));
        MapWebview web = Robolectric.buildActivity(MapWebview.class, page).setup().get();
        web.findViewById(R.id.btn_navi).performClick();
        ShareNormal share = Robolectric.buildActivity(ShareNormal.class, started(web, ShareNormal.class)).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("朋友圈", ((Button) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(1).performClick();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return server.last("FenXingTongZhi") != null;
            }
        });
        assertEquals("3", server.last("FenXingTongZhi").get("ID"));
        assertEquals("LvYouXianLu", server.last("FenXingTongZhi").get("Type"));

        web.findViewById(R.id.btn_baobei).performClick();
        Intent report = started(web, WebBaoBei.class);
        assertEquals("报备旅游", report.getStringExtra("title"));
        assertEquals("3", report.getStringExtra("id"));
    }
}
