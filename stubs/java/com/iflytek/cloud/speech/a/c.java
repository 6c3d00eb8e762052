// Stands in for iFlytek MSC's synthesizer internals (obfuscated com.iflytek.cloud.speech.a.c) that speech.a.d feeds.
package com.iflytek.cloud.speech.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

final class c {

    private c() {
    }

    /** One synthesis session: d's callbacks buffer the audio here and start the player once enough is in. */
    static class a {
        /** The listener; progress messages go to n only while it is set. */
        Object h;
        final Handler n = new Handler(Looper.getMainLooper());
        final AudioBuffer g = new AudioBuffer();
        final Player f = new Player();
        /** Percent to buffer before playing. */
        int j;
        /** Whether the player has been started. */
        boolean k;
        /** Audio stream type for the player. */
        int m;

        void cancel() {
            f.e();
        }
    }

    static class AudioBuffer {
        final ArrayList<byte[]> data = new ArrayList<byte[]>();
        int percent;
        boolean complete;

        void a(ArrayList<byte[]> chunk, int percent, int beginPos, int endPos) throws IOException {
            data.addAll(chunk);
            this.percent = percent;
        }

        void b() {
            complete = true;
        }

        /** Whether enough is buffered to start playing. */
        boolean a(int minPercent) {
            return complete || percent >= minPercent;
        }
    }

    static class Player {
        AudioBuffer buffer;
        int streamType;
        boolean playing;

        void a(AudioBuffer buffer, int streamType) {
            this.buffer = buffer;
            this.streamType = streamType;
            playing = true;
        }

        void e() {
            playing = false;
        }
    }
}
