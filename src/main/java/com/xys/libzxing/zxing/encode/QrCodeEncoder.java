/*
 * Renders a string as a QR code bitmap of the requested size, with black modules on white and an
 * optional logo drawn centred over it. encodeQr builds the module matrix with UTF-8 and the
 * highest error-correction level, copies it into a pixel array, then passes the bitmap to
 * overlayLogo.
 */
package com.xys.libzxing.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QrCodeEncoder {

   /**
    * 根据给定字串生成二维码图片
    */
   public static Bitmap encodeQr(String str, int width, int height, Bitmap logoBt) {
      try {
         // Null or empty input returns null, as does a WriterException.
         if (str == null || "".equals(str)) {
            return null;
         }

         Map<EncodeHintType, Object> hst = new HashMap<>();
         hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置编码
         hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //设置容错级别

         // 生成二维码
         BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hst);

         // 二维矩阵转为一维像素数组
         int[] pixels = new int[width * height];

         // Row-major copy: module (x, y) becomes pixels[y * width + x], opaque black when set and
         // opaque white otherwise.
         for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
               if (matrix.get(x, y)) {
                  pixels[y * width + x] = 0xff000000;
               } else{
                  pixels[y * width + x] = 0xffffffff;
               }
            }
         }

         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

         if (null != logoBt) {
            bitmap = overlayLogo(bitmap, logoBt);
         }

         return bitmap;
      } catch (WriterException e) {
         e.printStackTrace();
      }
      return null;
   }

   /**
    * 给二维码图片添加Logo
    *
    * @param qr      原始二维码
    * @param logoBmp logo图标
    * @return 处理后的二维码
    */
   private static Bitmap overlayLogo(Bitmap qr, Bitmap logoBmp) {
      // A null or zero-sized code gives null, while a null or zero-sized logo returns the code
      // unchanged.
      if (null == qr) {
         return null;
      }
      if (null == logoBmp) {
         return qr;
      }
      int qrWidth = qr.getWidth();
      int qrHeight = qr.getHeight();

      int logoWidth = logoBmp.getWidth();
      int logoHeight = logoBmp.getHeight();
      if (0 == qrWidth || 0 == qrHeight) {
         return null;
      }
      if (0 == logoWidth || 0 == logoHeight) {
         return qr;
      }
      // Sizes the logo to 30% of the QR width. A 500 px code and a 100 px logo give 500 * 1.5 / 5
      // / 100 = 1.5, so the logo is drawn 150 px wide. Height uses the same factor, which keeps
      // the logo's aspect ratio.
      float scaleFactor = qrWidth * 1.5f / 5.0f / logoWidth;
      Bitmap bmp = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
      try {
         Canvas canvas = new Canvas(bmp);
         canvas.drawBitmap(qr, 0, 0, null);
         // The canvas is scaled about the centre and the logo is drawn centred at its own size, so
         // the scaled logo also ends up centred.
         canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
         canvas.drawBitmap(logoBmp, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
         canvas.save(Canvas.ALL_SAVE_FLAG);
         canvas.restore();
      } catch (Exception e) {
         // Any drawing failure returns null instead of a partly drawn image.
         bmp = null;
         e.getStackTrace();
      }

      return bmp;
   }

}
