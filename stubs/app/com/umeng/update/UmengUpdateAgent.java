/*
 * Stand-in for the Umeng update-service client. Written from its callers (HomeActivity,
 * AboutGroupActivity). There is no update server here, so every check update(Context) answers the
 * registered listener with status 1, "latest version" (AboutGroupActivity then shows 已是最新版本),
 * and no update dialog is ever shown. setDefault() drops the listener; the Wi-Fi and popup
 * options have nothing to act on.
 */
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

    /** The only status this stand-in answers: the app is the latest version. */
    public static final int STATUS_LATEST = 1;

    private static volatile UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    /** Back to the default settings. */
    public static void setDefault() {
        listener = null;
    }

    /** No update server is reached here, on any network, so there is nothing to set. */
    public static void setUpdateOnlyWifi(boolean wifiOnly) {
    }

    /** No update is ever found here, so no dialog would pop up either way. */
    public static void setUpdateAutoPopup(boolean popup) {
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
