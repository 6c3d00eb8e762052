// Upload view: the profile's avatar is picked from the system picker, cropped, shown and handed to the upload,
// which makes it the user's avatar, served from the address the session then gives.
package com.zalvotia.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.mine.EditPersonCenter;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadImageViewTest extends LoggedIn {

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

        Request upload = TestBackend.sent(server, "TouXiangUpLoad");
        assertEquals("1", upload.get("UserID"));
        byte[] jpeg = upload.files.get("TouXiang").bytes;
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        final UserSession session = UserSession.getInstance(screen);
        final String fileName = upload.files.get("TouXiang").fileName;
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return session.getAvatar().endsWith(fileName);
            }
        });
        String kept = Store.text(server.store().find("users", "ID", "1"), "TouXiang");
        assertEquals(ApiConfig.IMAGE_URL + kept, session.getAvatar());
        File served = File.createTempFile("avatar", ".jpg");
        Files.copy(new URL(session.getAvatar()).openStream(), served.toPath(), StandardCopyOption.REPLACE_EXISTING);
        assertArrayEquals(jpeg, Files.readAllBytes(served.toPath()));
    }
}
