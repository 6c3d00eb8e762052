/*
 * Runs the scan loop on the activity side. It owns the decode thread, asks the camera for one
 * preview frame at a time for that thread, and receives the decode result back. A failed decode
 * immediately requests another frame. A successful one goes to the activity, and a restart_preview
 * message starts the loop again. state keeps at most one frame request outstanding.
 */
package com.xys.libzxing.zxing.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.xys.libzxing.res.MessageIds;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.camera.CameraManager;
import com.xys.libzxing.zxing.decode.DecodeThread;

public class CaptureHandler extends Handler {

   private final CaptureActivity activity;
   private final DecodeThread decodeThread;
   private State state;
   private final CameraManager cameraManager;

   private enum State {
      PREVIEW,
      SUCCESS,
      DONE
   }

   /**
    * @param cameraManager 摄像管理类
    * @param decodeMode    解码模式
    */
   public CaptureHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
      this.activity = activity;
      decodeThread = new DecodeThread(activity, decodeMode);
      decodeThread.start();
      // Starting in SUCCESS lets the restartPreview call below issue the first frame request.
      state = State.SUCCESS;

      this.cameraManager = cameraManager;
      cameraManager.startPreview();
      restartPreview();
   }

   @Override
   public void handleMessage(Message message) {
      if (message.what == MessageIds.restart_preview) {
         // Requests a frame only if the last decode succeeded; see restartPreview.
         restartPreview();
      } else if (message.what == MessageIds.decode_succeeded) {
         // 解码成功
         state = State.SUCCESS;
         Bundle bundle = message.getData();
         activity.handleDecode((Result) message.obj, bundle);
      } else if (message.what == MessageIds.decode_failed) {
         //消息没有匹配的情况，重新请求解码
         state = State.PREVIEW;
         cameraManager.requestPreviewFrame(decodeThread.getHandler(), MessageIds.decode);
      } else if (message.what == MessageIds.return_scan_result) {
         activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
         activity.finish();
      }
   }

   public void quitSynchronously() {
      state = State.DONE;
      cameraManager.stopPreview();
      // The quit message makes the decode thread's handler drop later messages and end its looper.
      Message quit = Message.obtain(decodeThread.getHandler(), MessageIds.quit);
      quit.sendToTarget();
      try {
         // Wait at most half a second
         decodeThread.join(500L);
      } catch (InterruptedException e) {
         // continue
      }
      // Be absolutely sure we don't send any queued up messages
      removeMessages(MessageIds.decode_succeeded);
      // A decode_failed left in the queue would otherwise request a new frame from the stopped
      // camera for the ended decode thread.
      removeMessages(MessageIds.decode_failed);
   }

   /**
    * 发送解码请求
    */
   private void restartPreview() {
      // In PREVIEW a request is already outstanding and in DONE the loop has ended, so both states
      // ignore the call.
      if (state == State.SUCCESS) {
         state = State.PREVIEW;
         cameraManager.requestPreviewFrame(decodeThread.getHandler(), MessageIds.decode);
      }
   }

}
