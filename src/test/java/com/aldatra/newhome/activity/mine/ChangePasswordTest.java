// Change password: an SMS code for the login name, then RePass; the new password logs in.
package com.aldatra.newhome.activity.mine;

import android.widget.EditText;

import com.aldatra.newhome.R;
import com.aldatra.newhome.config.UserSession;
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
public class ChangePasswordTest extends LoggedIn {

    private ChangePassword screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        // The login screen keeps the name typed there; the code goes to it.
        EditText typed = new EditText(screen);
        typed.setText(LoggedIn.AGENT);
        UserSession.getInstance(screen).saveLoginName(typed);
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordWithTheCodeLogsIn() throws Exception {
        tap(screen.findViewById(R.id.vcode_get));
        type(R.id.vcode, TestBackend.smsCode(server, LoggedIn.AGENT));
        type(R.id.new_num, "abc789");
        type(R.id.sure_num, "abc789");
        tap(screen.findViewById(R.id.submit));
        TestBackend.finished(screen);

        // The new login works (login asserts a successful reply).
        LoggedIn.login(LoggedIn.AGENT, "abc789");
    }

    @Test
    public void differentEntriesChangeNothing() throws Exception {
        type(R.id.new_num, "abc789");
        type(R.id.sure_num, "abc788");
        tap(screen.findViewById(R.id.submit));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("RePass"));
    }
}
