/*
 * Collects app and device details. getAppInfoJson builds a JSON string of package, version, build
 * and device-id fields using JsonUtil and getAndroidId. getWifiInfo formats the current Wi-Fi
 * connection as labelled lines, using getActiveNetworkInfo and ipToString. parseKeyValuePairs
 * turns a delimited string into a map.
 */
package com.pelnolix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.zalvotia.util.BaseInfo;
import com.zalvotia.util.LogUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfo extends BaseInfo {
   // 从安卓手机获取应用与设备信息的json
   public static String getAppInfoJson(Context activity) {
      // Stays null when any lookup or JSON step throws; the exception message is only logged.
      String result = null;
      try {
         String pkName = activity.getPackageName();
         PackageInfo pkInfo = activity.getPackageManager().getPackageInfo(pkName, 0);
         String versionName = pkInfo.versionName;
         int versionCode = pkInfo.versionCode;
         String appName = pkInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();

         JSONObject o = JsonUtil.singleEntryJson("pkName", pkName);
         // The label is URL-encoded as UTF-8, so a name such as "My App" is stored as "My+App".
         o.put("appName", URLEncoder.encode(appName, "utf-8"));
         o.put("versionName", versionName);
         o.put("versionCode", versionCode);

         o.put("productModel", Build.MODEL);// 手机型号:nexus5
         // Build.VERSION.SDK is the API level as a string, while versionCode above is stored as a
         // number.
         o.put("productSdkCode", Build.VERSION.SDK);// api:23
         o.put("productSdkName", Build.VERSION.RELEASE);// 6.0.1
         o.put("uniqueId", getAndroidId(activity));
         result = o.toString();
         LogUtil.infoWithTag("and->", appName + "    pkName:" + pkName + "    versionName:" + versionName + "    versionCode:" + versionCode);
      } catch (Exception e) {
         LogUtil.infoWithTag("Unity->info", e.getMessage());
      }
      return result;
   }

   //////////// 网络相关设备信息

   /**
    * wifi信息含 ssid ,mac ,ip ,mac ,网络id，wifi状态，链接速度
    *
    * @param activity 上下文
    * @return wifi信息字符串
    */
   public static String getWifiInfo(Context activity) {
      String wifiInfo = "";

      WifiManager wm = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
      NetworkInfo networkInfo = getActiveNetworkInfo(activity);
      WifiInfo info = wm.getConnectionInfo();
      //获取wifi ip
      String ip = ipToString(info.getIpAddress());

      String stateWIFI = "";
      // Status reads WIFI_STATE_ENABLED only when an active network is connected and the SSID is
      // none of the placeholder values checked here; otherwise it stays empty.
      if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED &&
         (!info.getSSID().equals("<unknown ssid>")
            && !info.getSSID().equals("0x")
            && !info.getSSID().equals(""))
         ) {
         stateWIFI = "WIFI_STATE_ENABLED";
      }
      wifiInfo += "mac：" + info.getMacAddress() +
         "\nip：" + ip +
         "\nwifi status：" + stateWIFI +
         "\nssid：" + info.getSSID() +
         "\nnet work id：" + info.getNetworkId() +
         "\nconnection speed：" + info.getLinkSpeed();
      return wifiInfo;
   }

   public static NetworkInfo getActiveNetworkInfo(Context ctx) {
      ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
      return connectivityManager.getActiveNetworkInfo();
   }

   public static Map<String, String> parseKeyValuePairs(String source, String entrySeparator, String keyValueSeparator) { //analyse string
      // Both separators are regular expressions as String.split uses them, so characters such as
      // "." or "|" must be escaped by the caller. "a=1&b&c=" with "&" and "=" gives {a=1, b=, c=},
      // because split drops the trailing empty part of "c=". An entry with more than one key
      // separator keeps only its first two parts, and a later duplicate key overwrites an earlier
      // one.
      String entries[] = source.split(entrySeparator);
      Map<String, String> map = new HashMap<>();
      for (String entry : entries) {
         for (int i = 0; i < entry.split(keyValueSeparator).length; i++) {
            String pair[] = entry.split(keyValueSeparator);
            if (pair.length == 1) {
               map.put(pair[0], "");
            } else {
               map.put(pair[0], pair[1]);
            }
         }
      }

      return map;
   }

   static String ipToString(int ipAddress) {
      // Reads the int low byte first, so 0x0101A8C0 becomes 192.168.1.1.
      return (ipAddress & 0xFF) + "." +
         ((ipAddress >> 8) & 0xFF) + "." +
         ((ipAddress >> 16) & 0xFF) + "." +
         (ipAddress >> 24 & 0xFF);
   }

   private static String getAndroidId(Context context) {
      return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
   }
}
