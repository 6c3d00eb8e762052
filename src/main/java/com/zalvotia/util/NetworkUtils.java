/*
 * Static helpers for connectivity and phone calls, each working through the caller's Context.
 */
package com.zalvotia.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkUtils {
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A Wi-Fi network reports its type name and any other network its extra info. The result
        // is upper-cased, so "wifi" becomes "WIFI", and it is null when no network is available.
        String typeName = activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                ? (activeNetworkInfo.getTypeName().toUpperCase().equals("WIFI") ? activeNetworkInfo
                .getTypeName() : activeNetworkInfo.getExtraInfo()) : null;
        return typeName == null ? null : typeName.toUpperCase();
    }

    public static void callNumber(final Context context, final String phone) { //call 需要权限
        // An invalid number only shows a toast and starts no call.
        if (!StringUtils.isPhoneNumber(phone)) {
            DialogHelper.getInstance().showToast(context, "无效的电话号码" + phone);
        } else {
            Uri uri = Uri.parse("tel:" + phone);
            context.startActivity(new Intent(Intent.ACTION_CALL, uri)); //请添加用户权限  android.permission.CALL_PHONE
        }
    }

    /**
     * Starts the same ACTION_CALL intent as callNumber, without checking the number.
     */
    public static void dialNumber(final Context context, final String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(intent);
    }
}
