// Cities: opening Login loads GetDiQuList and SyncService keeps the provinces in the ORMLite table.
package com.aldatra.newhome.services;

import android.content.Intent;

import com.aldatra.newhome.activity.Login;
import com.aldatra.newhome.dao.model.Citys;
import com.aldatra.newhome.testing.AppStart;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest extends TestBackend {

    /** Opens Login (which loads the cities), runs the sync it starts and returns the cached province names. */
    private List<String> openLoginAndSync() throws Exception {
        Robolectric.buildActivity(Login.class).setup();
        final Intent[] sync = new Intent[1];
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                sync[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                return sync[0] != null;
            }
        });
        SyncService service = Robolectric.buildService(SyncService.class, sync[0]).create().startCommand(0, 1).get();
        List<String> names = new ArrayList<String>();
        for (Citys city : service.getCitys("100000")) {
            names.add(city.getName());
        }
        return names;
    }

    @Test
    public void storesCitiesAndKeepsThemWhileTheCountIsTheSame() throws Exception {
        server = AppStart.connect();
        assertEquals("[湖北省, 广东省]", openLoginAndSync().toString());

        server.store().find("cities", "ID", "420000").addProperty("Name", "湖北");
        assertEquals("[湖北省, 广东省]", openLoginAndSync().toString());

        JsonObject province = new JsonObject();
        province.addProperty("ID", 430000);
        province.addProperty("Name", "湖南省");
        province.addProperty("ParentID", 100000);
        server.store().add("cities", province);
        assertEquals("[湖北, 广东省, 湖南省]", openLoginAndSync().toString());
    }
}
