// Adding a customer from the 客户 tab and from RevengeUser, and the input checks before KeHuAdd.
package com.aldatra.newhome.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.controller.fragment.ClientPickAdapter;
import com.aldatra.newhome.controller.item.KehuInfoItem;
import com.aldatra.newhome.fragment.CustomerFragment;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest extends LoggedIn {

    private static void fill(AddCustomer add, String name, String phone) {
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.phone)).setText(phone);
    }

    private void save(final AddCustomer add) throws Exception {
        tap(add.findViewById(R.id.save_user));
        TestBackend.finished(add);
    }

    private JsonObject stored(String name) {
        JsonObject c = server.store().find("customers", "UserName", name);
        assertNotNull(c);
        assertEquals("1", Store.text(c, "UserID"));
        return c;
    }

    /** 添加客户 on the tab: a woman with two phones, the first the default; the new row tops the existing main screen's list. */
    @Test
    public void addFromTheTabShowsTheNewCustomerInItsList() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(3).select();
        CustomerFragment tab = page(main, CustomerFragment.class);
        TestBackend.loaded(tab.listFragment, 3);
        tap(tab.getView().findViewById(R.id.add_kehu));
        Intent open = shadowOf(main).getNextStartedActivity();
        AddCustomer add = Robolectric.buildActivity(AddCustomer.class, open).setup().get();
        fill(add, "李娜", "13711112222");
        tap(add.findViewById(R.id.woman));
        LinearLayout phoneBar = (LinearLayout) add.findViewById(R.id.tv_import).getParent();
        phoneBar.getChildAt(phoneBar.getChildCount() - 1).performClick();
        LinearLayout rows = (LinearLayout) add.findViewById(R.id.llout_dyna);
        ((EditText) rows.getChildAt(0).findViewById(R.id.phone)).setText("13711113333");
        save(add);

        JsonObject c = stored("李娜");
        assertEquals("女士", Store.text(c, "XingBie"));
        assertEquals("13711112222", Store.text(c, "DianHua"));
        assertEquals(2, c.getAsJsonArray("KeHuDianHua").size());
        Intent back = started(add, MainActivity.class);
        // AddCustomer is on top and adds no flags: only singleTask hands the intent to the existing main screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        controller.newIntent(back);
        KehuInfoItem first = tab.listFragment.getItems().get(0);
        assertEquals("李娜", first.UserName);
        assertEquals(c.get("ID").getAsInt(), first.ID);
    }

    /** From RevengeUser (doType) the new customer comes back as the result and tops the pick list. */
    @Test
    public void addFromRevengeUserReturnsTheCustomer() throws Exception {
        final RevengeUser pick = Robolectric.buildActivity(RevengeUser.class,
                new Intent().putExtra("builderId", "1")).setup().get();
        final ClientPickAdapter list = (ClientPickAdapter) pick.getSupportFragmentManager().findFragmentById(R.id.revenge_list);
        TestBackend.loaded(list, 3);
        tap(pick.findViewById(R.id.add_kehu));
        ShadowActivity.IntentForResult open = shadowOf(pick).getNextStartedActivityForResult();
        AddCustomer add = Robolectric.buildActivity(AddCustomer.class, open.intent).setup().get();
        fill(add, "吴刚", "13722223333");
        save(add);

        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(stored("吴刚").get("ID").getAsInt(), ((KehuInfoItem) result.getSerializableExtra("item")).ID);
        shadowOf(pick).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertEquals("吴刚", list.getItems().get(0).UserName);
    }

    /** An empty name, a phone that is not 11 digits, or an empty added phone row stops the save before any request. */
    @Test
    public void badInputIsRefusedBeforeAnyRequest() throws Exception {
        AddCustomer add = Robolectric.buildActivity(AddCustomer.class).setup().get();
        EditText name = (EditText) add.findViewById(R.id.name);
        EditText phone = (EditText) add.findViewById(R.id.phone);
        fill(add, "", "13711112222");
        tap(add.findViewById(R.id.save_user));
        assertEquals("必填", name.getError().toString());
        fill(add, "李娜", "1371111222");
        tap(add.findViewById(R.id.save_user));
        assertEquals("手机号码格式错误", phone.getError().toString());
        fill(add, "李娜", "13711112222");
        LinearLayout phoneBar = (LinearLayout) add.findViewById(R.id.tv_import).getParent();
        phoneBar.getChildAt(phoneBar.getChildCount() - 1).performClick();
        tap(add.findViewById(R.id.save_user));
        EditText row = (EditText) ((LinearLayout) add.findViewById(R.id.llout_dyna)).getChildAt(0).findViewById(R.id.phone);
        assertEquals(add.getString(R.string.error_field_required), row.getError().toString());
        Thread.sleep(200);
        assertNull(server.last("KeHuAdd"));
        assertFalse(add.isFinishing());
    }
}
