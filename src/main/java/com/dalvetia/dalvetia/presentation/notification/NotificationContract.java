/*
 * Links the notification list screen with its presenter. The view receives the presenter through
 * ValueListener and is told to show rows, loading or empty state, or to end the pull refresh. The
 * presenter only inherits ResultListener.
 */
package com.dalvetia.dalvetia.presentation.notification;

import com.dalvetia.dalvetia.data.model.NotModel;
import com.dalvetia.dalvetia.presentation.ResultListener;
import com.dalvetia.dalvetia.presentation.ValueListener;

import java.util.List;

public interface NotificationContract {

    interface View extends ValueListener<NotificationContract.Presenter> {
        void showNotifications(List<NotModel> notModels);

        void hideRefresh();

        void showLoading();
        void showListEmpty();
    }

    interface Presenter extends ResultListener {

    }
}
