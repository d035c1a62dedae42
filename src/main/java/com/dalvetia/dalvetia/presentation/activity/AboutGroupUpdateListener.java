package com.dalvetia.dalvetia.presentation.activity;

import com.umeng.update.k;
import com.umeng.update.o;

/**
 * Private constructor, so instances come only from of(), which builds a new listener each call.
 */
final class AboutGroupUpdateListener implements k {
    private final AboutGroupActivity activity;

    private AboutGroupUpdateListener(AboutGroupActivity activity) {
        this.activity = activity;
    }

    public static k of(AboutGroupActivity activity) {
        return new AboutGroupUpdateListener(activity);
    }

    @Override
    public void a(int status, o response) {
        // Status and response go unchanged to onUpdateResult; nothing is filtered here.
        this.activity.onUpdateResult(status, response);
    }
}
