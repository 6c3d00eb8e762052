// Main screen: tabs from tab_arry, per-tab steps, Back, update check and city switch.
package com.aldatra.newhome.activity;

import android.app.Application;

import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.BackendServer;
import com.aldatra.newhome.server.BuildingRoutes;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ApiConfig.setBaseUrl(server.root());
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance(app).saveUserInfo(BuildingRoutes.loginReply(server, "13800000001").toString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void probe() throws Exception {
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            public boolean holds() { return server.last("GetLouPanShowListForDiQuID") != null; }
        });
        Thread.sleep(500);
        TestBackend.until(new TestBackend.Condition() { public boolean holds() { return true; } });
        System.out.println("REQ " + server.requests());
        System.out.println("TABS " + a.mainTablayout.getTabCount());
    }
}
