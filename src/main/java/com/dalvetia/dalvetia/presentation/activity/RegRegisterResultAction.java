package com.dalvetia.dalvetia.presentation.activity;

/**
 * Keeps only the activity; each then call hands the task to onRegisterResult.
 */
final class RegRegisterResultAction implements bolts.Continuation {
    private final RegActivity activity;

    private RegRegisterResultAction(RegActivity activity) {
        this.activity = activity;
    }

    public static bolts.Continuation of(RegActivity activity) {
        return new RegRegisterResultAction(activity);
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        return activity.onRegisterResult(task);
    }
}
