/*
 * Runs on the decode thread and handles one frame for each decode message from the capture side.
 * Each frame is rotated, cropped to the activity's framing rectangle and passed to a
 * MultiFormatReader set up with the given hints. A success or failure message is posted back when
 * the activity has a handler. A quit message stops handling and ends this thread's looper.
 */
package com.xys.libzxing.zxing.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.xys.libzxing.res.MessageIds;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Decodes preview frames and reports decode_succeeded or decode_failed to the activity's handler.
 */
public class DecodeHandler extends Handler {

   /**
    * if the run state of DecodeHandler, set true
    */
   private boolean running = true;
   private final MultiFormatReader reader;
   private final CaptureActivity activity;

   public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
      reader = new MultiFormatReader();
      reader.setHints(hints);
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      // After quit, any message still queued is dropped.
      if (!running) {
         return;
      }
      if (message.what == MessageIds.decode) {
         decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
      } else if (message.what == MessageIds.quit) {
         running = false;
         Looper.myLooper().quit();
      }
   }


   /**
    * Decode the data within the viewfinder rectangle.
    *
    * @param data   The YUV preview frame.
    * @param width  The width of the preview frame.
    * @param height The height of the preview frame.
    */
   private void decodeFrame(byte[] data, int width, int height) {
      // Uses the camera manager's preview size, not the width and height arguments.
      Camera.Size size = activity.getCameraManager().getPreviewSize();
      byte[] rotatedData = new byte[data.length];
      for (int y = 0; y < size.height; y++) {
         for (int x = 0; x < size.width; x++) {
            // Rotates the luminance plane 90 degrees clockwise. In a 4x2 frame, pixel (0, 0) at
            // index 0 moves to index 1, and pixel (3, 1) at index 7 moves to index 6 of the 2-wide
            // result. Only the first width*height bytes are written, and the luminance source
            // reads only those.
            rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
         }
      }
      // Width and height are swapped to describe the rotated buffer before cropping.
      int tmp = size.width;
      size.width = size.height;
      size.height = tmp;

      Result rawResult = null;

      PlanarYUVLuminanceSource source = createSource(rotatedData, size.width, size.height);
      if (source != null) {
         BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
         try {
            // A ReaderException means no code was found in this frame, and rawResult stays null.
            rawResult = reader.decodeWithState(bitmap);
         } catch (ReaderException re) {
            // continue
         } finally {
            // reset clears the reader's state after every attempt, whether a code was found or
            // not.
            reader.reset();
         }
      }

      // When the activity has no handler, the result is dropped and no message is sent.
      Handler handler = activity.getHandler();
      if (rawResult != null) {
         if (null != handler) {
            Message message = Message.obtain(handler, MessageIds.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            // The thumbnail comes from the cropped source, so it shows only the framing rectangle.
            attachBarcodeBitmap(source, bundle);
            message.setData(bundle);
            message.sendToTarget();
         }

      } else {
         if (null != handler) {
            Message.obtain(handler, MessageIds.decode_failed).sendToTarget();
         }
      }
   }

   private static void attachBarcodeBitmap(PlanarYUVLuminanceSource source, Bundle bundle) {
      int[] pixels = source.renderThumbnail();
      int width = source.getThumbnailWidth();
      int height = source.getThumbnailHeight();
      Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Compresses to JPEG at quality 50 and stores the bytes under the key "barcode_bitmap".
      bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
      byte[] compressedBitmap = out.toByteArray();
      bundle.putByteArray("barcode_bitmap", compressedBitmap);
   }

   public PlanarYUVLuminanceSource createSource(byte[] data, int width, int height) {
      Rect rect = activity.getFramingRect();
      // With no framing rectangle there is nothing to crop, so the frame is reported as
      // decode_failed.
      if (rect == null) {
         return null;
      }
      // Go ahead and assume it's YUV rather than die.
      return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
         rect.width(), rect.height(), false);
   }
}
