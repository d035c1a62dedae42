/*
 * Bolts continuation for OrderPayActivity. When the preceding task finishes, then passes that task
 * to handlePayResponse and returns its result as the continuation's own result.
 */
package com.dalvetia.dalvetia.presentation.activity;

final class OrderPayThenFunc implements bolts.Continuation {
    private final OrderPayActivity activity;

    private OrderPayThenFunc(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static bolts.Continuation of(OrderPayActivity activity) {
        return new OrderPayThenFunc(activity);
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        return this.activity.handlePayResponse(task);
    }
}
