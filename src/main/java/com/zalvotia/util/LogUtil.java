/*
 * Static wrappers over android.util.Log. The enabled flag, false by default, gates every debug,
 * error and checked info method, while infoExample and infoWithTag always log. The checked debug
 * and info methods also skip empty messages through isNullMessage.
 */
package com.zalvotia.util;

import android.util.Log;

/**
 * 日志输出类，对调试日志和错误日志进行分类输出
 *
 */

public class LogUtil {

    /**
     * 是否输出日志，布尔true表示输出，false表示静默
     */
    public static boolean enabled = false;

    public static void infoExample(String msg) {
        Log.i("example", msg);
    }

    public static void infoWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    static boolean isNullMessage(String msg) {
        // This note is logged even when enabled is false, because the check runs before the flag
        // is tested.
        if (StringUtils.isEmpty(msg)) {
            Log.i("and->LogUtil", "msg is null");
            return true;
        }
        return false;
    }

    /**
     * 调试日志
     */

    public static void debugMessage(String msg) {
        if (!isNullMessage(msg)) {
            if (enabled) Log.d("and->LogUtil", msg);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (!isNullMessage(msg)) {
            if (enabled) Log.d(tag, msg);
        }
    }

    public static void infoMessage(String msg) {
        if (!isNullMessage(msg)) {
            if (enabled) Log.i("and->LogUtil", msg);
        }
    }

    public static void infoWithTagChecked(String tag, String msg) {
        if (!isNullMessage(msg)) {
            if (enabled) Log.i(tag, msg);
        }
    }

    /**
     * 错误信息
     */
    public static void errorMessage(String msg) {
        // The error methods skip the empty-message check and depend only on enabled.
        if (enabled) Log.e("and->LogUtil", msg);
    }

    public static void errorWithTag(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }
}
