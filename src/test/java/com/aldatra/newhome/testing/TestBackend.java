// Test helper: runs the backend stand-in on a free loopback port and waits for answers on the main looper.
package com.aldatra.newhome.testing;

import android.os.Looper;

import com.aldatra.newhome.server.BackendServer;
import com.pelnolix.models.SdkBaseConfig;
import com.zalvotia.conf.AppConfig;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.NetworkRequest;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public final class TestBackend {

    private static final long DEADLINE_MS = 15000;

    public interface Condition {
        boolean holds() throws Exception;
    }

    private TestBackend() {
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
}
