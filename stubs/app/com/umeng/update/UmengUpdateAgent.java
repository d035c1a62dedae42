/*
 * Stand-in for the Umeng update-service client. Written from its callers (HomeActivity,
 * AboutGroupActivity). There is no update server here, so every check update(Context) answers the
 * registered listener with status 1, "latest version" (AboutGroupActivity then shows 已是最新版本),
 * and no update dialog is ever shown. setDefault() puts the settings back to their defaults (no
 * listener, automatic popup on, Wi-Fi only on); the two setters set those two options.
 */
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

    /** The only status this stand-in answers: the app is the latest version. */
    public static final int STATUS_LATEST = 1;

    private static volatile UmengUpdateListener listener;
    /** Whether a found update pops its own dialog. Kept only: no update is ever found here. */
    public static volatile boolean autoPopup = true;
    /** Whether checks run only on Wi-Fi. Kept only: there is no server to reach either way. */
    public static volatile boolean onlyWifi = true;

    private UmengUpdateAgent() {
    }

    /** Back to the default settings. */
    public static void setDefault() {
        listener = null;
        autoPopup = true;
        onlyWifi = true;
    }

    public static void setUpdateOnlyWifi(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    /** The listener told the outcome of each check. */
    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks for an update: answers "latest version" to the listener, if one is set. */
    public static void update(Context context) {
        UmengUpdateListener current = listener;
        if (current != null) {
            current.onUpdateReturned(STATUS_LATEST, new UpdateResponse());
        }
    }
}
