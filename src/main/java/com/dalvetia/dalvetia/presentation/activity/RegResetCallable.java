/*
 * Defers RegActivity.resetRequest behind a Callable: of() captures the activity, phone number,
 * password and code. call() makes the request on the invoking thread, returns its result unchanged
 * and lets any exception it throws propagate to the caller.
 */
package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class RegResetCallable implements Callable {
    private final RegActivity activity;
    private final String phoneNumber;
    private final String password;
    private final String code;

    private RegResetCallable(RegActivity activity, String phoneNumber, String password, String code) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.code = code;
    }

    public static Callable of(RegActivity activity, String phoneNumber, String password, String code) {
        return new RegResetCallable(activity, phoneNumber, password, code);
    }

    @Override
    public Object call() throws Exception {
        // Same capture as RegRegisterCallable, but the strings go to resetRequest, in the
        // order of the of() parameters.
        return activity.resetRequest(phoneNumber, password, code);
    }
}
