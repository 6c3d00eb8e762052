// Publishing and editing a second-hand listing: options in the drawers, images, required fields, OldFangAdd / OldFangUpdate.
package com.aldatra.newhome.activity.builder2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.fragment.BuilderListAdapter;
import com.aldatra.newhome.controller.item.bean.OldBuilderListItem;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddOldBuilderTest extends LoggedIn {

    /** Waits until the screen's list shows count listings and returns their names. */
    static List<String> shown(final OldHouseMyRelease mine, final int count) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                BuilderListAdapter list = list(mine);
                return list != null && list.getItems() != null && list.getItems().size() == count && list.getListView() != null;
            }
        });
        List<String> names = new ArrayList<String>();
        for (OldBuilderListItem item : list(mine).getItems()) {
            names.add(item.getName());
        }
        return names;
    }

    static BuilderListAdapter list(OldHouseMyRelease mine) {
        return (BuilderListAdapter) mine.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static ActivityController<OldHouseMyRelease> myListings() {
        return Robolectric.buildActivity(OldHouseMyRelease.class,
                new Intent().putExtra("type", 2).putExtra("title", "我发布的房源")).setup();
    }

    private static AddOldBuilder form(Intent intent) throws Exception {
        final AddOldBuilder form = Robolectric.buildActivity(AddOldBuilder.class, intent).setup().get();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return form.secondOption != null;
            }
        });
        return form;
    }

    /** Opens a drawer by its field and taps the row at position in the drawer's list. */
    private static void pickInDrawer(AddOldBuilder form, int field, int position) {
        form.findViewById(field).performClick();
        form.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = (ListView) form.currentFragment.getView().findViewById(android.R.id.list);
        shadowOf(options).performItemClick(position);
    }

    private void upload(final AddOldBuilder form, final int count) throws Exception {
        tap(form.findViewById(R.id.iv_add));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/" + count);
        shadowOf(form.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, (byte) count}));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return form.imagePaths.size() == count;
            }
        });
    }

    private static void type(AddOldBuilder form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void publishedListingWaitsForReviewUnderMyListings() throws Exception {
        ActivityController<OldHouseMyRelease> screen = myListings();
        assertEquals("[光谷三室]", shown(screen.get(), 1).toString());
        screen.get().findViewById(R.id.btn_option).performClick();
        AddOldBuilder form = form(shadowOf(screen.get()).getNextStartedActivity());
        assertEquals("满五唯一", form.etSign.getText().toString());
        assertEquals("江岸区", form.etCityArea.getText().toString());

        pickInDrawer(form, R.id.et_chaoxiang, 1);
        assertEquals("东西", form.etChaoxiang.getText().toString());
        pickInDrawer(form, R.id.et_sign, 2);
        tap(form.findViewById(R.id.btn_navi));
        assertEquals("满五唯一,学区房", form.etSign.getText().toString());
        upload(form, 1);
        upload(form, 2);
        form.loutImages.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, form.loutImages.getChildCount());

        tap(form.findViewById(R.id.btn_sure));
        assertEquals("必填", form.etName.getError().toString());
        type(form, R.id.et_name, "汉口两室");
        type(form, R.id.et_price, "150");
        type(form, R.id.et_shi, "2");
        type(form, R.id.et_ting, "1");
        type(form, R.id.et_wei, "1");
        type(form, R.id.et_area, "95");
        type(form, R.id.et_time_limit, "30");
        type(form, R.id.et_floor, "5");
        type(form, R.id.et_floor_cnt, "20");
        type(form, R.id.tv_house_old, "2012");
        tap(form.findViewById(R.id.btn_sure));
        TestBackend.finished(form);
        JsonObject stored = server.store().find("oldHouses", "Name", "汉口两室");
        assertEquals("[1,3]", stored.get("Tag").toString());
        assertEquals(1, stored.getAsJsonArray("Images").size());
        assertTrue(stored.getAsJsonArray("Images").get(0).getAsString().startsWith("upload/"));
        assertEquals(2, stored.get("ChaoXiangTypeID").getAsInt());
        assertEquals("420102", stored.get("DiQuID").getAsString());

        screen.pause().resume();
        assertEquals("[武昌一室, 汉口两室]", shown(screen.get(), 2).toString());
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.DATE, 30);
        ListView rows = list(screen.get()).getListView();
        assertEquals("到期时间：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getTime()),
                ((android.widget.TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.yongjin)).getText().toString());
        tap(screen.get().findViewById(R.id.btn_current));
        assertEquals("[光谷三室]", shown(screen.get(), 1).toString());
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[光谷三室]", shown(screen.get(), 1).toString());
    }

    /** Only the four required fields and no photo: the optional numbers go as 0 and the row still shows. */
    @Test
    public void listingWithOnlyRequiredFieldsIsPublishedAndListed() throws Exception {
        ActivityController<OldHouseMyRelease> screen = myListings();
        shown(screen.get(), 1);
        screen.get().findViewById(R.id.btn_option).performClick();
        AddOldBuilder form = form(shadowOf(screen.get()).getNextStartedActivity());
        type(form, R.id.et_name, "汉阳一室");
        type(form, R.id.et_price, "80");
        type(form, R.id.et_shi, "1");
        type(form, R.id.et_ting, "1");
        tap(form.findViewById(R.id.btn_sure));
        TestBackend.finished(form);
        JsonObject stored = server.store().find("oldHouses", "Name", "汉阳一室");
        assertEquals(0, stored.get("LouCheng").getAsInt());
        assertEquals("[]", stored.get("Images").toString());

        screen.pause().resume();
        assertEquals("[武昌一室, 汉阳一室]", shown(screen.get(), 2).toString());
        ListView rows = list(screen.get()).getListView();
        assertEquals("[江岸区]", ((android.widget.TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.builder_name)).getText().toString());
    }

    /** 编辑 fills the form from GetOldFang (options and tags from its "tag"); 保存 sends OldFangUpdate and the edit waits for review. */
    @Test
    public void editedListingIsUpdatedAndShownUnderReview() throws Exception {
        ActivityController<OldHouseMyRelease> screen = myListings();
        shown(screen.get(), 1);
        ListView rows = list(screen.get()).getListView();
        tap(rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("2", edit.getStringExtra("oldfangId"));
        AddOldBuilder form = form(edit);
        assertEquals("编辑房源", form.toolbarTitle.getText().toString());
        assertEquals("学区房", form.etSign.getText().toString());
        assertEquals("东西", form.etChaoxiang.getText().toString());
        assertEquals("洪山区", form.etCityArea.getText().toString());
        assertEquals("210.00", form.etPrice.getText().toString());
        type(form, R.id.et_price, "199");
        tap(form.findViewById(R.id.btn_sure));
        TestBackend.finished(form);
        assertNull(server.last("OldFangAdd"));
        JsonObject stored = server.store().find("oldHouses", "ID", "2");
        assertEquals(199, stored.get("Price").getAsInt());
        assertEquals("[3]", stored.get("Tag").toString());
        assertEquals("[\"old2_a.jpg\"]", stored.get("Images").toString());

        screen.pause().resume();
        assertEquals("[光谷三室, 武昌一室]", shown(screen.get(), 2).toString());
        assertEquals("1", server.last("GetOldFangShowList").get("State"));
    }
}
