package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class RegSendCodeCallable implements Callable {
    private final RegActivity activity;
    private final String phoneNumber;

    private RegSendCodeCallable(RegActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    public static Callable of(RegActivity activity, String phoneNumber) {
        return new RegSendCodeCallable(activity, phoneNumber);
    }

    @Override
    public Object call() throws Exception {
        // phoneNumber is fixed at creation; sendSmsCodeRequest runs only when call() is invoked, on
        // the caller's thread.
        return this.activity.sendSmsCodeRequest(this.phoneNumber);
    }
}
