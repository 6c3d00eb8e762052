/*
 * Resets the dialog's recording views through VoiceRecordDialog.resetView on every touch and
 * leaves the event unconsumed.
 */
package com.pgyersdk.voice;

import android.view.MotionEvent;
import android.view.View;

class ResetTouchListener implements View.OnTouchListener {

   final VoiceRecordDialog dialog;

   ResetTouchListener(VoiceRecordDialog dialog) {
      this.dialog = dialog;
   }

   public boolean onTouch(View view, MotionEvent event) {
      VoiceRecordDialog.resetView(this.dialog, view);
      return false;
   }
}
