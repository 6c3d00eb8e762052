// Test helper: runs the backend stand-in on a free loopback port and waits for answers on the main looper.
// A test class that extends it has its server stopped after each test.
package com.aldatra.newhome.testing;

import android.app.Activity;
import android.os.Looper;

import com.aldatra.newhome.server.BackendServer;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.server.Store;
import com.pelnolix.models.SdkBaseConfig;
import com.zalvotia.base.BaseListFragment;
import com.zalvotia.conf.AppConfig;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.NetworkRequest;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public abstract class TestBackend {

    private static final long DEADLINE_MS = 15000;

    protected BackendServer server;

    public interface Condition {
        boolean holds() throws Exception;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A request callback that keeps what it was handed: "ok:<data>" or "fail:<code>:<message or data>". */
    public static class Reply implements NetworkRequest.ResponseCallback, HttpRequest.Callback {
        private final AtomicReference<String> text = new AtomicReference<String>();

        @Override
        public boolean isSuccess(String response) {
            return JsonUtils.isSuccess(response);
        }

        @Override
        public void onSuccess(String data) {
            text.set("ok:" + data);
        }

        @Override
        public void onFailure(int code, String message) {
            text.set("fail:" + code + ":" + message);
        }

        @Override
        public void onFail(int code, String data) {
            onFailure(code, data);
        }

        /** Idles the main looper until the callback has run, and returns what it kept. */
        public String await() throws Exception {
            until(new Condition() {
                @Override
                public boolean holds() {
                    return text.get() != null;
                }
            });
            return text.get();
        }
    }

    /** Starts the stand-in on a free port; the SDK host and the prefix of bare method names point at it. */
    public static BackendServer start() throws IOException {
        BackendServer server = BackendServer.start(0);
        SdkBaseConfig.base_url = server.root().substring(0, server.root().length() - 1);
        AppConfig.getInstance().setCachePath(server.root());
        return server;
    }

    /** Idles the main looper until the condition holds; fails after the deadline. */
    public static void until(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + DEADLINE_MS + " ms");
            }
            Thread.sleep(5);
        }
    }

    /** Idles the main looper until the screen is finishing. */
    public static void finished(final Activity screen) throws Exception {
        until(new Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        });
    }

    /** Idles the main looper until the latest toast is the text. */
    public static void toast(final String text) throws Exception {
        until(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Idles the main looper until the list holds count items, and returns it. */
    public static <T extends BaseListFragment<?>> T loaded(final T list, final int count) throws Exception {
        until(new Condition() {
            @Override
            public boolean holds() {
                return list.getItems() != null && list.getItems().size() == count;
            }
        });
        return list;
    }

    /** Idles the main looper until the stand-in has had the method, and returns its last request. */
    public static Request sent(final BackendServer server, final String method) throws Exception {
        until(new Condition() {
            @Override
            public boolean holds() {
                return server.last(method) != null;
            }
        });
        return server.last(method);
    }

    /** How many requests for the method the stand-in has had. */
    public static int count(BackendServer server, String method) {
        int n = 0;
        for (Request r : server.requests()) {
            n += r.method.equals(method) ? 1 : 0;
        }
        return n;
    }

    /** Idles the main looper until the stand-in has made an SMS code for the login name, and returns the code. */
    public static String smsCode(final BackendServer server, final String loginName) throws Exception {
        until(new Condition() {
            @Override
            public boolean holds() {
                return server.store().find("smsCodes", "LoginName", loginName) != null;
            }
        });
        return Store.text(server.store().find("smsCodes", "LoginName", loginName), "Code");
    }
}
