/*
 * Every hook has an empty body, so subclasses override only what they need; UpdateAppManager calls
 * onBefore and onAfter around each check.
 */
package com.zennedor.library.update.update_app;

/** Update-check events; override the ones needed. */
public class UpdateCallback {

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
