// iFlytek synthesis callback (speech.a.d): buffers the audio, starts the player once, reports progress and errors.
package com.iflytek.cloud.speech.a;

import android.media.AudioManager;

import com.iflytek.cloud.speech.SpeechError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SynthesisCallbackTest {

    @Test
    public void buffersAudioStartsPlayerOnceAndReportsErrors() {
        c.a session = new c.a();
        session.h = new Object();
        session.j = 50;
        session.m = AudioManager.STREAM_MUSIC;
        d callback = new d(session);
        ArrayList<byte[]> chunk = new ArrayList<byte[]>(Collections.singletonList(new byte[]{1, 2}));

        callback.a(chunk, 30, 0, 5, "");
        assertTrue(session.n.hasMessages(2));
        assertFalse(session.f.playing);

        callback.a(chunk, 60, 5, 10, "");
        assertEquals(2, session.g.data.size());
        assertTrue(session.f.playing);
        assertSame(session.g, session.f.buffer);
        assertEquals(AudioManager.STREAM_MUSIC, session.f.streamType);
        assertTrue(session.n.hasMessages(1));

        SpeechError error = new SpeechError(10114);
        callback.a(error);
        assertTrue(session.n.hasMessages(6, error));
        assertFalse(session.f.playing);

        callback.a(chunk, 100, 10, 15, "");
        assertTrue(session.g.complete);
        assertFalse(session.f.playing);
    }
}
