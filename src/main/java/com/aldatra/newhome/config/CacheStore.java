package com.aldatra.newhome.config;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * File cache under the app cache dir: one file per key holding its expiry time and the value.
 * An expired or unreadable entry reads as null.
 */
public class CacheStore {
    private final File dir;

    private CacheStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static CacheStore get(Context context) {
        return new CacheStore(new File(context.getCacheDir(), "CacheStore"));
    }

    public void put(String key, Serializable value, int saveTime) {
        write(key, value, saveTime);
    }

    public void put(String key, JSONArray value, int saveTime) {
        write(key, value.toString(), saveTime);
    }

    public JSONArray getAsJSONArray(String key) {
        Object value = getAsObject(key);
        try {
            return value == null ? null : new JSONArray((String) value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            if (System.currentTimeMillis() > in.readLong()) {
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private void write(String key, Serializable value, int saveTime) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
