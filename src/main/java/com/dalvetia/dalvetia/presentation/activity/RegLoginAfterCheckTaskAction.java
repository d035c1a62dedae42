/*
 * Acts as a Bolts Continuation: when the antecedent task finishes, it calls
 * RegActivity.loginAfterCheckTask with the username and password fixed by of() and with the
 * finished task. then runs on whichever executor the continuation is registered with and returns
 * whatever loginAfterCheckTask returns.
 */
package com.dalvetia.dalvetia.presentation.activity;

final class RegLoginAfterCheckTaskAction implements bolts.Continuation {
    private final RegActivity activity;
    private final String username;
    private final String password;

    private RegLoginAfterCheckTaskAction(RegActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    public static bolts.Continuation of(RegActivity activity, String username, String password) {
        return new RegLoginAfterCheckTaskAction(activity, username, password);
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        // The two strings fixed at creation come before the task, matching loginAfterCheckTask's
        // parameter order.
        return this.activity.loginAfterCheckTask(this.username, this.password, task);
    }
}
