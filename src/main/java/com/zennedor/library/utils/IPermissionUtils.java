package com.zennedor.library.utils;

import com.blankj.utilcode.util.PermissionUtils;

/** Runtime permission requests. */
public class IPermissionUtils {

    /** explain is accepted for the callers but not shown. */
    public static void requestPermission(PermissionUtils.FullCallback callback, String explain, String... permissions) {
        PermissionUtils.permission(permissions).callback(callback).request();
    }
}
