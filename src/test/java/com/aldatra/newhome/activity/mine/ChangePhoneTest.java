// Change phone: an SMS code for the new number, then ReLoginName; the new number logs in.
package com.aldatra.newhome.activity.mine;

import android.os.Looper;
import android.widget.EditText;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest extends LoggedIn {

    private ChangePhone screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(ChangePhone.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    @Test
    public void newPhoneWithItsCodeLogsIn() throws Exception {
        type(R.id.new_num, "13700000009");
        type(R.id.sure_num, "13700000009");
        tap(R.id.vcode_get);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return server.store().find("smsCodes", "LoginName", "13700000009") != null;
            }
        });
        assertEquals("13800000001", server.last("GetReLoginNameSMSCode").get("OldLoginName"));
        type(R.id.vcode, Store.text(server.store().find("smsCodes", "LoginName", "13700000009"), "Code"));
        tap(R.id.submit);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return "修改成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        PostRequest login = new PostRequest(screen, "Login");
        login.putParam("LoginName", "13700000009");
        login.putParam("LoginPass", "123456");
        TestBackend.Reply reply = new TestBackend.Reply();
        login.request(reply);
        assertTrue(reply.await().startsWith("ok:"));
        assertNull(server.store().find("users", "LoginName", "13800000001"));
    }

    @Test
    public void differentEntriesOrAWrongCodeChangeNothing() throws Exception {
        type(R.id.new_num, "13700000009");
        type(R.id.sure_num, "13700000008");
        tap(R.id.submit);
        assertEquals("两次输入的号码不相同", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("ReLoginName"));

        type(R.id.sure_num, "13700000009");
        type(R.id.vcode, "000000");
        tap(R.id.submit);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return "修改失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNotNull(server.store().find("users", "LoginName", "13800000001"));
    }
}
