// Test helper: a logged-in session, got by posting Login through the app's own AppContext.login with a user's name and password.
package com.aldatra.newhome.testing;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.config.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;

public final class TestSession {

    private TestSession() {
    }

    /** Logs the user in against the running stand-in and returns the session the screens read. */
    public static UserSession login(String loginName, String password) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The session is a static singleton: drop the one an earlier test left, with its old preferences.
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("loginName", loginName)
                .putString("loginPass", password).commit();
        TestBackend.Reply reply = new TestBackend.Reply();
        AppContext.getInstance().login("", activity, reply);
        String text = reply.await();
        assertTrue(text, text.startsWith("ok:"));
        UserSession session = UserSession.getInstance(activity);
        session.saveUserInfo(text.substring(3));
        return session;
    }
}
