package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class RegTextCallable implements Callable {
    private final RegActivity activity;
    private final String text;

    private RegTextCallable(RegActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static Callable of(RegActivity activity, String text) {
        return new RegTextCallable(activity, text);
    }

    @Override
    public Object call() throws Exception {
        // text is fixed at creation; checkMobile runs only when call() is invoked, on the caller's
        // thread.
        return this.activity.sendSmsCodeRequest(this.text);
    }
}
