/*
 * Drives press-and-hold voice recording in a VoiceRecordDialog: a press starts recording, and a
 * release or cancel stops it and decides whether to keep the file. Without the RECORD_AUDIO
 * permission, every touch only shows a toast.
 */
package com.pgyersdk.voice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pgyersdk.resource.StringResources;
import com.pgyersdk.util.PermissionUtil;
import com.pgyersdk.util.PrefsStore;

import java.util.Date;

class RecordTouchListener implements View.OnTouchListener {

   final VoiceRecordDialog dialog;

   RecordTouchListener(VoiceRecordDialog dialog) {
      this.dialog = dialog;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if(!PermissionUtil.getInstance().checkPermission(this.dialog.context, "android.permission.RECORD_AUDIO")) {
         Toast.makeText(this.dialog.context, StringResources.getString(1074), Toast.LENGTH_SHORT).show();
      } else {
         switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            this.dialog.startRecording();
            this.dialog.recordLabel.setText(StringResources.getString(1073));
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            // releaseTime is set here, while startTime comes from the dialog; the check below
            // compares both in milliseconds.
            this.dialog.releaseTime = (new Date()).getTime();
            this.dialog.recordLabel.setText(StringResources.getString(1072));
            this.dialog.stopRecording();
            // A hold under one second, for example a release 800 ms after startTime, discards the
            // file and keeps the record label shown. Longer holds show the result label and save
            // the file path and the displayed duration in PrefsStore.
            if(this.dialog.releaseTime - this.dialog.startTime < 1000L) {
               Toast.makeText(this.dialog.context, StringResources.getString(1075), Toast.LENGTH_SHORT).show();
               this.dialog.voiceFile = null;
               this.dialog.recordLabel.setVisibility(View.VISIBLE);
               this.dialog.resultLabel.setVisibility(View.GONE);
            } else {
               this.dialog.recordLabel.setVisibility(View.GONE);
               this.dialog.resultLabel.setVisibility(View.VISIBLE);
               if(this.dialog.voiceFile != null) {
                  PrefsStore.put("voicefile", this.dialog.voiceFile.getAbsolutePath());
                  PrefsStore.put("voiceTime", this.dialog.timeLabel.getText().toString());
               }
            }

            VoiceRecordDialog.resetView(this.dialog, view);
         }
      }

      // Returning false leaves the event unconsumed, so the view's own handling still runs.
      return false;
   }
}
