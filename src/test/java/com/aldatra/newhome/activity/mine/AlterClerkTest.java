// Change clerk: the city's clerks picked in SubSelectList, an SMS code, 保存 → ReYeWuYuan; the me tab shows the new clerk.
package com.aldatra.newhome.activity.mine;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.SubSelectList;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlterClerkTest extends LoggedIn {

    @Before
    public void setUp() throws Exception {
        // The login screen keeps the name typed there; this screen starts from it.
        EditText typed = new EditText(RuntimeEnvironment.getApplication());
        typed.setText(LoggedIn.AGENT);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveLoginName(typed);
    }

    @Test
    public void pickedClerkIsSavedWithTheCode() throws Exception {
        final AlterClerk screen = Robolectric.buildActivity(AlterClerk.class).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return screen.clerks != null;
            }
        });
        assertEquals("赵强", ((TextView) screen.findViewById(R.id.et_clerk)).getText().toString());
        assertEquals("420100", server.last("GetYeWuYuanList").get("CityID"));

        tap(screen.findViewById(R.id.et_clerk));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SubSelectList list = Robolectric.buildActivity(SubSelectList.class, pick.intent).setup().get();
        list.findViewById(5).findViewById(R.id.wenti).performClick();
        tap(list.findViewById(R.id.tv_operate));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("孙伟", ((TextView) screen.findViewById(R.id.et_clerk)).getText().toString());

        tap(screen.findViewById(R.id.vcode_get));
        ((EditText) screen.findViewById(R.id.et_sms_code)).setText(TestBackend.smsCode(server, LoggedIn.AGENT));
        tap(screen.findViewById(R.id.btn_save));
        TestBackend.finished(screen);
        assertEquals("5", Store.text(server.store().find("users", "ID", "1"), "ShangJiID"));
        assertEquals("孙伟", UserSession.getInstance(screen).getShangJiUserInfo().UserName);
        assertEquals("13900000005", UserSession.getInstance(screen).getShangJiUserInfo().DianHua);
    }
}
