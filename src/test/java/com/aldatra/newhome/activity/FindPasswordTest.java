// Find password: an SMS code from the stand-in, the new password, then the app logs in with it.
package com.aldatra.newhome.activity;

import android.os.Looper;
import android.widget.EditText;

import com.aldatra.newhome.R;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.AppStart;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest extends TestBackend {

    private FindPassword screen;

    @Before
    public void setUp() throws Exception {
        server = AppStart.connect();
        screen = Robolectric.buildActivity(FindPassword.class).setup().get();
    }

    /** Asks for a code for the phone and returns the one the stand-in kept. */
    private String requestCode(String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        screen.findViewById(R.id.vcode_get).performClick();
        return TestBackend.smsCode(server, phone);
    }

    private void submit(String code, String password) {
        ((EditText) screen.findViewById(R.id.vcode)).setText(code);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.find_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPasswordWithSmsCodeLogsInAndOpensMain() throws Exception {
        submit(requestCode("13800000001"), "abc123");

        assertEquals(MainActivity.class.getName(), LoginTest.awaitStarted(screen).getComponent().getClassName());
        assertEquals("abc123", server.last("RePass").get("LoginPass"));
        assertEquals("abc123", server.last("Login").get("LoginPass"));
        assertEquals("王明", UserSession.getInstance(screen).getUserInfo().UserName);
        assertEquals("abc123", Store.text(server.store().find("users", "ID", "1"), "LoginPass"));
    }

    @Test
    public void wrongCodeShowsServerMessageAndKeepsPassword() throws Exception {
        String code = requestCode("13800000001");
        submit(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000), "abc123");

        assertEquals("修改失败验证码错误", LoginTest.awaitAlert());
        assertNull(server.last("Login"));
        assertEquals("123456", Store.text(server.store().find("users", "ID", "1"), "LoginPass"));
    }
}
