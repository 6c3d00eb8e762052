// Reporting a customer for a second-hand listing from its house page (报备房源 → BaoBeiKeHu with OldFangID).
package com.aldatra.newhome.activity.builder2;

import android.content.Intent;
import android.widget.EditText;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebBaoBeiTest extends LoggedIn {

    private static WebBaoBei form(Intent intent, String name, String phone) {
        WebBaoBei form = Robolectric.buildActivity(WebBaoBei.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_Name)).setText(name);
        ((EditText) form.findViewById(R.id.et_loginName)).setText(phone);
        tap(form.findViewById(R.id.btn_save));
        return form;
    }

    @Test
    public void customerReportedFromTheHousePageBecomesAnOrderOfTheListing() throws Exception {
        MapWebview page = Robolectric.buildActivity(MapWebview.class, new Intent().putExtra("title", "房源详情")
                .putExtra("url", server.root() + "Page/HouseDetail?ID=1").putExtra("id", "1")).setup().get();
        tap(page.findViewById(R.id.btn_baobei));
        Intent report = shadowOf(page).getNextStartedActivity();
        WebBaoBei form = form(report, "", "");
        assertNotNull(((EditText) form.findViewById(R.id.et_Name)).getError());
        assertNull(server.last("BaoBeiKeHu"));

        form = form(report, "吴刚", "13900000009");
        TestBackend.finished(form);
        JsonObject order = server.store().find("oldFangOrders", "KeHuDianHua", "13900000009");
        assertEquals("1", order.get("OldFangID").getAsString());
        assertEquals("1", order.get("UserID").getAsString());
        assertEquals("吴刚", order.get("KeHuName").getAsString());
    }

    /** Listing id "0": 数据丢失 and nothing sent; a phone already reported for the listing: the server's refusal is shown. */
    @Test
    public void missingIdAndRepeatedCustomerAreRefused() throws Exception {
        form(new Intent().putExtra("title", "报备房源").putExtra("id", "0"), "吴刚", "13900000009");
        assertEquals("数据丢失", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("BaoBeiKeHu"));

        WebBaoBei form = form(new Intent().putExtra("title", "报备房源").putExtra("id", "2"), "周敏", "13900000004");
        TestBackend.toast("该客户已报备");
        assertFalse(form.isFinishing());
    }

    /** 报备旅游: head count and a date from the picker go to BaoBeiKeHuForLvYou with the line id. */
    @Test
    public void tourReportTakesTheDateFromThePicker() throws Exception {
        WebBaoBei form = form(new Intent().putExtra("title", "报备旅游").putExtra("id", "7"), "吴刚", "13900000009");
        assertNotNull(((EditText) form.findViewById(R.id.et_sms_code)).getError());
        ((EditText) form.findViewById(R.id.et_sms_code)).setText("3");
        tap(form.findViewById(R.id.et_address));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2017, 0, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2017-01-05", ((EditText) form.findViewById(R.id.et_address)).getText().toString());
        tap(form.findViewById(R.id.btn_save));
        TestBackend.finished(form);
        JsonObject report = server.store().find("tourReports", "LvYouXianLuID", "7");
        assertEquals("3", report.get("KeHuNumber").getAsString());
        assertEquals("2017-01-05", report.get("ChuFaDate").getAsString());
    }

    /** 报备门票: each row unfolds its ticket types, picks one and a count; + adds a row, - removes it; the rows go as data, kept as a new report of today. */
    @Test
    public void ticketReportSendsOneEntryPerRow() throws Exception {
        java.util.ArrayList<com.aldatra.newhome.controller.item.bean.TourTicketBean> types = new java.util.ArrayList<com.aldatra.newhome.controller.item.bean.TourTicketBean>();
        for (int i = 1; i <= 2; i++) {
            com.aldatra.newhome.controller.item.bean.TourTicketBean type = new com.aldatra.newhome.controller.item.bean.TourTicketBean();
            type.setID(20 + i);
            type.setTitle(i == 1 ? "成人票" : "儿童票");
            type.setPriceShow("100元");
            types.add(type);
        }
        WebBaoBei form = Robolectric.buildActivity(WebBaoBei.class, new Intent().putExtra("title", "报备门票").putExtra("id", "9").putExtra("types", types)).setup().get();
        ((EditText) form.findViewById(R.id.et_Name)).setText("吴刚");
        ((EditText) form.findViewById(R.id.et_loginName)).setText("13900000009");
        android.widget.LinearLayout rows = (android.widget.LinearLayout) form.findViewById(R.id.llout_dyna);
        tap(rows.getChildAt(0).findViewById(R.id.add_next));
        tap(rows.getChildAt(1).findViewById(R.id.add_next));
        assertEquals(3, rows.getChildCount());
        tap(rows.getChildAt(1).findViewById(R.id.add_next));
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Tapping 购票类型 unfolds the row's list of types.
            tap((android.view.View) rows.getChildAt(i).findViewById(R.id.tv_text1).getParent());
            assertEquals(android.view.View.VISIBLE, rows.getChildAt(i).findViewById(R.id.expandView).getVisibility());
            android.widget.ListView options = (android.widget.ListView) rows.getChildAt(i).findViewById(android.R.id.list);
            shadowOf(options).performItemClick(i);
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_buy_number)).setText(String.valueOf(i + 1));
        }
        tap(form.findViewById(R.id.btn_save));
        TestBackend.finished(form);
        JsonObject order = server.store().find("ticketReports", "KeHuName", "吴刚");
        assertEquals("[{\"ID\":21,\"Number\":\"1\"},{\"ID\":22,\"Number\":\"2\"}]", order.get("Tickets").toString());
        assertEquals(1, order.get("State").getAsInt());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), order.get("BaoBeiTime").getAsString());
    }
}
