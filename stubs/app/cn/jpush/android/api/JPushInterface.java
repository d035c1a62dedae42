/*
 * Stand-in for the JPush push-service client: no push server here. Written from its callers:
 * MeFragment's setAlias keeps the alias this device is pushed to (readable through getAlias) and
 * answers the callback, when there is one, with success; the broadcast actions and extra keys of a
 * push are the ones JPushReceiver reads (the manifest's receiver filter lists the same actions).
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    /** Action: the device was registered with the push service. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    /** Action: a custom message arrived (JPushReceiver posts a notification for it). */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Action: a notification arrived. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** Action: the user opened a notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Extra (String): the message text, shown as the notification's text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** Extra (String): the message title. */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    /** Extra (String): JSON text of the push's extra data (a JPushResult). */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** Extra (int): the id of the notification. */
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static volatile String alias;

    private JPushInterface() {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    /** The alias last set, or null before any setAlias. */
    public static String getAlias() {
        return alias;
    }
}
