// Stands in for iFlytek MSC's debug log (obfuscated com.iflytek.cloud.b.e.a.a).
package com.iflytek.cloud.b.e.a;

import android.util.Log;

public final class a {

    private a() {
    }

    public static void b(String message) {
        Log.d("MSC", message);
    }
}
