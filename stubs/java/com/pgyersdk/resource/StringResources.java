// Stands in for Pgyer's numeric-keyed string table; its texts are hidden, so a key reads as itself.
package com.pgyersdk.resource;

public final class StringResources {

    private StringResources() {
    }

    public static String getString(int key) {
        return String.valueOf(key);
    }
}
