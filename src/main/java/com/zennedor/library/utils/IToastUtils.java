/*
 * Shows a short toast through the application context from Utils.getApp, so no activity is needed;
 * a null or empty message shows nothing.
 */
package com.zennedor.library.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short toasts; empty messages are skipped. */
public class IToastUtils {

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
