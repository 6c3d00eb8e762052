// Crash log: CrashHandler, once registered, writes the trace file and uploads it to the SDK host.
package com.pelnolix.util;

import android.os.Environment;

import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;
import com.zalvotia.util.NetworkRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest extends TestBackend {

    private Thread.UncaughtExceptionHandler previous;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        previous = Thread.getDefaultUncaughtExceptionHandler();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    /** The handler goes in front of the default one, which gets the crash too (this one only records it). */
    @Test
    public void uncaughtExceptionIsWrittenUploadedAndPassedOn() throws Exception {
        final AtomicReference<Throwable> passedOn = new AtomicReference<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                passedOn.set(ex);
            }
        });
        final CrashHandler handler = CrashHandler.getInstance();
        handler.init(RuntimeEnvironment.getApplication());
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        handler.setUserId(7);
        handler.setMode(1); // a splash run earlier in this JVM may have set it from the server's app record

        final IllegalStateException boom = new IllegalStateException("boom");
        Thread worker = new Thread() {
            @Override
            public void run() {
                handler.uncaughtException(this, boom);
            }
        };
        worker.start();
        worker.join();
        assertSame(boom, passedOn.get());

        // The upload has no callback: wait until its request has been answered.
        ((NetworkRequest) ReflectionHelpers.getField(handler, "uploader")).thread.join(15000);
        JsonObject crash = server.store().list("crashes").get(0);
        assertEquals("1", crash.get("os").getAsString());
        assertTrue(crash.get("fileName").getAsString().matches("crash[0-9_]+\\.trace"));
        String trace = crash.get("trace").getAsString();
        assertTrue(trace.contains("apkName: com.aldatra.newhome"));
        assertTrue(trace.contains("UserId: 7"));
        assertTrue(trace.contains("java.lang.IllegalStateException: boom"));
    }
}
