// App start: AppContext fetches the server root, the splash checks the device in and opens Login.
package com.aldatra.newhome;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.aldatra.newhome.activity.Login;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.testing.AppStart;
import com.aldatra.newhome.testing.TestBackend;
import com.pelnolix.base.LoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest extends TestBackend {

    /** Runs the splash until its fade ends and returns the screen it started. */
    private Intent splash(LogoActivity logo) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(logo.isFinishing());
        return shadowOf(logo).getNextStartedActivity();
    }

    @Test
    public void startTakesServerRootChecksDeviceInWithoutPositionAndOpensLogin() throws Exception {
        server = AppStart.connect();
        assertNotNull(server.last("GetAppUrl"));
        assertEquals(server.root(), ApiConfig.baseUrl);

        final LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return !PreferenceManager.getDefaultSharedPreferences(logo).getString("apkInfo", "").isEmpty();
            }
        });
        JSONObject location = new JSONObject(server.last("apkLogin").get("location"));
        assertEquals(0, location.getDouble("latitude"), 0);
        assertFalse(location.has("position"));
        assertEquals("1.0", new JSONObject(PreferenceManager.getDefaultSharedPreferences(logo).getString("apkInfo", ""))
                .getString("versionName"));
        assertEquals(Login.class.getName(), splash(logo).getComponent().getClassName());
    }

    @Test
    public void serverDownShowsConnectionFailureAndStillReachesLogin() throws Exception {
        server = AppStart.prepare();
        server.stop();
        final int toasts = ShadowToast.shownToastCount();
        ((AppContext) RuntimeEnvironment.getApplication()).init();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
        assertEquals("网络连接失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(AppContext.appUrlLoaded);

        final LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // The location step still hands over to the (failing) check-in before the splash ends.
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return ReflectionHelpers.getField(LoginManager.getInstance(), "activity") == logo;
            }
        });
        assertEquals(Login.class.getName(), splash(logo).getComponent().getClassName());
    }
}
