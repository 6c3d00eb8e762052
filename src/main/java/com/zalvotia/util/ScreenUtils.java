/*
 * Reads the default display's metrics through the WindowManager; getScreenWidth repeats that
 * lookup and returns only widthPixels.
 */
package com.zalvotia.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    /**
     * Fills a fresh DisplayMetrics on each call, so the result matches the display at call time,
     * for example after rotation.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {//屏幕信息
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
