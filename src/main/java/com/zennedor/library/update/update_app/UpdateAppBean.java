/*
 * Holds the fields Gson fills from the data object of the update answer; UpdateAppManager compares
 * versionCode with the installed app and shows the other three fields in its dialog.
 */
package com.zennedor.library.update.update_app;

/** The "data" object of the update-check answer. */
public class UpdateAppBean {

    private int versionCode;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;

    public int getVersionCode() {
        return versionCode;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
