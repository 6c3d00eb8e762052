// The screens the 服务 grid opens: housekeeping, the 家政/金融 companies, decoration and finance.
package com.aldatra.newhome.activity.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.activity.XieYi;
import com.aldatra.newhome.server.BackendServer;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LoggedIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent open(Class<? extends Activity> screen, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("name", name);
    }

    private static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** GetJiaZhengModel gives the floors; 月嫂 opens its detail, whose rules page and 报备 (type 18) follow. */
    @Test
    public void housekeepingFloorsOpenATypeAndItsReport() throws Exception {
        final Housekeeping page = Robolectric.buildActivity(Housekeeping.class, open(Housekeeping.class, "家政")).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return page.loutItem.getChildCount() == 2;
            }
        });
        View floor = page.loutItem.getChildAt(1);
        assertEquals("2F 母婴护理", ((TextView) floor.findViewById(R.id.tv_title_children)).getText().toString());
        GridView grid = (GridView) floor.findViewById(R.id.grid_customer);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.name).performClick();
        Intent detailIntent = started(page, Housekeeping2Detail.class);
        assertEquals(18, detailIntent.getIntExtra("type", 0));

        Housekeeping2Detail detail = Robolectric.buildActivity(Housekeeping2Detail.class, detailIntent).setup().get();
        assertEquals("500元/单", text(detail, R.id.yongjin));
        assertEquals("咨询家政顾问 吴倩 13900000031", text(detail, R.id.worker_info));
        detail.findViewById(R.id.parameter_builder).performClick();
        assertEquals("产妇及新生儿护理", started(detail, XieYi.class).getStringExtra("message_show"));
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.baobei_user).performClick();
        Intent report = started(detail, RevengeUser.class);
        assertEquals("2", report.getStringExtra("baobeiId"));
        assertEquals(18, report.getIntExtra("type", 0));
    }
}
