// SDK check-in: LoginManager posts the device details to WebApp/apkLogin on the SDK host.
package com.pelnolix.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.Gson;
import com.pelnolix.models.AMapLoc;
import com.pelnolix.models.ApkInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest extends TestBackend {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A connected network as a device reports it; mobile data often has no extra info (null). */
    private void network(int type, String typeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    private Request login(TestBackend.Reply reply) throws Exception {
        LoginManager.getInstance().login(activity, new AMapLoc(30.5, 114.3, "武汉 洪山区"), reply);
        reply.await();
        return server.last("apkLogin");
    }

    /** On mobile data with no extra info the network type is null: the check-in still goes out, without it. */
    @Test
    public void postsDeviceDetailsAndHandsApkInfoToCallback() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        TestBackend.Reply reply = new TestBackend.Reply();
        Request sent = login(reply);

        ApkInfo info = new Gson().fromJson(reply.await().substring(3), ApkInfo.class);
        assertEquals("1.0", info.getVersionName());
        assertEquals(server.root() + "download/newhome.apk", info.getDownloadUrl());
        assertEquals("com.aldatra.newhome", sent.get("pkName"));
        assertEquals("false", sent.get("isDouble"));
        assertFalse(sent.fields.containsKey("netType"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), sent.get("productSdkCode"));
        JSONObject location = new JSONObject(sent.get("location"));
        assertEquals(30.5, location.getDouble("latitude"), 0);
        assertEquals("%E6%AD%A6%E6%B1%89+%E6%B4%AA%E5%B1%B1%E5%8C%BA", location.getString("position"));
        assertEquals("com.aldatra.newhome", server.store().list("devices").get(0).get("pkName").getAsString());
    }

    @Test
    public void wifiNetworkIsSentAsWifi() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, "WIFI");
        Request sent = login(new TestBackend.Reply());
        assertEquals("WIFI", sent.get("netType"));
    }
}
