// Form and multipart POSTs of NetworkRequest and HttpRequest against the backend stand-in.
package com.zalvotia.util;

import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.TestBackend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.CookieHandler;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest extends TestBackend {

    @Before
    public void setUp() throws Exception {
        CookieHandler.setDefault(null);
        server = TestBackend.start();
    }

    private String post(String url, String key, Object value) throws Exception {
        TestBackend.Reply reply = new TestBackend.Reply();
        NetworkRequest request = new NetworkRequest(RuntimeEnvironment.getApplication(), url);
        request.putParam(key, value);
        request.execute("", reply);
        return reply.await();
    }

    @Test
    public void postsFieldsAndHandsReplyDataToCallback() throws Exception {
        TestBackend.Reply reply = new TestBackend.Reply();
        NetworkRequest request = new NetworkRequest(RuntimeEnvironment.getApplication(), server.root() + "WebApp/apkLogin");
        request.putParam("pkName", " com.aldatra.newhome ");
        request.putParam("appName", "新房");
        request.putParam("empty", "");
        request.execute("", reply);

        assertEquals("com.aldatra.newhome", new JSONObject(reply.await().substring(3)).getString("packageName"));
        Request sent = server.last("apkLogin");
        assertEquals("com.aldatra.newhome", sent.get("pkName"));
        assertEquals("新房", sent.get("appName"));
        assertFalse(sent.fields.containsKey("empty"));
    }

    @Test
    public void failureReplyGivesCodeAndMessage() throws Exception {
        assertEquals("fail:1:unknown method Nope", post(server.root() + "Nope", "a", "1"));
    }

    /** An unreachable server goes to the connection-error handling: the state listener hears it, a toast says so. */
    @Test
    public void unreachableServerReachesConnectError() throws Exception {
        server.stop();
        final boolean[] failed = new boolean[1];
        NetworkRequest request = new NetworkRequest(RuntimeEnvironment.getApplication(), server.root() + "WebApp/apkLogin");
        request.stateListener = new NetworkRequest.StateListener() {
            public void onCancel() {
            }

            public void onConnectFailed() {
                failed[0] = true;
            }

            public void onTimeout() {
            }
        };
        request.execute("", new TestBackend.Reply());
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return failed[0];
            }
        });
        assertEquals("网络连接失败,请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first request installs the shared CookieManager. On this host the JDK client keeps the cookies
     * (its header map is case-sensitive and the JDK server writes "Set-cookie"), so the session set on the
     * second answer goes out with the third request.
     */
    @Test
    public void cookieFromServerIsSentWithNextRequest() throws Exception {
        post(server.root() + "GetAppUrl", "a", "1");
        post(server.root() + "GetAppUrl", "a", "2");
        post(server.root() + "GetAppUrl", "a", "3");
        assertNull(server.requests().get(0).cookie);
        assertNotNull(server.requests().get(2).session);
    }

    @Test
    public void httpRequestPrefixesBareMethodAndSplitsByCode() throws Exception {
        TestBackend.Reply reply = new TestBackend.Reply();
        HttpRequest ok = new HttpRequest(null, "apkLogin");
        ok.put("pkName", "com.aldatra.newhome");
        ok.request(reply);
        assertEquals("1.0", new JSONObject(reply.await().substring(3)).getString("versionName"));

        reply = new TestBackend.Reply();
        new HttpRequest(null, "Nope").request(reply);
        assertEquals("fail:1:", reply.await());
    }

    @Test
    public void uploadGoesAsMultipartWithFileBytesAndName() throws Exception {
        byte[] bytes = {0, 1, (byte) 0xff, 'a', '\r', '\n', 'b'};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        TestBackend.Reply reply = new TestBackend.Reply();
        HttpRequest request = new HttpRequest(null, "apkLogin");
        request.putParam("pkName", "com.aldatra.newhome");
        request.setUpload("image", file);
        request.request(reply);

        reply.await();
        Request sent = server.last("apkLogin");
        assertEquals("com.aldatra.newhome", sent.get("pkName"));
        assertEquals("photo.jpg", sent.files.get("image").fileName);
        assertArrayEquals(bytes, sent.files.get("image").bytes);
    }
}
