// 我要报备: WantBaobei's categories, SearchBaoBei's lists with the area filter, and reporting from BuilderReportFragment.
package com.aldatra.newhome.activity.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.KehuItem;
import com.aldatra.newhome.controller.item.SearchBaoBeiBuilderItem;
import com.aldatra.newhome.controller.item.bean.KeHuDianHuaBean;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WantBaobeiTest extends LoggedIn {

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** SearchBaoBei as the category opens it, once its list holds count rows. */
    private static SearchBaoBei search(WantBaobei want, int category, int count) throws Exception {
        shadowOf((ListView) want.findViewById(R.id.baobei_list)).performItemClick(category);
        SearchBaoBei search = Robolectric.buildActivity(SearchBaoBei.class, shadowOf(want).getNextStartedActivity()).setup().get();
        TestBackend.loaded(search.listFragment, count);
        return search;
    }

    /**
     * From a customer's detail, 我要报备 → 楼盘 lists the city's buildings; an area narrows the list and 全部 widens it
     * again; a tap asks, reports through BaoBeiKeHu and marks the row; Back returns the reported customer.
     */
    @Test
    public void reportsTheCustomerToAPickedBuilding() throws Exception {
        final CustomerDetail detail = Robolectric.buildActivity(CustomerDetail.class, new Intent().putExtra("kehuid", 2)).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return detail.customerBean != null;
            }
        });
        detail.findViewById(R.id.tv_baobei).performClick();
        WantBaobei want = Robolectric.buildActivity(WantBaobei.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        SearchBaoBei search = search(want, 0, 6);
        assertEquals("420100", server.last("BaoBeiLouPanShaiXuanForDiQu").get("CityID"));

        search.findViewById(R.id.search).performClick();
        ListView areas = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        AreaItem area = (AreaItem) areas.getAdapter().getItem(1);
        shadowOf(areas).performItemClick(1);
        for (SearchBaoBeiBuilderItem item : TestBackend.loaded(search.listFragment, 3).getItems()) {
            assertEquals(String.valueOf(area.ID), item.DiQuID);
        }
        search.findViewById(R.id.search).performClick();
        shadowOf(listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
        TestBackend.loaded(search.listFragment, 6);
        assertEquals("", server.last("BaoBeiLouPanShaiXuanForDiQu").get("DiQuID"));

        shadowOf(search.listFragment.getListView()).performItemClick(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.toast("报备成功");
        assertEquals("2", server.last("BaoBeiKeHu").get("KeHuID"));
        SearchBaoBeiBuilderItem reported = search.listFragment.getItems().get(1);
        assertEquals(String.valueOf(reported.ID), server.last("BaoBeiKeHu").get("LouPanID"));
        View row = search.listFragment.getListView().getAdapter().getView(1, null, search.listFragment.getListView());
        assertEquals(View.VISIBLE, row.findViewById(R.id.is_selected).getVisibility());

        search.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(2, ((KehuItem) shadowOf(search).getResultIntent().getSerializableExtra("item")).ID);
    }

    /** 装修 and 金融 list their companies under ZhuangXiuGongShiList with the customer's active reports marked. */
    @Test
    public void decorationAndFinanceListsMarkActiveReports() throws Exception {
        Intent open = new Intent().putExtra("KeHuID", 1).putExtra("customer_phone0", new KeHuDianHuaBean(1, "13900000001", "", true));
        SearchBaoBei decoration = search(Robolectric.buildActivity(WantBaobei.class, open).setup().get(), 1, 2);
        assertEquals("匠心装饰", decoration.listFragment.getItems().get(0).Name);
        assertFalse(decoration.listFragment.getItems().get(0).isSelected);
        SearchBaoBei finance = search(Robolectric.buildActivity(WantBaobei.class, open).setup().get(), 2, 2);
        assertEquals(View.GONE, finance.findViewById(R.id.lout_select_area).getVisibility());
        assertTrue(finance.listFragment.getItems().get(0).isSelected);
        assertFalse(finance.listFragment.getItems().get(1).isSelected);
    }

    /** An agent without the finance right is refused 金融 before anything opens. */
    @Test
    public void financeNeedsTheRight() throws Exception {
        LoggedIn.login("13900000003", "112233");
        WantBaobei want = Robolectric.buildActivity(WantBaobei.class, new Intent().putExtra("KeHuID", 1)).setup().get();
        shadowOf((ListView) want.findViewById(R.id.baobei_list)).performItemClick(2);
        assertEquals("没有报备权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(want).getNextStartedActivity());
    }
}
