// Upload view: the profile's avatar is picked from the system picker, cropped, shown and handed to the upload.
package com.zalvotia.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.mine.EditPersonCenter;
import com.aldatra.newhome.server.BackendServer;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.TestBackend;
import com.aldatra.newhome.testing.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadImageViewTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestSession.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        EditPersonCenter screen = Robolectric.buildActivity(EditPersonCenter.class).setup().get();
        UploadImageView avatar = (UploadImageView) screen.findViewById(R.id.avatar);
        avatar.performClick();

        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/9");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, crop.requestCode);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());
        Bitmap cropped = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertSame(cropped, ((BitmapDrawable) avatar.getDrawable()).getBitmap());

        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return server.last("TouXiangUpLoad") != null;
            }
        });
        Request upload = server.last("TouXiangUpLoad");
        assertEquals("1", upload.get("UserID"));
        byte[] jpeg = upload.files.get("TouXiang").bytes;
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
