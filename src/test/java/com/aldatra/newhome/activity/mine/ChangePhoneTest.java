// Change phone: an SMS code for the new number, then ReLoginName; the new number logs in.
package com.aldatra.newhome.activity.mine;

import android.widget.EditText;

import com.aldatra.newhome.R;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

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

    @Test
    public void newPhoneWithItsCodeLogsIn() throws Exception {
        type(R.id.new_num, "13700000009");
        type(R.id.sure_num, "13700000009");
        tap(screen.findViewById(R.id.vcode_get));
        String code = TestBackend.smsCode(server, "13700000009");
        assertEquals("13800000001", server.last("GetReLoginNameSMSCode").get("OldLoginName"));
        type(R.id.vcode, code);
        tap(screen.findViewById(R.id.submit));
        TestBackend.toast("修改成功");
        // The screen and the saved login name (which later SMS requests send) now hold the new number.
        assertTrue(((android.widget.TextView) screen.findViewById(R.id.et_content)).getText().toString().endsWith("13700000009"));
        assertEquals("13700000009", com.aldatra.newhome.config.UserSession.getInstance(screen).getLoginName());

        // The new login works (login asserts a successful reply).
        LoggedIn.login("13700000009", "123456");
        assertNull(server.store().find("users", "LoginName", "13800000001"));
    }

    @Test
    public void differentEntriesOrAWrongCodeChangeNothing() throws Exception {
        type(R.id.new_num, "13700000009");
        type(R.id.sure_num, "13700000008");
        tap(screen.findViewById(R.id.submit));
        assertEquals("两次输入的号码不相同", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("ReLoginName"));

        type(R.id.sure_num, "13700000009");
        type(R.id.vcode, "000000");
        tap(screen.findViewById(R.id.submit));
        TestBackend.toast("修改失败");
        assertNotNull(server.store().find("users", "LoginName", "13800000001"));
    }
}
