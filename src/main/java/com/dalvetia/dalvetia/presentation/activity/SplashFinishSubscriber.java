/*
 * Closes SplashActivity on the first emitted Long and ignores its value. Completion and errors do
 * nothing, so an error leaves the splash screen open.
 */
package com.dalvetia.dalvetia.presentation.activity;

import rx.Subscriber;

class SplashFinishSubscriber extends Subscriber<Long> {
    final SplashActivity activity;

    SplashFinishSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Long value) {
        activity.finish();
    }
}
