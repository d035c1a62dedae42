/*
 * Presenter for the change-password layout. Two text watchers copy the fields into strings, a
 * switch listener toggles password visibility through the activity, and onClick validates the
 * input and then calls changePassword off the main thread, reporting the result back on it. Each
 * submit replaces the one subscription, and release cancels it.
 */
package com.dalvetia.dalvetia.password;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.presentation.activity.ChangePswActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View model of change_psw_activity (ChangePswBinding): keeps the two fields' text, shows or hides
 * both passwords, and submits the change. The first field (binding's confirm) holds the current
 * password, the second (pwd) the new one.
 */
public class ChangePasswordPresenter {

    private final ChangePswActivity activity;
    /**
     * Both start as empty strings, not null, so onClick's checks work before the user has typed
     * anything.
     */
    private String currentPassword = "";
    private String newPassword = "";
    private Subscription subscription;

    public final TextWatcher confirmWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            currentPassword = s.toString();
        }
    };

    public final TextWatcher pwdWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            newPassword = s.toString();
        }
    };

    public final CompoundButton.OnCheckedChangeListener onPswCheckChanged =
            (button, checked) -> onPasswordVisibleChanged(checked);

    public ChangePasswordPresenter(ChangePswActivity activity) {
        this.activity = activity;
    }

    private void onPasswordVisibleChanged(boolean visible) {
        activity.setPasswordVisible(visible);
    }

    /**
     * The submit button.
     */
    public void onClick(View view) {
        if (TextUtils.isEmpty(currentPassword)) {
            activity.showToast("请输入当前密码");
            return;
        }
        // Only the new password has a length rule: 5 characters is refused and 6 passes. The
        // current password only has to be non-empty.
        if (newPassword.length() < 6) {
            activity.showToast("新密码不能少于6位");
            return;
        }
        activity.showLoading();
        // Cancels any earlier request still in flight, so a second tap cannot deliver two results
        // to the screen.
        release();
        // The network call runs on the io scheduler, and both callbacks run on the main thread
        // because they touch the activity.
        subscription = DalvetiaHubApp.getInstance().getApiService()
                .changePassword(currentPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChangeResult, this::onChangeError);
    }

    private void onChangeResult(JsonResult<Object> result) {
        activity.hideLoading();
        // A reply that arrives but reports failure shows the server's message. Errors raised by
        // the call itself go to onChangeError instead.
        if (result.isOk()) {
            activity.showToast("密码修改成功");
            activity.finish();
        } else {
            activity.showToast(result.getErrorMessage());
        }
    }

    private void onChangeError(Throwable e) {
        activity.hideLoading();
        activity.showToast("密码修改失败, 请检查当前密码是否正确");
    }

    public void release() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Leaves afterTextChanged abstract, so each watcher writes only the one callback it uses.
     */
    private abstract static class AfterTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
