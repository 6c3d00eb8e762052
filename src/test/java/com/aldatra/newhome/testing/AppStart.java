// Test helper: the app on a phone with Wi-Fi and no saved session, its server setting pointed at the stand-in.
package com.aldatra.newhome.testing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

public final class AppStart {

    private AppStart() {
    }

    /** Starts the stand-in; the app's setting (server root, SDK host) points at it. Nothing is sent yet. */
    public static BackendServer prepare() throws Exception {
        // The Application's own start posted GetAppUrl to the default root; let that answer first.
        AppContext.appUrlLoaded = false;
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return AppContext.appUrlLoaded || ShadowToast.shownToastCount() > 0;
            }
        });
        wifi();
        // Static state left by earlier runs: the session of another Application, a loaded root, a
        // click whose re-enabling runnable was dropped with the last test's main looper.
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AppContext.appUrlLoaded = false;
        BackendServer server = TestBackend.start();
        ApiConfig.setBaseUrl(server.root());
        return server;
    }

    /** Wi-Fi as the active network: Robolectric's default one has no type name, which a phone always reports. */
    public static void wifi() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    /** prepare(), then the app's start (AppContext.init) until GetAppUrl has answered. */
    public static BackendServer connect() throws Exception {
        BackendServer server = prepare();
        ((AppContext) RuntimeEnvironment.getApplication()).init();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return AppContext.appUrlLoaded;
            }
        });
        return server;
    }
}
