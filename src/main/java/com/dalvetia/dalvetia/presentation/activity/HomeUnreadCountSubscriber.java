/*
 * Receives the unread count as a string inside a JsonResult, logs it and shows the notification
 * icon as active when the count is above zero; completion and errors are ignored.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.util.Log;

import com.dalvetia.dalvetia.data.model.JsonResult;

import rx.Subscriber;

class HomeUnreadCountSubscriber extends Subscriber<JsonResult<String>> {

    final HomeActivity activity;

    HomeUnreadCountSubscriber(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(JsonResult<String> jsonResult) {
        Log.d("onNext", jsonResult.getData());
        // For example, "3" yields true and "0" false. Non-numeric data makes Integer.valueOf throw
        // NumberFormatException.
        activity.updateNotificationIcon(Integer.valueOf(jsonResult.getData()) > 0);
    }
}
