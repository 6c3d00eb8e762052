// 添加地址 (nothing starts it): a district of the session's city from the drawer and a typed address go back to the caller.
package com.aldatra.newhome.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.testing.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddAreaAdressTest extends LoggedIn {

    private UserSession session;

    @Before
    public void setUp() {
        session = UserSession.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Runs what the last tap posted (ButterKnife re-enables its clicks that way) before the looper is dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Each part is asked for in turn; then the district picked in the drawer and the address return with RESULT_OK. */
    @Test
    public void returnsDistrictPickedAndAddressTyped() {
        AddAreaAdress screen = Robolectric.buildActivity(AddAreaAdress.class).setup().get();
        String city = session.getDistrict().getName();
        assertEquals(city, text(screen, R.id.tv_province));
        tap(screen.findViewById(R.id.btn_sure));
        assertEquals("请选择" + city + "的具体区.", ShadowToast.getTextOfLatestToast());

        // The drawer's slide is drawn frame by frame, which the host does not do: the list is picked from directly.
        tap(screen.findViewById(R.id.tv_select_area));
        // The drawer's list is added by posted work.
        shadowOf(Looper.getMainLooper()).idle();
        ListView areas = (ListView) screen.findViewById(R.id.left_drawer).findViewById(android.R.id.list);
        assertEquals(session.getAreaList().size(), areas.getAdapter().getCount());
        areas.performItemClick(null, 1, 1);
        AreaItem area = session.getAreaList().get(1);
        assertEquals(area.Name, text(screen, R.id.tv_select_area));

        tap(screen.findViewById(R.id.btn_sure));
        assertEquals("请填写需要服务的具体位置.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.et_content)).setText("解放大道 100 号");
        tap(screen.findViewById(R.id.btn_sure));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("解放大道 100 号", result.getStringExtra("address"));
        assertEquals(area.ID, ((AreaItem) result.getSerializableExtra("item")).ID);
    }

    /** A district handed in as "item" counts as picked: an address is all that is asked for. */
    @Test
    public void districtHandedInNeedsOnlyTheAddress() {
        AreaItem area = session.getAreaList().get(0);
        AddAreaAdress screen = Robolectric.buildActivity(AddAreaAdress.class, new Intent().putExtra("item", area))
                .setup().get();
        assertEquals(area.Name, text(screen, R.id.tv_select_area));
        ((EditText) screen.findViewById(R.id.et_content)).setText("中北路 8 号");
        tap(screen.findViewById(R.id.btn_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(area.ID, ((AreaItem) shadowOf(screen).getResultIntent().getSerializableExtra("item")).ID);
    }
}
