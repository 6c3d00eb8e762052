// Customer detail (GetKeHuModel): the edit through AddCustomer, the reports and their confirmation images.
package com.aldatra.newhome.activity.customer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest extends LoggedIn {

    private CustomerDetail open(int id) throws Exception {
        return open(new Intent().putExtra("kehuid", id));
    }

    /** CustomerDetail with the extras, once the customer is loaded. */
    private CustomerDetail open(Intent extras) throws Exception {
        final CustomerDetail detail = Robolectric.buildActivity(CustomerDetail.class, extras).setup().get();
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
        tap(detail.findViewById(R.id.edit));
        final AddCustomer edit = Robolectric.buildActivity(AddCustomer.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("13900000001", ((EditText) edit.findViewById(R.id.phone)).getText().toString());
        ((EditText) edit.findViewById(R.id.name)).setText("赵强强");
        tap(edit.findViewById(R.id.tv_import));
        LinearLayout rows = (LinearLayout) edit.findViewById(R.id.llout_dyna);
        ((EditText) rows.getChildAt(0).findViewById(R.id.phone)).setText("13900000011");
        tap(edit.findViewById(R.id.save_user));
        TestBackend.finished(edit);
        started(edit, MainActivity.class);

        CustomerDetail again = open(1);
        assertEquals("赵强强", ((TextView) again.findViewById(R.id.name)).getText().toString());
        assertEquals("13900000001", ((TextView) again.findViewById(R.id.phone)).getText().toString());
        assertEquals(2, again.customerBean.getKeHuDianHua().size());
        assertEquals("13900000011", again.customerBean.getKeHuDianHua().get(1).getDianHua());

        // Saved again with the lock untouched, the added phone stays a plain one.
        tap(again.findViewById(R.id.edit));
        AddCustomer untouched = Robolectric.buildActivity(AddCustomer.class, shadowOf(again).getNextStartedActivity()).setup().get();
        tap(untouched.findViewById(R.id.save_user));
        TestBackend.finished(untouched);
        assertFalse(open(1).customerBean.getKeHuDianHua().get(1).isIsMoRen());
    }

    private static View card(CustomerDetail detail, int i) {
        return ((LinearLayout) detail.findViewById(R.id.baobei_builder)).getChildAt(i);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * The reports show as cards with their type's progress (new house, decoration, finance); the adviser's phone
     * icon dials; 再次报备 on the expired decoration report renews it through BaoBeiKeHuForZhuangXiu.
     */
    @Test
    public void detailShowsReportsDialsAndReportsAgain() throws Exception {
        final CustomerDetail detail = open(1);
        LinearLayout cards = (LinearLayout) detail.findViewById(R.id.baobei_builder);
        assertEquals(3, cards.getChildCount());
        View house = card(detail, 0), decoration = card(detail, 1), finance = card(detail, 2);
        assertEquals("江滩花园", text(house, R.id.builder_name));
        assertEquals("带看", text(house, R.id.daikan_text));
        assertTrue(house.findViewById(R.id.daikan_icon).isSelected());
        assertFalse(house.findViewById(R.id.chengjiao_icon).isSelected());
        assertEquals("量房", text(decoration, R.id.daikan_text));
        assertEquals("放款", text(finance, R.id.chengjiao_text));
        assertTrue(finance.findViewById(R.id.chengjiao_icon).isSelected());
        assertEquals(View.GONE, finance.findViewById(R.id.lout_preview2).getVisibility());

        house.findViewById(R.id.jindutext11).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000021", call.getDataString());

        assertEquals("报备已过期", text(decoration, R.id.daikan_button));
        decoration.findViewById(R.id.daikan_button).performClick();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return text(card(detail, 1), R.id.daikan_button).equals("报备有效");
            }
        });
        assertEquals("1", server.last("BaoBeiKeHuForZhuangXiu").get("ZhuangXiuGongShiID"));
        assertNull(server.last("BaoBeiKeHu"));
    }

    /**
     * Opened after a report (baotype 11, as RevengeSure does), 报备楼盘 opens SearchBaoBei; the building reported there
     * and Back bring its card onto the detail.
     */
    @Test
    public void reportFromSearchBaoBeiShowsOnReturn() throws Exception {
        final CustomerDetail detail = open(new Intent().putExtra("kehuid", 2).putExtra("baotype", 11));
        assertEquals(0, ((LinearLayout) detail.findViewById(R.id.baobei_builder)).getChildCount());
        detail.findViewById(R.id.tv_builder).performClick();
        Intent request = shadowOf(detail).getNextStartedActivity();
        final SearchBaoBei search = Robolectric.buildActivity(SearchBaoBei.class, request).setup().get();
        TestBackend.loaded(search.listFragment, 6);
        final String name = search.listFragment.getItems().get(0).Name;
        shadowOf(search.listFragment.getListView()).performItemClick(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return search.listFragment.reportedCustomer != null;
            }
        });
        search.onBackPressed();
        shadowOf(detail).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                LinearLayout cards = (LinearLayout) detail.findViewById(R.id.baobei_builder);
                return cards.getChildCount() == 1 && text(card(detail, 0), R.id.builder_name).equals(name);
            }
        });
    }

    /** After a report of a type SearchBaoBei has no list for (18, as RevengeSure passes it on), Back still closes it. */
    @Test
    public void searchWithoutAListForTheTypeClosesOnBack() throws Exception {
        CustomerDetail detail = open(new Intent().putExtra("kehuid", 2).putExtra("baotype", 18));
        detail.findViewById(R.id.tv_builder).performClick();
        SearchBaoBei search = Robolectric.buildActivity(SearchBaoBei.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertNull(search.listFragment);
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /**
     * A picked and cropped image for an empty viewing slot shows in that slot and goes up as DaiKanQueRenImageUpLoad
     * for its report; deleting a deal image (a fresh screen: nothing tapped before) sends its id; each reloads the cards.
     */
    @Test
    public void confirmationImagesUploadAndDelete() throws Exception {
        final CustomerDetail detail = open(1);
        View slot = card(detail, 0).findViewById(R.id.iv_preview2_s1);
        slot.performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertTrue(big.getBooleanExtra("show_button", false));
        shadowOf(detail).receiveResult(big, Activity.RESULT_OK, new Intent());
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return detail.customerBean.getMaiFangRunnings().get(0).getChengJiaoQueRenImage().size() == 1;
            }
        });
        assertEquals("3", server.last("DaiKanQueRenImageDel").get("ID"));

        ImageView empty = (ImageView) card(detail, 0).findViewById(R.id.iv_preview_s1);
        empty.performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        assertSame(bitmap, ((BitmapDrawable) empty.getDrawable()).getBitmap());
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return detail.customerBean.getMaiFangRunnings().get(0).getDaiKanQueRenImage().size() == 2;
            }
        });
        assertEquals("1", server.last("DaiKanQueRenImageUpLoad").get("ID"));
    }
}
