// SMS code button: sends the request it is given, counts down and takes no second press until the count ends.
package com.zalvotia.view;

import android.os.Looper;
import android.widget.EditText;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.FindPassword;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.testing.TestBackend;
import com.zalvotia.util.HttpRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VCodeGetButtonTest extends TestBackend {

    private VCodeGetButton button;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /** Taps 获取验证码 on the find-password screen for the phone and waits for the answer. */
    private void request(String phone) throws Exception {
        FindPassword screen = Robolectric.buildActivity(FindPassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        button = (VCodeGetButton) screen.findViewById(R.id.vcode_get);
        button.performClick();
        TestBackend.sent(server, "GetRePassSMSCode");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsOnceAndCountsDownBeforeTheNextPress() throws Exception {
        request("13800000001");
        assertEquals("13800000001", server.last("GetRePassSMSCode").get("LoginName"));
        assertFalse(button.isEnabled());
        assertEquals("60秒后重新获取", button.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重新获取", button.getText().toString());
        assertEquals(1, TestBackend.count(server, "GetRePassSMSCode"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
        button.performClick();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return TestBackend.count(server, "GetRePassSMSCode") == 2;
            }
        });
    }

    @Test
    public void refusedRequestEndsTheCountAtOnceWithTheServerMessage() throws Exception {
        request("13900000009");
        // The request is logged before its refusal reaches the app: wait for the button to come back.
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return button.isEnabled();
            }
        });
        assertEquals("获取验证码", button.getText().toString());
        TestBackend.Reply refused = new TestBackend.Reply();
        RequestFactory.getInstance().getResetSmsCode(Robolectric.buildActivity(FindPassword.class).get(), "13900000009")
                .execute("", (HttpRequest.Callback) refused);
        String message = ShadowToast.getTextOfLatestToast();
        assertFalse(message.isEmpty());
        assertTrue(refused.await(), refused.await().startsWith("fail:") && refused.await().endsWith(":" + message));
    }
}
