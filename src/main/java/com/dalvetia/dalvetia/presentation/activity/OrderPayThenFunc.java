package com.dalvetia.dalvetia.presentation.activity;

/**
 * Holds only the activity; each then call hands the task to handlePayResponse.
 */
final class OrderPayThenFunc implements a.o {
    private final OrderPayActivity activity;

    private OrderPayThenFunc(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static a.o of(OrderPayActivity activity) {
        return new OrderPayThenFunc(activity);
    }

    @Override
    public Object then(a.q task) {
        return this.activity.handlePayResponse(task);
    }
}
