// Stands in for Pgyer's PrefsStore: a process-wide string store (kept in memory).
package com.pgyersdk.util;

import java.util.HashMap;
import java.util.Map;

public final class PrefsStore {

    private static final Map<String, String> VALUES = new HashMap<String, String>();

    private PrefsStore() {
    }

    public static synchronized void put(String key, String value) {
        VALUES.put(key, value);
    }

    public static synchronized String get(String key) {
        return VALUES.get(key);
    }
}
