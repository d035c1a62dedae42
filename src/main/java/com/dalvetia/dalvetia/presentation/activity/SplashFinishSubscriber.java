package com.dalvetia.dalvetia.presentation.activity;

import f.ek;

class SplashFinishSubscriber extends ek<Long> {
    final SplashActivity activity;

    SplashFinishSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void a(Long value) {
        // Finishes the splash activity on each value; the Long itself is ignored.
        activity.finish();
    }
}
