/*
 * Stand-in for the Umeng update-service client. Written from its callers (HomeActivity,
 * AboutGroupActivity). There is no update server here, so every check c(Context) answers the
 * registered listener with status 1, "latest version" (AboutGroupActivity then shows 已是最新版本),
 * and no update dialog is ever shown. a() puts the settings back to their defaults (no listener,
 * automatic popup on, Wi-Fi only on); c(boolean) and d(boolean) set those two options.
 */
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

    /** The only status this stand-in answers: the app is the latest version. */
    public static final int STATUS_LATEST = 1;

    private static volatile k listener;
    /** Whether a found update pops its own dialog. Kept only: no update is ever found here. */
    public static volatile boolean autoPopup = true;
    /** Whether checks run only on Wi-Fi. Kept only: there is no server to reach either way. */
    public static volatile boolean onlyWifi = true;

    private UmengUpdateAgent() {
    }

    /** Back to the default settings. */
    public static void a() {
        listener = null;
        autoPopup = true;
        onlyWifi = true;
    }

    public static void c(boolean popup) {
        autoPopup = popup;
    }

    public static void d(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    /** The listener told the outcome of each check. */
    public static void a(k updateListener) {
        listener = updateListener;
    }

    /** Checks for an update: answers "latest version" to the listener, if one is set. */
    public static void c(Context context) {
        k current = listener;
        if (current != null) {
            current.a(STATUS_LATEST, new o());
        }
    }
}
