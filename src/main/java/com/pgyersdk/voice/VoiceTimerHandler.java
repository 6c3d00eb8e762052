/*
 * Runs the recording dialog's timer on this handler's thread. Level messages update the indicator.
 * Tick messages advance the display until ten seconds before maxDuration; after that, a
 * once-a-second countdown runs until recording stops.
 */
package com.pgyersdk.voice;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.Date;

class VoiceTimerHandler extends Handler {

   final VoiceRecordDialog dialog;

   VoiceTimerHandler(VoiceRecordDialog dialog) {
      this.dialog = dialog;
   }

   public void handleMessage(Message message) {
      switch(message.what) {
      case 20003:
         int level = Integer.valueOf(message.obj.toString());
         // level % 3 + 1 keeps a non-negative level within 1..3; for example, level 7 gives 2.
         this.dialog.timeLabel.setLevel(level % 3 + 1);
         break;
      case 20005:
         int value = Integer.valueOf(message.obj.toString());
         this.dialog.endTime = (new Date()).getTime();
         Log.i("duration", (this.dialog.endTime - this.dialog.startTime) / 1000L + " " + (this.dialog.maxDuration - 10000) / 1000);
         // With maxDuration 60000, the countdown starts once 50 whole seconds have passed. At 52 s
         // it shows (60000 - 52000) / 1000 = 8.
         if((this.dialog.endTime - this.dialog.startTime) / 1000L >= (long)((this.dialog.maxDuration - 10000) / 1000)) {
            this.dialog.countdownView.update(-1, (int)(this.dialog.maxDuration - (this.dialog.endTime - this.dialog.startTime)) / 1000);
            // Pending ticks are removed, so only countdown messages run from here on.
            this.dialog.timerHandler.removeMessages(20005);
            this.dialog.timerHandler.sendEmptyMessageDelayed(20006, 1000L);
         } else {
            this.dialog.countdownView.update(value, -1);
            this.dialog.tick();
         }
         break;
      case 20006:
         this.dialog.endTime = (new Date()).getTime();
         // The cast applies before the division, so the remaining milliseconds are truncated to
         // whole seconds; 800 ms left gives 0 and stops recording.
         int remainingSeconds = (int)(this.dialog.maxDuration - (this.dialog.endTime - this.dialog.startTime)) / 1000;
         if(remainingSeconds <= 0) {
            this.dialog.stopRecording();
            this.dialog.recordLabel.setVisibility(View.GONE);
            this.dialog.resultLabel.setVisibility(View.VISIBLE);
            VoiceRecordDialog.resetView(this.dialog, this.dialog.recordLabel);
         } else {
            this.dialog.timerHandler.sendEmptyMessageDelayed(20006, 1000L);
         }

         this.dialog.countdownView.update(-1, remainingSeconds);
      }

   }
}
