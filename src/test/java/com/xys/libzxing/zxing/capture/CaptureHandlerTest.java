// QR scan: CaptureHandler and DecodeHandler turn camera preview frames into the scanned text.
package com.xys.libzxing.zxing.capture;

import android.hardware.Camera;

import com.aldatra.newhome.testing.TestBackend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureHandlerTest {

    /** An NV21 preview frame: grey, or a QR code of the text on white. */
    private static byte[] frame(Camera.Size size, String text) throws Exception {
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) (text == null ? 128 : 255));
        if (text != null) {
            int side = Math.min(size.width, size.height) - 40;
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (qr.get(x, y)) {
                        data[(y + 20) * size.width + x + 20] = 0;
                    }
                }
            }
        }
        return data;
    }

    /** A frame with no code fails and asks for the next frame; the next frame's code reaches handleDecode. */
    @Test
    public void framesAreDecodedUntilOneHoldsAQrCode() throws Exception {
        final CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera.Size size = activity.getCameraManager().getPreviewSize();
        final Camera camera = activity.getCameraManager().getCamera();
        shadowOf(camera).invokePreviewCallback(frame(size, null));
        assertFalse(activity.isFinishing());

        final byte[] qr = frame(size, "NH-0001");
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                // The camera keeps delivering frames; only a requested one reaches the decoder.
                shadowOf(camera).invokePreviewCallback(qr);
                return activity.isFinishing();
            }
        });
        assertEquals("NH-0001", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
