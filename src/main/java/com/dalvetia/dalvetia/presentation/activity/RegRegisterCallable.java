package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class RegRegisterCallable implements Callable {
    private final RegActivity activity;
    private final String phoneNumber;
    private final String password;
    private final String code;

    private RegRegisterCallable(RegActivity activity, String phoneNumber, String password, String code) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.code = code;
    }

    public static Callable of(RegActivity activity, String phoneNumber, String password, String code) {
        return new RegRegisterCallable(activity, phoneNumber, password, code);
    }

    @Override
    public Object call() throws Exception {
        // The three strings are captured at creation and passed in that order; registerRequest runs
        // only when call() is invoked.
        return activity.registerRequest(phoneNumber, password, code);
    }
}
