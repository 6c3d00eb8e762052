/*
 * Saves and loads CacheStore entries through static helpers, giving each kind of value a fixed
 * lifetime; image lists are keyed per city.
 */
package com.aldatra.newhome.controller;

import android.app.Activity;

import com.aldatra.newhome.config.CacheStore;

import java.io.Serializable;

import org.json.JSONArray;

public final class CacheKeys {

    public static String provinceListKey = "PROVINCE_LIST";
    /**
     * Not final: reassigning it changes the keys loadImageList builds, so image lists saved
     * earlier stop being found.
     */
    public static String imageListKey = "IMAGE_LIST";

    public static void saveImageList(Activity activity, String cityId, JSONArray data) {
        // The key is the prefix plus the city id, e.g. city "42" gives "IMAGE_LIST_42"; a null
        // id gives "IMAGE_LIST_null".
        saveJsonArray(activity, imageListKey + "_" + cityId, data);
    }

    public static JSONArray loadImageList(Activity activity, String cityId) {
        return CacheStore.get(activity).getAsJSONArray(imageListKey + "_" + cityId);
    }

    public static void saveSerializable(Activity activity, String key, Serializable data) {
        // Lifetime 60*60*24 = 86400, which is 24 times the 3600 that saveJsonArray passes.
        CacheStore.get(activity).put(key, data, 60 * 60 * 24);
    }

    public static void saveJsonArray(Activity activity, String key, JSONArray jsonArray) {
        CacheStore.get(activity).put(key, jsonArray, 60 * 60);
    }

    public static Object loadObject(Activity activity, String key) {
        return CacheStore.get(activity).getAsObject(key);
    }
}
