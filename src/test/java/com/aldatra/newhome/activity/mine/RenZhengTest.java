// Bank account: GetKaiHuInfo fills the form (a verified account is locked), 提交 sends SetKaiHuInfo.
package com.aldatra.newhome.activity.mine;

import android.view.View;
import android.widget.EditText;

import com.aldatra.newhome.R;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RenZhengTest extends LoggedIn {

    private RenZheng open() throws Exception {
        final RenZheng screen = Robolectric.buildActivity(RenZheng.class).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return field(screen, R.id.name).length() > 0;
            }
        });
        return screen;
    }

    private static EditText field(RenZheng screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    @Test
    public void savedAccountIsShownAndChangesAreSent() throws Exception {
        RenZheng screen = open();
        assertEquals("招商银行武汉分行", field(screen, R.id.bank).getText().toString());
        assertEquals("6225880112345678", field(screen, R.id.account).getText().toString());
        assertTrue(field(screen, R.id.account).isEnabled());

        field(screen, R.id.bank).setText("建设银行武汉分行");
        field(screen, R.id.account).setText("6227000011112222");
        tap(screen.findViewById(R.id.submit));
        TestBackend.toast("上传成功");
        JsonObject user = server.store().find("users", "ID", "1");
        assertEquals("王明", Store.text(user, "KaiHuMing"));
        assertEquals("建设银行武汉分行", Store.text(user, "KaiHuYinHang"));
        assertEquals("6227000011112222", Store.text(user, "KaiHuZhangHao"));
    }

    @Test
    public void verifiedAccountIsLocked() throws Exception {
        LoggedIn.login("13800000002", "654321");
        RenZheng screen = open();
        assertEquals("李娜", field(screen, R.id.name).getText().toString());
        assertFalse(field(screen, R.id.name).isEnabled());
        assertFalse(field(screen, R.id.account).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.submit).getVisibility());
    }
}
