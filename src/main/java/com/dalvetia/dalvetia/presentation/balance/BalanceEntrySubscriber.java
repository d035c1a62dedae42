/*
 * Receives the current-user result for the balance screen. An ok result stores the user in
 * UserPrefs and hides the view's loading. An error result or a stream error only shows a toast, so
 * loading stays visible. Completion is only logged.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.util.Log;
import android.widget.Toast;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.User;
import com.dalvetia.dalvetia.data.model.UserPrefs;

import rx.Subscriber;

// 用户余额查看
class BalanceEntrySubscriber extends Subscriber<JsonResult<User>> {
    final BalanceEntryPresenter presenter;

    BalanceEntrySubscriber(BalanceEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        Log.d("getMyBalance", "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Log.d("getMyBalance", "onError e : " + e.getMessage());
        Toast.makeText(DalvetiaHubApp.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onNext(JsonResult<User> userJsonResult) {
        Log.d("getMyBalance", "userJsonResult: " + userJsonResult.toString());
        // isOk chooses between saving the user and toasting the server's error message, and
        // getData is read only on the ok path.
        if (userJsonResult.isOk()) {
            UserPrefs.get(DalvetiaHubApp.getInstance()).setLoggedInUser(userJsonResult.getData());
            presenter.view.hideLoading();
        } else {
            Toast.makeText(DalvetiaHubApp.getInstance(), userJsonResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
