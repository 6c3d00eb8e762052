// List parts nothing adds (the news block and the plain customer list), added to a screen as their code expects.
package com.aldatra.newhome.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.ClientListAdapter;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.zalvotia.util.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnaddedListsTest extends LoggedIn {

    private UserSession session;
    private MyActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(MyActivity.class).setup().get();
        session = UserSession.getInstance(host);
    }

    @After
    public void tearDown() {
        // Runs what the last tap posted (ButterKnife re-enables its clicks that way) before the looper is dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The news block: titled 动态, it asks for the first page of the city's news; its back button leaves. */
    @Test
    public void newsBlockAsksForTheCitysNews() throws Exception {
        AutoScrollImageBlock block = new AutoScrollImageBlock();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, block).commitNow();
        assertEquals("动态", ((TextView) block.getView().findViewById(R.id.toolbar_title)).getText().toString());
        Request sent = TestBackend.sent(server, "GetDongTaiList");
        assertEquals(session.getDistrict().getID(), sent.get("CityID"));
        assertEquals("0", sent.get("LouPanID"));
        assertEquals("1", sent.get("Page"));
        assertEquals("15", sent.get("Rows"));

        block.getView().findViewById(R.id.ibtn_back).performClick();
        assertTrue(host.isFinishing());
    }

    /** The plain customer list: one row per customer of the reply's KeHuList, name with title, and phone. */
    @Test
    public void customerListShowsKeHuListRows() throws Exception {
        ClientListAdapter list = ClientListAdapter.newInstance(RequestFactory.getInstance().getCustomerListByUserName(host, ""));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        assertEquals("1", TestBackend.sent(server, "GetKeHuShowList").get("Page"));
        TestBackend.Reply reply = new TestBackend.Reply();
        PostRequest same = RequestFactory.getInstance().getCustomerListByUserName(host, "");
        same.putParam("Page", 1);
        same.execute("", (HttpRequest.Callback) reply);
        final JSONArray expected = new JSONObject(reply.await().substring(3)).getJSONArray("KeHuList");
        assertTrue(expected.length() > 0);
        final ListView rows = (ListView) list.getView().findViewById(R.id.listview);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter() != null && rows.getCount() - rows.getFooterViewsCount() == expected.length();
            }
        });
        for (int i = 0; i < expected.length(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            JSONObject customer = expected.getJSONObject(i);
            assertEquals(customer.getString("UserName") + customer.getString("XingBie"),
                    ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(customer.getString("DianHua"), ((TextView) row.findViewById(R.id.phone)).getText().toString());
        }
    }
}
