// Stands in for libzxing's CameraManager: opens the back camera and hands single preview frames to a Handler.
package com.xys.libzxing.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

public class CameraManager {

    private Camera camera;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera c) {
            // One frame per request: the handler is cleared once the frame is handed over.
            Handler handler = previewHandler;
            previewHandler = null;
            if (handler != null) {
                Camera.Size size = getPreviewSize();
                handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
            }
        }
    };

    public void openDriver() {
        if (camera == null) {
            camera = Camera.open();
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
        previewHandler = null;
    }

    /** Asks for the next preview frame, delivered to handler as message what (arg1/arg2 = width/height, obj = bytes). */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** A new Size on every call: callers may change the one they get. */
    public Camera.Size getPreviewSize() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return camera.new Size(size.width, size.height);
    }
}
