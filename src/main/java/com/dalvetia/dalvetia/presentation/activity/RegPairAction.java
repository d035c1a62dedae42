package com.dalvetia.dalvetia.presentation.activity;

final class RegPairAction implements bolts.Continuation {
    private final RegActivity activity;
    private final String first;
    private final String second;

    private RegPairAction(RegActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    public static bolts.Continuation of(RegActivity activity, String first, String second) {
        return new RegPairAction(activity, first, second);
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        // The two strings fixed at creation come before the task, matching checkCodeTask's parameter
        // order.
        return this.activity.checkCodeTask(this.first, this.second, task);
    }
}
