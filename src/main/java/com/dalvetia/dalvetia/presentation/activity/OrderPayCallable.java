package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

final class OrderPayCallable implements Callable {
    private final OrderPayActivity activity;

    private OrderPayCallable(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static Callable of(OrderPayActivity activity) {
        return new OrderPayCallable(activity);
    }

    @Override
    public Object call() throws Exception {
        // requestCharge is deferred until call() runs, on whichever thread invokes it.
        return this.activity.requestCharge();
    }
}
