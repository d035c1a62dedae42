/*
 * Stand-in for the Qiyu (qiyukf) customer-service client: told when the number of unread service
 * messages changes. Written from its implementers (MeFragment's lambda, MeFragmentUnreadListener).
 */
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {

    void onUnreadCountChange(int count);
}
