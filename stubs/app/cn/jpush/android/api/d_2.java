/*
 * Stand-in for the JPush push-service client: the broadcast actions and extra keys of a push, as
 * JPushReceiver reads them (the manifest's receiver filter lists the same actions).
 */
package cn.jpush.android.api;

public final class d_2 {

    /** Action: the device was registered with the push service. */
    public static final String b = "cn.jpush.android.intent.REGISTRATION";
    /** Action: a custom message arrived (JPushReceiver posts a notification for it). */
    public static final String e = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Action: a notification arrived. */
    public static final String f = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** Action: the user opened a notification. */
    public static final String g = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Extra (String): the message text, shown as the notification's text. */
    public static final String t = "cn.jpush.android.MESSAGE";
    /** Extra (String): the message title. */
    public static final String v = "cn.jpush.android.TITLE";
    /** Extra (String): JSON text of the push's extra data (a JPushResult). */
    public static final String w = "cn.jpush.android.EXTRA";
    /** Extra (int): the id of the notification. */
    public static final String x = "cn.jpush.android.NOTIFICATION_ID";

    private d_2() {
    }
}
