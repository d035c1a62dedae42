/*
 * Wraps a deferred call to RegActivity.loginAfterCheck as a Callable, capturing the activity, a
 * Bolts task, the phone number and the password at creation. Nothing runs until call() is invoked,
 * and it then runs on whatever thread invokes it, returning loginAfterCheck's result unchanged.
 */
package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class RegLoginAfterCheckCallable implements Callable {
    private final RegActivity activity;
    private final bolts.Task task;
    private final String phoneNumber;
    private final String password;

    private RegLoginAfterCheckCallable(RegActivity activity, bolts.Task task, String phoneNumber, String password) {
        this.activity = activity;
        this.task = task;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    public static Callable of(RegActivity activity, bolts.Task task, String phoneNumber, String password) {
        return new RegLoginAfterCheckCallable(activity, task, phoneNumber, password);
    }

    @Override
    public Object call() throws Exception {
        // Arguments are passed in constructor order, so swapping phoneNumber and password at the
        // of() call changes what loginAfterCheck receives.
        return activity.loginAfterCheck(task, phoneNumber, password);
    }
}
