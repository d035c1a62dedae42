/*
 * Stand-in for the Qiyu (qiyukf) customer-service client. Written from its callers
 * (ChatWrapperActivity, MeFragment): the service is available (a test may set available false); openServiceActivity opens no
 * chat screen (no service here) but keeps the last request (title, source and the user info set
 * through setUserInfo at that time) in static fields a test can read; the unread count has a working
 * listener registry, and setUnreadCount is how the service side (or a test) changes it.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Unicorn {

    /** The user info last given to setUserInfo. */
    public static volatile YSFUserInfo userInfo;

    /** The last openServiceActivity request: its title, source and the user info then set. */
    public static volatile String lastTitle;
    public static volatile ConsultSource lastSource;
    public static volatile YSFUserInfo lastUserInfo;

    private static volatile int unreadCount;
    private static final List<UnreadCountChangeListener> unreadListeners =
            new CopyOnWriteArrayList<>();

    private Unicorn() {
    }

    /** Whether the service is up (true unless a test turns it off to reach the unavailable path). */
    public static volatile boolean available = true;

    public static boolean isServiceAvailable() {
        return available;
    }

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastTitle = title;
        lastSource = source;
        lastUserInfo = userInfo;
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    /** Adds the listener when add is true, removes it when false. */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!unreadListeners.contains(listener)) {
                unreadListeners.add(listener);
            }
        } else {
            unreadListeners.remove(listener);
        }
    }

    /** The service side: a new unread count, told to every registered listener when it changes. */
    public static void setUnreadCount(int count) {
        if (count == unreadCount) {
            return;
        }
        unreadCount = count;
        for (UnreadCountChangeListener listener : unreadListeners) {
            listener.onUnreadCountChange(count);
        }
    }
}
