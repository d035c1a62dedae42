/*
 * Adapts the Umeng update-check callback to AboutGroupActivity: of wraps the activity, and each
 * onUpdateReturned passes the status and response unchanged to onUpdateResult.
 */
package com.dalvetia.dalvetia.presentation.activity;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class AboutGroupUpdateListener implements UmengUpdateListener {
    private final AboutGroupActivity activity;

    private AboutGroupUpdateListener(AboutGroupActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the way in, and it hands back the listener
     * typed as the Umeng interface.
     */
    public static UmengUpdateListener of(AboutGroupActivity activity) {
        return new AboutGroupUpdateListener(activity);
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse response) {
        this.activity.onUpdateResult(status, response);
    }
}
