/*
 * Drives the resend-code countdown on BalanceOpFragment's countdown view. Each tick decrements
 * mCountDown, shows the remaining seconds and keeps the view disabled. Completion resets the count
 * to 60 and re-enables the view with the send-code label.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.util.Log;

import rx.Subscriber;

import java.util.Locale;

class CountDownSubscriber extends Subscriber<Long> {
    final BalanceOpFragment fragment;

    CountDownSubscriber(BalanceOpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        Log.d("onCompleted", "onCompleted");
        fragment.mCountDown = 60;
        fragment.mCountDownView.setEnabled(true);
        fragment.mCountDownView.setText("发送验证码");
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long aLong) {
        Log.d("onNext", "onNext");
        // The decrement comes before the display, so with mCountDown at 60 the first tick shows 59
        // seconds.
        fragment.mCountDown--;
        fragment.mCountDownView.setText(String.format(Locale.CHINA, "%d秒后重新发送", fragment.mCountDown));
        fragment.mCountDownView.setEnabled(false);
    }
}
