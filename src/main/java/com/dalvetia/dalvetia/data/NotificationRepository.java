/*
 * Process-wide singleton that passes notification requests straight to the NotificationSource it
 * was first given, with no caching or transformation.
 */
package com.dalvetia.dalvetia.data;

import android.support.annotation.NonNull;

import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.NotModel;

import rx.Observable;

import java.util.List;

public class NotificationRepository implements NotificationSource {

    private final NotificationSource source;
    private static NotificationRepository instance = null;

    private NotificationRepository(NotificationSource source) {
        this.source = source;
    }

    /**
     * Only the first call's source is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static NotificationRepository getInstance(@NonNull NotificationSource source) {
        if (instance == null) {
            instance = new NotificationRepository(source);
        }
        return instance;
    }

    @Override
    public Observable<JsonResult<List<NotModel>>> getNotifications() {
        return source.getNotifications();
    }
}
