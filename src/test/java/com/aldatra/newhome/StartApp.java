// Start runner (README): the backend stand-in on the setting's port, then the app as Android starts it, under Robolectric.
package com.aldatra.newhome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldatra.newhome.server.BackendServer;
import com.aldatra.newhome.testing.AppStart;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

public class StartApp {

    public static void main(String[] args) throws Exception {
        URL setting = new URL(System.getProperty("newhome.server", "http://127.0.0.1:8086"));
        BackendServer server = BackendServer.start(setting.getPort() < 0 ? setting.getDefaultPort() : setting.getPort());
        System.out.println("backend stand-in listening at " + server.root());
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result;
        try {
            result = new JUnitCore().run(Launch.class);
        } finally {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's looper threads and the location SDK's threads never end on their own, and the app
        // installs its crash handler in this JVM: stop at once, without shutdown hooks.
        Runtime.getRuntime().halt(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric has created AppContext (which posted App/GetAppUrl); the launcher activity comes next. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            AppStart.wifi();
            LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
            // Time passes as on a device until the splash has started the next screen.
            Intent next;
            while ((next = shadowOf(logo).getNextStartedActivity()) == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            System.out.println("screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        }

        /** The texts of the visible views; an empty field shows its hint in brackets. */
        private static void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (text.getText().length() > 0) {
                    System.out.println("  " + text.getText());
                } else if (text.getHint() != null) {
                    System.out.println("  [" + text.getHint() + "]");
                }
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
