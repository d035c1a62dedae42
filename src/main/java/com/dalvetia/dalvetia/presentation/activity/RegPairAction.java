package com.dalvetia.dalvetia.presentation.activity;

final class RegPairAction implements a.o {
    private final RegActivity activity;
    private final String first;
    private final String second;

    private RegPairAction(RegActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    public static a.o of(RegActivity activity, String first, String second) {
        return new RegPairAction(activity, first, second);
    }

    @Override
    public Object then(a.q task) {
        // The two strings fixed at creation come before the task, matching handlePair's parameter
        // order.
        return this.activity.handlePair(this.first, this.second, task);
    }
}
