// Pgyer voice note: the touch listeners and the timer handler drive the record dialog.
package com.pgyersdk.voice;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.pgyersdk.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecordTest {

    private Application app;
    private VoiceRecordDialog dialog;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        dialog = new VoiceRecordDialog(app);
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Toasts and labels show the string table's keys: the stand-in invents no text. */
    @Test
    public void pressRecordsAndReleaseStoresFileAndTime() {
        touch(dialog.recordLabel, MotionEvent.ACTION_DOWN);
        assertEquals("1073", dialog.recordLabel.getText().toString());
        assertNotNull(dialog.voiceFile);
        dialog.startTime -= 2000;

        touch(dialog.recordLabel, MotionEvent.ACTION_UP);
        assertEquals("1072", dialog.recordLabel.getText().toString());
        assertEquals(View.GONE, dialog.recordLabel.getVisibility());
        assertEquals(View.VISIBLE, dialog.resultLabel.getVisibility());
        assertEquals(dialog.voiceFile.getAbsolutePath(), PrefsStore.get("voicefile"));
        assertEquals(dialog.timeLabel.getText().toString(), PrefsStore.get("voiceTime"));
    }

    @Test
    public void releaseWithinASecondDiscardsTheRecording() {
        touch(dialog.recordLabel, MotionEvent.ACTION_DOWN);
        touch(dialog.recordLabel, MotionEvent.ACTION_UP);
        assertEquals("1075", ShadowToast.getTextOfLatestToast());
        assertNull(dialog.voiceFile);
        assertEquals(View.VISIBLE, dialog.recordLabel.getVisibility());
        assertEquals(View.GONE, dialog.resultLabel.getVisibility());
    }

    @Test
    public void withoutMicrophonePermissionOnlyAToastShows() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        touch(dialog.recordLabel, MotionEvent.ACTION_DOWN);
        assertEquals("1074", ShadowToast.getTextOfLatestToast());
        assertNull(dialog.voiceFile);
        assertEquals(0, dialog.startTime);
    }

    /** Ticks show the level; in the last ten seconds a countdown runs, and at zero recording stops. */
    @Test
    public void timerTicksThenCountsDownAndStops() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        touch(dialog.recordLabel, MotionEvent.ACTION_DOWN);
        looper.idle();
        assertEquals(1, dialog.timeLabel.level);

        dialog.startTime -= 52500;
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("7", dialog.countdownView.getText().toString());
        assertFalse(dialog.timerHandler.hasMessages(20005));

        dialog.startTime -= 10000;
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, dialog.resultLabel.getVisibility());
        assertFalse(dialog.timerHandler.hasMessages(20006));
    }
}
