// Image picking: the finance steps' 添加 opens the system picker and uploads a copy of the image picked.
package com.zalvotia.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder2.CustomerStepRunning;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest extends LoggedIn {

    @Test
    public void pickedImageIsUploadedForTheRunning() throws Exception {
        Bundle item = new Bundle();
        item.putInt("runningId", 5);
        item.putString("title", "贷款进度");
        CustomerStepRunning screen = Robolectric.buildActivity(CustomerStepRunning.class,
                new Intent().putExtra("item", item)).setup().get();
        screen.findViewById(R.id.iv_add).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4};
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(screen).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(picked));

        Request upload = TestBackend.sent(server, "RunningsImagesUpLoadForJinRong");
        assertEquals("5", upload.get("ID"));
        assertArrayEquals(image, upload.files.get("Image").bytes);
    }
}
