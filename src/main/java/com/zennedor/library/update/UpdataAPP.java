/*
 * Static helpers that start an app-update check by building an UpdateAppManager that uses GET, a
 * fixed updatePort parameter and UpdateAppHttpUtil, then hand the result to a callback. The
 * two-argument overload supplies a callback that opens the manager's update dialog when a new
 * version is reported.
 */
package com.zennedor.library.update;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zennedor.library.update.update_app.UpdateAppBean;
import com.zennedor.library.update.update_app.UpdateAppManager;
import com.zennedor.library.update.update_app.UpdateCallback;

import java.util.HashMap;
import java.util.Map;

public class UpdataAPP {

    /**
     * 检查更新
     */
    private static void updataApp(Context context, String url, UpdateCallback callback){
        // A null or empty url ends here, so no request is made and the callback receives nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sent with every check, whichever overload is used.
        params.put("updatePort","android_distribution");
        // The context must be an Activity; any other Context throws ClassCastException at the
        // cast.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity((Activity) context)
                .setPost(false)
                .setHttpManager(new UpdateAppHttpUtil(context))
                //更新地址
                .setUpdateUrl(url)
                .setParams(params)
                .build()
                .checkNewApp(callback);
    }

    /**
     * 检查更新
     */
    public static void checkUpdata(Context context, String url, UpdateCallback callback){
        updataApp(context, url, callback);
    }

    /**
     * 检查更新，有新版本时显示更新对话框
     */
    public static void checkUpdata(Context context, String url){
        updataApp(context, url, new UpdateCallback() {
            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Uses the same manager that reported the new version to show the dialog.
                updateAppManager.showDialogFragment();
            }

            @Override
            protected void noNewApp(String error) {
                // The error is only passed to the base behaviour; nothing is shown here.
                super.noNewApp(error);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }
        });
    }
}
