package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class RegFirstCallable implements Callable {
    private final RegActivity activity;
    private final bolts.Task token;
    private final String first;
    private final String second;

    private RegFirstCallable(RegActivity activity, bolts.Task token, String first, String second) {
        this.activity = activity;
        this.token = token;
        this.first = first;
        this.second = second;
    }

    public static Callable of(RegActivity activity, bolts.Task token, String first, String second) {
        return new RegFirstCallable(activity, token, first, second);
    }

    @Override
    public Object call() throws Exception {
        // Arguments are passed in constructor order, so swapping first and second at the of() call
        // changes what loginAfterCheck receives.
        return activity.loginAfterCheck(token, first, second);
    }
}
