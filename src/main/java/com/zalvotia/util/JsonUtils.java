/*
 * Reads top-level fields from a JSON object string and accepts either "code"/"Code" or
 * "data"/"Data". Parse errors are printed and mapped to fallbacks: -1 for the code and "" for
 * string fields.
 */
package com.zalvotia.util;

import org.json.JSONObject;

/**
 * Json 相关工具类
 *
 */
public class JsonUtils {

    /**
     * 判断json是否返回成功
     */
    public static boolean isSuccess(String json) {
        // Only a code of 0 counts as success; a missing code or invalid JSON gives -1 and so
        // fails.
        return getCode(json) == 0;
    }

    /**
     * 从json中获取Data的值
     */
    public static String getData(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // The lowercase key is checked first, so "data" wins when both keys are present.
            if (object.has("data")) {
                return object.getString("data");
            } else if (object.has("Data")) {
                return object.getString("Data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取json中code的值
     */
    public static int getCode(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("code")) {
                // A code that is not an int throws, which is caught and gives -1.
                return jsonObject.getInt("code");
            } else if (jsonObject.has("Code")) {
                return jsonObject.getInt("Code");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 从json中获取指定字段的值
     */
    public static String getField(String json, String field) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing field or unparsable text returns "", the same as a field whose value is
            // empty.
            if (object.has(field)) {
                return object.getString(field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
