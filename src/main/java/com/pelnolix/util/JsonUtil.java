/*
 * Creates a JSONObject holding one key and value, and turns the checked JSONException into a
 * RuntimeException so callers need no try block.
 */
package com.pelnolix.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
   /**
    * 创建单对象的json object: key和value
    */
   public static JSONObject singleEntryJson(String key, Object value) {
      JSONObject o = new JSONObject();
      try {
         o.put(key, value);
      } catch (JSONException e) {
         e.printStackTrace();
         throw new RuntimeException(e);
      }
      return o;
   }

}
