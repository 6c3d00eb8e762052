/*
 * Copies a string to the system clipboard as plain text through the platform clipboard service,
 * and logs the text first.
 */
package com.pelnolix.util;

import android.content.Context;
import android.text.ClipboardManager;

import com.zalvotia.util.LogUtil;

/**
 * 复制
 */
public class ClipboardUtil {
   public static void copyToClipboard(Context activity, String what) {
      LogUtil.infoMessage("in doCopy:" + what);
      ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setText(what);
   }
}
