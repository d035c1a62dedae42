/*
 * Stand-in for the Umeng update-service client: the listener told the outcome of an update check.
 * Written from its implementer AboutGroupUpdateListener; status 1 means "latest version" and 0
 * "an update exists" (the codes AboutGroupActivity.onUpdateResult switches on).
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
