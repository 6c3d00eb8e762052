// QrCodeEncoder draws a QR code with the logo in its centre that zxing reads back.
package com.xys.libzxing.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QrCodeEncoderTest {

    @Test
    public void drawsQrWithLogoThatDecodesToTheText() throws Exception {
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        String text = "http://127.0.0.1:8086/download/newhome.apk?v=新房";

        Bitmap qr = QrCodeEncoder.encodeQr(text, 300, 300, logo);

        assertEquals(Color.RED, qr.getPixel(150, 150));
        int[] pixels = new int[300 * 300];
        qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(text, new QRCodeReader().decode(image).getText());
    }
}
