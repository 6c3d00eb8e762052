// Stands in for libzxing's CaptureActivity: scans with the camera and returns the decoded text as "result".
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.Result;
import com.xys.libzxing.zxing.camera.CameraManager;
import com.xys.libzxing.zxing.capture.CaptureHandler;
import com.xys.libzxing.zxing.decode.DecodeThread;

public class CaptureActivity extends Activity {

    private CameraManager cameraManager;
    private CaptureHandler handler;

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager();
        cameraManager.openDriver();
        handler = new CaptureHandler(this, cameraManager, DecodeThread.QRCODE_MODE);
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
        super.onPause();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler;
    }

    /** The whole frame as the decoder sees it, turned upright (preview width and height swapped). */
    public Rect getFramingRect() {
        Camera.Size size = cameraManager.getPreviewSize();
        return new Rect(0, 0, size.height, size.width);
    }

    public void handleDecode(Result rawResult, Bundle bundle) {
        Intent data = new Intent();
        data.putExtra("result", rawResult.getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
