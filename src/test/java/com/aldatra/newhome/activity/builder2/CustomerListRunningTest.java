// Progress of an order on a second-hand listing (11061): the card from GetOldFangRunningModel, phone lines, image upload and delete.
package com.aldatra.newhome.activity.builder2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.google.gson.JsonObject;
import com.zalvotia.base.LookBigImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerListRunningTest extends LoggedIn {

    private CustomerListRunning screen;

    @Before
    public void setUp() throws Exception {
        Bundle item = new Bundle();
        item.putInt("runningId", 102);
        item.putInt("type", 11061);
        item.putString("title", "周敏-订单进度");
        screen = Robolectric.buildActivity(CustomerListRunning.class, new Intent().putExtra("item", item)).setup().get();
    }

    /** Waits for a card that shows images viewing images and returns its view at id. */
    private android.view.View card(final int images, int id) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return ((android.view.ViewGroup) screen.findViewById(R.id.content_frame)).getChildCount() == 1 && screen.maiFangBean != null
                        && screen.maiFangBean.getDaiKanQueRenImage().size() == images;
            }
        });
        return screen.findViewById(R.id.content_frame).findViewById(id);
    }

    private int stored() {
        int n = 0;
        for (JsonObject image : server.store().list("orderImages")) {
            n += image.get("RunningID").getAsString().equals("102") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void cardShowsTheOrderProgressAndEveryPhoneLineDials() throws Exception {
        assertEquals("光谷三室", ((TextView) card(2, R.id.builder_name)).getText().toString());
        assertEquals("102", server.last("GetOldFangRunningModel").get("OldFangRunningsID"));
        assertEquals("客户：周敏", ((TextView) card(2, R.id.jindutext1)).getText().toString());
        assertEquals(screen.getResources().getColor(R.color.default_green), ((TextView) card(2, R.id.jindutext3)).getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.default_gray), ((TextView) card(2, R.id.jindutext4)).getCurrentTextColor());
        tap(card(2, R.id.jindutext11));
        assertEquals("tel:13900000004", shadowOf(screen).getNextStartedActivity().getData().toString());
        tap(card(2, R.id.jindutext51));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getData().toString());
    }

    /** An empty slot picks, crops and uploads a viewing image (DaiKanQueRenImageUpLoad); a filled one opens LookBigImage whose 删除 deletes it. */
    @Test
    public void viewingImagesAreUploadedAndDeletedAndTheCardReloads() throws Exception {
        android.widget.ImageView slot = (android.widget.ImageView) card(2, R.id.iv_preview_s2);
        tap(slot);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/9");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bitmap cropped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertSame(cropped, ((android.graphics.drawable.BitmapDrawable) slot.getDrawable()).getBitmap());
        card(3, R.id.builder_name);
        assertEquals("102", server.last("DaiKanQueRenImageUpLoad").get("ID"));
        assertEquals(3, stored());

        tap(card(3, R.id.iv_preview_s1));
        Intent view = started(screen, LookBigImage.class);
        assertTrue(view.getBooleanExtra("show_button", false));
        shadowOf(screen).receiveResult(view, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        card(2, R.id.builder_name);
        assertEquals("102", server.last("DaiKanQueRenImageDel").get("ID"));
        assertEquals(2, stored());
    }
}
