// Test helper: a fresh app process (the app's singletons cleared) with the stand-in running and a seeded agent's Login reply in the session.
package com.aldatra.newhome.testing;

import android.os.HandlerThread;
import android.support.v4.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.BackendServer;
import com.aldatra.newhome.services.SyncService;
import com.aldatra.newhome.util.PreferenceHelper;
import com.pelnolix.base.LoginManager;
import com.squareup.picasso.Picasso;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutorService;

public final class LoggedIn {

    public static final String AGENT = "13800000001";

    private LoggedIn() {
    }

    public static BackendServer start() throws Exception {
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
        BackendServer server = TestBackend.start();
        ApiConfig.setBaseUrl(server.root());
        login();
        return server;
    }

    /** Logs the agent in through the app's own Login request and stores the reply, as the Login screen does. */
    public static void login() throws Exception {
        TestSession.login(AGENT, "123456");
    }

    /** The main screen's page of the given type. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
