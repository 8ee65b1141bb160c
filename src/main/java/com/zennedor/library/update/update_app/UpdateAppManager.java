/*
 * Runs the update check. checkNewApp brackets the request with onBefore and onAfter and sends it
 * by POST or GET through UpdateAppHttpUtil. handleAnswer then parses the body as an HttpResult
 * wrapping an UpdateAppBean. An answer with code 200 whose versionCode is above the installed one
 * is stored and reported through hasNewApp, together with this manager; every other answer goes to
 * noNewApp. showDialogFragment reads the stored bean, so it does nothing until hasNewApp has
 * fired. Instances come only from Builder, which copies its fields once.
 */
package com.zennedor.library.update.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zennedor.library.http.HttpResult;
import com.zennedor.library.update.UpdateAppHttpUtil;

import java.util.Map;

/** Asks the update URL for the newest version and offers it in a dialog when it beats the installed versionCode. */
public class UpdateAppManager {

    private final Activity activity;
    private final boolean post;
    private final UpdateAppHttpUtil httpManager;
    private final String updateUrl;
    private final Map<String, String> params;
    /**
     * Set only when a newer version was found; showDialogFragment shows nothing while it is null.
     */
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        post = builder.post;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        params = builder.params;
    }

    public void checkNewApp(final UpdateCallback callback) {
        // onBefore runs synchronously, before the request is sent; onAfter runs later on the main
        // thread, once per answer or error.
        callback.onBefore();
        UpdateAppHttpUtil.Callback httpCallback = new UpdateAppHttpUtil.Callback() {
            @Override
            public void onResponse(String body) {
                // onAfter comes before the verdict, so a progress indicator is already gone when
                // hasNewApp or noNewApp runs.
                callback.onAfter();
                handleAnswer(body, callback);
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) httpManager.asyncPost(updateUrl, params, httpCallback);
        else httpManager.asyncGet(updateUrl, params, httpCallback);
    }

    private void handleAnswer(String body, UpdateCallback callback) {
        HttpResult<UpdateAppBean> result;
        try {
            // Gson throws JsonParseException (JsonSyntaxException is a subclass of it) for
            // malformed JSON, while an empty body makes fromJson return null, which the next check
            // handles.
            result = new Gson().fromJson(body, new TypeToken<HttpResult<UpdateAppBean>>() {
            }.getType());
        } catch (JsonParseException e) {
            callback.noNewApp(e.getMessage());
            return;
        }
        if (result == null) {
            callback.noNewApp("");
            return;
        }
        UpdateAppBean bean = result.getData();
        // For example, with installed versionCode 1, an answer with code 200 and versionCode 2
        // offers the update, while an answer with versionCode 1 reports noNewApp with the server's
        // msg.
        if (result.getCode() == 200 && bean != null && bean.getVersionCode() > installedVersionCode()) {
            updateApp = bean;
            callback.hasNewApp(bean, this);
        } else {
            callback.noNewApp(result.getMsg());
        }
    }

    @SuppressWarnings("deprecation")
    private int installedVersionCode() {
        try {
            // versionCode is the deprecated int form, which is what the suppression covers. A
            // failed lookup returns 0, so any positive server versionCode then counts as newer.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void showDialogFragment() {
        if (updateApp == null) return;
        final String apkUrl = updateApp.getApkFileUrl();
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + updateApp.getNewVersion())
                .setMessage(updateApp.getUpdateLog())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    try {
                        // The APK URL is handed to whatever app handles ACTION_VIEW instead of
                        // being downloaded here.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                    } catch (ActivityNotFoundException ignored) {
                        // no browser or installer on the device
                    }
                })
                .show();
    }

    public static class Builder {
        private Activity activity;
        private boolean post;
        private UpdateAppHttpUtil httpManager;
        private String updateUrl;
        private Map<String, String> params;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setHttpManager(UpdateAppHttpUtil httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * The fields are not checked here; a missing activity, httpManager or URL only shows up
         * when checkNewApp or the answer handling uses it.
         */
        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
