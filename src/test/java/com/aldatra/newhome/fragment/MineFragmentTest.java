// The older profile page (MainActivity creates it and never adds it), added to a screen as its code expects.
package com.aldatra.newhome.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.mine.ordercenter.OrderCenterActivity;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends LoggedIn {

    private UserSession session;
    private MyActivity host;
    private View page;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(MyActivity.class).setup().get();
        session = UserSession.getInstance(host);
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.getView();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Shows the profile; 服务宣言 edits go out as UpdateUserInfo with the profile and are kept after success. */
    @Test
    public void showsProfileAndSavesServiceDeclaration() throws Exception {
        assertEquals("王明", text(R.id.name));
        assertEquals(session.getCompany(), text(R.id.company));
        assertEquals(session.getShangJiUserInfo().UserName, text(R.id.higher_name));
        assertEquals(session.getShangJiUserInfo().DianHua, text(R.id.phone));
        assertEquals(session.getUserInfo().FuWuXuanYan, text(R.id.xuanyan));
        assertEquals(View.GONE, page.findViewById(R.id.lout_alter_clerk).getVisibility());

        page.findViewById(R.id.edit_xuanyan).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("专业 高效");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.toast("修改成功");
        assertEquals("专业 高效", Store.text(server.store().find("users", "ID", "1"), "FuWuXuanYan"));
        assertEquals(session.getUserInfo().XingBie, server.last("UpdateUserInfo").get("XingBie"));
        assertEquals("专业 高效", session.getUserInfo().FuWuXuanYan);
        assertEquals("专业 高效", text(R.id.xuanyan));
    }

    /** 订单中心 unfolds its two order lists; a pick opens the order centre of that type. */
    @Test
    public void orderCentreOpensTheOrderTypePicked() {
        page.findViewById(R.id.lout_order).performClick();
        ListView options = (ListView) page.findViewById(R.id.expandView).findViewById(android.R.id.list);
        assertEquals(2, options.getAdapter().getCount());
        options.performItemClick(null, 1, 1);
        Intent open = started(host, OrderCenterActivity.class);
        assertEquals("2", open.getStringExtra("type"));
    }
}
