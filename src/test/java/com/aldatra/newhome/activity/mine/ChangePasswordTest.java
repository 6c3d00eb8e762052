// Change password: an SMS code for the login name, then RePass; the new password logs in.
package com.aldatra.newhome.activity.mine;

import android.os.Looper;
import android.widget.EditText;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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

    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    @Test
    public void newPasswordWithTheCodeLogsIn() throws Exception {
        tap(R.id.vcode_get);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return server.store().find("smsCodes", "LoginName", LoggedIn.AGENT) != null;
            }
        });
        type(R.id.vcode, Store.text(server.store().find("smsCodes", "LoginName", LoggedIn.AGENT), "Code"));
        type(R.id.new_num, "abc789");
        type(R.id.sure_num, "abc789");
        tap(R.id.submit);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        });

        PostRequest login = new PostRequest(screen, "Login");
        login.putParam("LoginName", LoggedIn.AGENT);
        login.putParam("LoginPass", "abc789");
        TestBackend.Reply reply = new TestBackend.Reply();
        login.request(reply);
        assertTrue(reply.await().startsWith("ok:"));
    }
}
