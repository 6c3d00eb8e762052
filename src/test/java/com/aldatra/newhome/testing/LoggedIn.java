// Test helper: a fresh app process (the app's singletons cleared) with the stand-in running and a seeded agent's Login reply in the session.
// A test class that extends it gets that before each of its tests (server), and the stand-in stopped after.
package com.aldatra.newhome.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.services.SyncService;
import com.aldatra.newhome.util.PreferenceHelper;
import com.pelnolix.base.LoginManager;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public abstract class LoggedIn extends TestBackend {

    public static final String AGENT = "13800000001";

    @Before
    public void startLoggedIn() throws Exception {
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(LoginManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SyncService.class, "instances", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The last test's image loads must not land in this one's views.
        Picasso images = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        if (images != null) {
            Object dispatcher = ReflectionHelpers.getField(images, "dispatcher");
            ((HandlerThread) ReflectionHelpers.getField(dispatcher, "dispatcherThread")).quit();
            ((ExecutorService) ReflectionHelpers.getField(dispatcher, "service")).shutdownNow();
        }
        server = TestBackend.start();
        ApiConfig.setBaseUrl(server.root());
        login();
    }

    /** Logs the agent in. */
    public static UserSession login() throws Exception {
        return login(AGENT, "123456");
    }

    /**
     * Logs the user in against the running stand-in through the app's own Login request (AppContext.login), stores
     * the reply as the Login screen does and returns the session the screens read.
     */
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

    /** The screen's page (a fragment it holds, such as the main screen's tabs) of the given type. */
    public static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The screen the activity started next, which must be of the expected class. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A tap once the main looper has run what is posted (butterknife drops a second tap until it has). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The texts of the screen's text views that are shown (they and all their parents visible), in layout order. */
    public static List<String> shownTexts(Activity screen) {
        List<String> texts = new ArrayList<String>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
