// Stands in for Pgyer's PermissionUtil: asks the system whether this app holds a permission.
package com.pgyersdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtil {

    private static final PermissionUtil INSTANCE = new PermissionUtil();

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
