package com.dalvetia.dalvetia.presentation.activity;

import android.util.Log;

import com.dalvetia.dalvetia.data.model.JsonResult;

import f.ek;

class HomeUnreadCountSubscriber extends ek<JsonResult<String>> {

    final HomeActivity activity;

    HomeUnreadCountSubscriber(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(Throwable e) {

    }

    /**
     * The data must be decimal digits, or Integer.valueOf throws. Any count above zero flags the
     * notification icon.
     */
    @Override
    public void a(JsonResult<String> jsonResult) {
        Log.d("onNext", jsonResult.getData());
        activity.updateNotificationIcon(Integer.valueOf(jsonResult.getData()) > 0);
    }
}
