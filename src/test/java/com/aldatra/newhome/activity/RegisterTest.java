// Register, as the code stands (no agent mode): the customer-service remark and its call button.
package com.aldatra.newhome.activity;

import android.content.Intent;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.testing.AppStart;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends TestBackend {

    @Test
    public void showsCustomerServiceAndCallsIt() throws Exception {
        server = AppStart.connect();
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        final TextView remark = (TextView) register.findViewById(R.id.tv_remark);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return remark.getText().toString().contains("4008001234");
            }
        });
        assertEquals("　　当前客服是：周敏 。是否拨打客服电话 4008001234 ，进行免费注册？", remark.getText().toString());

        register.findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }
}
