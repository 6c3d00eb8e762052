// Stands in for Pgyer's feedback voice-record dialog: hold the record label to record a voice note into a file.
package com.pgyersdk.voice;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public class VoiceRecordDialog extends Dialog {

    private static final long TICK_MS = 1000L;

    final Context context;
    final TextView recordLabel;
    final TextView resultLabel;
    final LevelLabel timeLabel;
    final CountdownView countdownView;
    final Handler timerHandler = new VoiceTimerHandler(this);
    final int maxDuration = 60000;
    File voiceFile;
    long startTime;
    long releaseTime;
    long endTime;
    private MediaRecorder recorder;

    public VoiceRecordDialog(Context context) {
        super(context);
        this.context = context;
        timeLabel = new LevelLabel(context);
        countdownView = new CountdownView(context);
        recordLabel = new TextView(context);
        // Clickable, so the label takes the whole gesture and its listener also sees UP and CANCEL.
        recordLabel.setClickable(true);
        recordLabel.setOnTouchListener(new RecordTouchListener(this));
        resultLabel = new TextView(context);
        resultLabel.setVisibility(View.GONE);
        resultLabel.setOnTouchListener(new ResetTouchListener(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(timeLabel);
        layout.addView(countdownView);
        layout.addView(recordLabel);
        layout.addView(resultLabel);
        setContentView(layout);
    }

    static void resetView(VoiceRecordDialog dialog, View view) {
        view.setPressed(false);
    }

    /** Starts recording into a new file in the cache folder and starts the one-second ticks. */
    void startRecording() {
        startTime = System.currentTimeMillis();
        voiceFile = new File(context.getCacheDir(), "voice_" + startTime + ".amr");
        recorder = new MediaRecorder();
        try {
            voiceFile.createNewFile();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
        tick();
    }

    void stopRecording() {
        timerHandler.removeMessages(20003);
        timerHandler.removeMessages(20005);
        timerHandler.removeMessages(20006);
        endTime = System.currentTimeMillis();
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any audio arrived
            }
            recorder.release();
            recorder = null;
        }
    }

    /** Shows the elapsed seconds, posts the input level (20003) and the next tick (20005). */
    void tick() {
        int level = recorder == null ? 0 : recorder.getMaxAmplitude() / 1000;
        timeLabel.setText((System.currentTimeMillis() - startTime) / 1000 + "\"");
        timerHandler.obtainMessage(20003, level).sendToTarget();
        timerHandler.sendMessageDelayed(timerHandler.obtainMessage(20005, level), TICK_MS);
    }

    /** The elapsed-time label; it keeps the last input level (1..3) that the timer handler sets. */
    static class LevelLabel extends TextView {

        int level;

        LevelLabel(Context context) {
            super(context);
        }

        void setLevel(int level) {
            this.level = level;
        }
    }

    /** Blank while recording, then the seconds left in the last ten. */
    static class CountdownView extends TextView {

        CountdownView(Context context) {
            super(context);
        }

        void update(int level, int secondsLeft) {
            setText(secondsLeft >= 0 ? String.valueOf(secondsLeft) : "");
        }
    }
}
