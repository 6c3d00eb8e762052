// Reporting a customer: RevengeUser picks one (GetKeHuShowList with the type's ChaXun… filter), RevengeSure sends the report of its type.
package com.aldatra.newhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.customer.CustomerDetail;
import com.aldatra.newhome.controller.item.KehuInfoItem;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RevengeUserTest extends LoggedIn {

    /** RevengeUser for a type and target, with its pick list loaded. */
    private RevengeUser pick(int type, String target) throws Exception {
        final RevengeUser pick = Robolectric.buildActivity(RevengeUser.class, new Intent().putExtra("type", type)
                .putExtra(type == 0 ? "builderId" : "baobeiId", target)).setup().get();
        TestBackend.loaded(pick.listFragment, 3);
        return pick;
    }

    private RevengeSure sure(int type, String target, KehuInfoItem customer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("objItem", customer);
        bundle.putInt("type", type);
        bundle.putString("baobeiId", target);
        return Robolectric.buildActivity(RevengeSure.class, new Intent().putExtra("item", bundle)).setup().get();
    }

    /** Submits the report, waits for the toast and checks the report went out as the method. */
    private void submit(RevengeSure sure, String method, String toast) throws Exception {
        int before = server.requests().size();
        ShadowToast.reset();
        tap(sure.findViewById(R.id.tv_operate));
        TestBackend.toast(toast);
        assertEquals(method, server.requests().get(before).method);
    }

    /**
     * A customer with two phones is picked for a building, the second phone chosen in the drawer; the report goes
     * out as BaoBeiKeHu and opens the customer's detail; reporting the same pair again is refused with the server's message.
     */
    @Test
    public void reportsAPickedCustomerToABuilding() throws Exception {
        JsonObject zhao = server.store().find("customers", "ID", "1");
        JsonArray phones = JsonParser.parseString("[{\"ID\":101,\"DianHua\":\"13900000001\",\"IsMoRen\":true},"
                + "{\"ID\":102,\"DianHua\":\"13900000021\",\"IsMoRen\":false}]").getAsJsonArray();
        zhao.add("KeHuDianHua", phones);
        zhao.add("DianHuaList", phones);
        RevengeUser pick = pick(0, "3");
        assertEquals("3", server.last("GetKeHuShowList").get("ChaXunLouPanID"));
        shadowOf(pick.listFragment.getListView()).performItemClick(0);
        tap(pick.findViewById(R.id.submit));
        Intent confirm = shadowOf(pick).getNextStartedActivity();
        RevengeSure sure = Robolectric.buildActivity(RevengeSure.class, confirm).setup().get();
        TextView phone = (TextView) sure.findViewById(R.id.tv_phone);
        assertEquals("13900000001", phone.getText().toString());
        tap(phone);
        // The drawer's list is added by posted work.
        shadowOf(Looper.getMainLooper()).idle();
        ListView drawer = (ListView) sure.findViewById(R.id.left_drawer).findViewById(android.R.id.list);
        shadowOf(drawer).performItemClick(1);
        assertEquals("13900000021", phone.getText().toString());

        submit(sure, "BaoBeiKeHu", "报备成功");
        assertEquals("102", server.last("BaoBeiKeHu").get("KeHuDianHuaID"));
        assertEquals("3", server.last("BaoBeiKeHu").get("LouPanID"));
        assertEquals(Activity.RESULT_OK, shadowOf(sure).getResultCode());
        assertEquals(1, started(sure, CustomerDetail.class).getIntExtra("kehuid", 0));

        RevengeSure again = sure(0, "3", pick.listFragment.getItems().get(0));
        submit(again, "BaoBeiKeHu", "报备失败,客户赵强已报备过光谷商业街");
        assertFalse(again.isFinishing());
    }

    /** A customer already reported to the target shows as reported and cannot be picked, for finance (20) as for buildings. */
    @Test
    public void reportedCustomersCannotBePicked() throws Exception {
        for (String[] target : new String[][]{{"0", "2"}, {"20", "1"}}) {
            RevengeUser pick = pick(Integer.parseInt(target[0]), target[1]);
            KehuInfoItem zhao = pick.listFragment.getItems().get(0);
            assertEquals("赵强", zhao.UserName);
            View row = pick.listFragment.getListView().getAdapter().getView(0, null, pick.listFragment.getListView());
            assertEquals(View.VISIBLE, row.findViewById(R.id.is_baobei).getVisibility());
            shadowOf(pick.listFragment.getListView()).performItemClick(0);
            assertFalse(zhao.isSelected());
            shadowOf(pick.listFragment.getListView()).performItemClick(1);
            assertTrue(pick.listFragment.getItems().get(1).isSelected());
        }
    }

    /**
     * Decoration (12) needs area and address, home service (18) a district and an address, before anything is sent;
     * a report to a decoration (12) or housekeeping (14) company carries the name that the company lists show.
     */
    @Test
    public void decorationAndHomeServiceNeedTheirFields() throws Exception {
        KehuInfoItem qian = pick(12, "3").listFragment.getItems().get(1);
        RevengeSure decoration = sure(12, "3", qian);
        tap(decoration.findViewById(R.id.tv_operate));
        assertEquals("请填写必填的信息", ShadowToast.getTextOfLatestToast());
        ((EditText) decoration.findViewById(R.id.et_area)).setText("90");
        ((EditText) decoration.findViewById(R.id.et_address)).setText("洪山区1号");
        submit(decoration, "BaoBeiKeHuForZhuangXiu", "报备成功");
        assertEquals("90", server.last("BaoBeiKeHuForZhuangXiu").get("MianJi"));
        assertEquals("越秀装饰", Store.text(server.store().list("reports").get(3), "LouPanName"));
        submit(sure(14, "2", qian), "BaoBeiKeHuForJiaZheng", "报备成功");
        assertEquals("安心月嫂", Store.text(server.store().list("reports").get(4), "LouPanName"));

        RevengeSure home = sure(18, "1", qian);
        tap(home.findViewById(R.id.tv_operate));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选择"));
        ((EditText) home.findViewById(R.id.et_content)).setText("武昌区2号");
        tap(home.findViewById(R.id.tv_select_area));
        shadowOf(Looper.getMainLooper()).idle();
        ListView districts = (ListView) home.findViewById(R.id.left_drawer).findViewById(android.R.id.list);
        shadowOf(districts).performItemClick(0);
        submit(home, "BaoBeiKeHuForJiaZheng", "报备成功");
        assertEquals("1", server.last("BaoBeiKeHuForJiaZheng").get("JiaZhengTypeID"));
        assertFalse(server.last("BaoBeiKeHuForJiaZheng").get("DiQuID").isEmpty());
    }
}
