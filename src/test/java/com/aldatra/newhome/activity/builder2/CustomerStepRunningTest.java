// Finance order steps: the timeline from GetRunningsModelForJinRong and the image strip (upload, long-press delete).
package com.aldatra.newhome.activity.builder2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerStepRunningTest extends LoggedIn {

    private static LinearLayout strip(final CustomerStepRunning screen, final int images) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return ((ViewGroup) screen.findViewById(R.id.lout_images)).getChildCount() == images + 1;
            }
        });
        return (LinearLayout) screen.findViewById(R.id.lout_images);
    }

    @Test
    public void stepsShowAndImagesAreUploadedAndDeleted() throws Exception {
        Bundle item = new Bundle();
        item.putInt("runningId", 1);
        item.putInt("type", 11065);
        item.putString("title", "报备详情");
        final CustomerStepRunning screen = Robolectric.buildActivity(CustomerStepRunning.class, new Intent().putExtra("item", item)).setup().get();
        strip(screen, 1);
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return screen.findViewById(R.id.tx_action) != null;
            }
        });
        assertEquals("资料提交", ((TextView) screen.findViewById(R.id.tx_action)).getText().toString());
        assertEquals("1", server.last("GetRunningsModelForJinRong").get("RunningsID"));

        screen.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/3");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{4, 5, 6}));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        strip(screen, 2);
        assertEquals(2, server.store().list("jinRongImages").size());

        strip(screen, 2).getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        strip(screen, 1);
        assertEquals("1", server.last("RunningsImagesDelForJinRong").get("ID"));
        assertEquals("jr2_" , server.store().list("jinRongImages").get(0).get("ImageFileName").getAsString().substring(0, 4));
    }
}
