package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class RegTripleCallable implements Callable {
    private final RegActivity activity;
    private final String first;
    private final String second;
    private final String third;

    private RegTripleCallable(RegActivity activity, String first, String second, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Callable of(RegActivity activity, String first, String second, String third) {
        return new RegTripleCallable(activity, first, second, third);
    }

    @Override
    public Object call() throws Exception {
        // The three strings are captured at creation and passed in that order; bindMobile runs
        // only when call() is invoked.
        return activity.registerRequest(first, second, third);
    }
}
