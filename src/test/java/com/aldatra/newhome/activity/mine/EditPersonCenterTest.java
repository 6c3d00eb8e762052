// Edit profile: the saved profile, each field's own edit screen or picker sent as UpdateUserInfo, and logout.
package com.aldatra.newhome.activity.mine;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.Login;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPersonCenterTest extends LoggedIn {

    private ActivityController<EditPersonCenter> controller;
    private EditPersonCenter screen;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(EditPersonCenter.class).setup();
        screen = controller.get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row, returns the screen it opened. */
    private <T extends MyActivity> T open(int row, Class<T> type) {
        tap(screen.findViewById(row));
        return Robolectric.buildActivity(type, started(screen, type)).setup().get();
    }

    /** Submits the edit screen, waits for it to close, and comes back to the profile. */
    private void submit(final MyActivity edit) throws Exception {
        tap(edit.findViewById(R.id.submit));
        TestBackend.finished(edit);
        controller.pause().resume();
    }

    private JsonObject user() {
        return server.store().find("users", "ID", "1");
    }

    @Test
    public void eachFieldIsSentAloneAndShownAfter() throws Exception {
        assertEquals("王明", text(R.id.name));
        assertEquals("先生", text(R.id.sex));
        assertEquals("3年", text(R.id.nianxian));
        assertEquals("诚信服务", text(R.id.xuanyan));
        assertEquals("13800000001", text(R.id.update_PhoneNum));

        ChangeName changeName = open(R.id.name_info, ChangeName.class);
        ((EditText) changeName.findViewById(R.id.eidt_name)).setText("王小明");
        submit(changeName);
        assertEquals("王小明", server.last("UpdateUserInfo").get("UserName"));
        assertEquals("先生", server.last("UpdateUserInfo").get("XingBie"));
        assertEquals("王小明", Store.text(user(), "UserName"));
        assertEquals("王小明", text(R.id.name));

        ChangeSex changeSex = open(R.id.sex_info, ChangeSex.class);
        changeSex.findViewById(R.id.select_woman).performClick();
        submit(changeSex);
        assertEquals("女士", Store.text(user(), "XingBie"));
        assertEquals("王小明", server.last("UpdateUserInfo").get("UserName"));
        assertEquals("女士", text(R.id.sex));

        EditXuanYan xuanYan = open(R.id.xuanyan_info, EditXuanYan.class);
        assertEquals("4/30", ((TextView) xuanYan.findViewById(R.id.num)).getText().toString());
        EditText content = (EditText) xuanYan.findViewById(R.id.et_content);
        content.setText("");
        content.append("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十");
        content.append("多");
        assertEquals(30, content.length());
        submit(xuanYan);
        assertEquals("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十", Store.text(user(), "FuWuXuanYan"));
        assertEquals("女士", server.last("UpdateUserInfo").get("XingBie"));
        assertEquals(Store.text(user(), "FuWuXuanYan"), text(R.id.xuanyan));

        tap(screen.findViewById(R.id.nianxian_info));
        AlertDialog years = (AlertDialog) ShadowDialog.getLatestDialog();
        years.getListView().performItemClick(null, 7, 7);
        years.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store changes before the reply reaches the screen: wait for the screen.
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return "7年".equals(text(R.id.nianxian));
            }
        });
        assertEquals("7", Store.text(user(), "ChongYeNianXian"));
        assertEquals(Store.text(user(), "FuWuXuanYan"), server.last("UpdateUserInfo").get("FuWuXuanYan"));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        screen.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(screen, Login.class);
        assertTrue(screen.isFinishing());
        assertEquals("", UserSession.getInstance(screen).getAvatar());
        assertEquals("", UserSession.getInstance(screen).getLoginName());
    }
}
