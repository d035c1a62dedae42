package com.dalvetia.dalvetia.presentation.activity;

/**
 * Keeps only the activity; each then call hands the task to onSendCodeResult.
 */
final class RegSendCodeResultAction implements bolts.Continuation {
    private final RegActivity activity;

    private RegSendCodeResultAction(RegActivity activity) {
        this.activity = activity;
    }

    public static bolts.Continuation of(RegActivity activity) {
        return new RegSendCodeResultAction(activity);
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        return this.activity.onSendCodeResult(task);
    }
}
