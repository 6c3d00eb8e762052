// Customer detail (GetKeHuModel): the edit through AddCustomer, the reports and their confirmation images.
package com.aldatra.newhome.activity.customer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.server.BackendServer;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LoggedIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CustomerDetail open(int id) throws Exception {
        final CustomerDetail detail = Robolectric.buildActivity(CustomerDetail.class,
                new Intent().putExtra("kehuid", id)).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return detail.customerBean != null;
            }
        });
        return detail;
    }

    /** 编辑 opens AddCustomer with the customer; the new name and an added phone are what GetKeHuModel gives next. */
    @Test
    public void editChangesTheStoredCustomer() throws Exception {
        CustomerDetail detail = open(1);
        assertEquals("赵强", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        click(detail.findViewById(R.id.edit));
        final AddCustomer edit = Robolectric.buildActivity(AddCustomer.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("13900000001", ((EditText) edit.findViewById(R.id.phone)).getText().toString());
        ((EditText) edit.findViewById(R.id.name)).setText("赵强强");
        click(edit.findViewById(R.id.tv_import));
        LinearLayout rows = (LinearLayout) edit.findViewById(R.id.llout_dyna);
        ((EditText) rows.getChildAt(0).findViewById(R.id.phone)).setText("13900000011");
        click(edit.findViewById(R.id.save_user));
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        CustomerDetail again = open(1);
        assertEquals("赵强强", ((TextView) again.findViewById(R.id.name)).getText().toString());
        assertEquals("13900000001", ((TextView) again.findViewById(R.id.phone)).getText().toString());
        assertEquals(2, again.customerBean.getKeHuDianHua().size());
        assertEquals("13900000011", again.customerBean.getKeHuDianHua().get(1).getDianHua());
    }
}
