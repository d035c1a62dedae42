package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class RegSecondTripleCallable implements Callable {
    private final RegActivity activity;
    private final String first;
    private final String second;
    private final String third;

    private RegSecondTripleCallable(RegActivity activity, String first, String second, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Callable of(RegActivity activity, String first, String second, String third) {
        return new RegSecondTripleCallable(activity, first, second, third);
    }

    @Override
    public Object call() throws Exception {
        // Same capture as RegTripleCallable, but the strings go to bindAndCheckMobile, in the
        // order of the of() parameters.
        return activity.resetRequest(first, second, third);
    }
}
