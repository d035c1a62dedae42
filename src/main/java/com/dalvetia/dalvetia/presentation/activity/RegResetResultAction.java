package com.dalvetia.dalvetia.presentation.activity;

/**
 * Keeps only the activity; each then call hands the task to onResetResult.
 */
final class RegResetResultAction implements bolts.Continuation {
    private final RegActivity activity;

    private RegResetResultAction(RegActivity activity) {
        this.activity = activity;
    }

    public static bolts.Continuation of(RegActivity activity) {
        return new RegResetResultAction(activity);
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        return this.activity.onResetResult(task);
    }
}
