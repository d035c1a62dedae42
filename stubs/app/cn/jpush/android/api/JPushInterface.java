/*
 * Stand-in for the JPush push-service client: no push server here. Written from its caller
 * MeFragment: setAlias keeps the alias this device is pushed to (readable through getAlias) and
 * answers the callback, when there is one, with success.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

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
