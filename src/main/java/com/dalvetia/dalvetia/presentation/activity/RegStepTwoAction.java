package com.dalvetia.dalvetia.presentation.activity;

/**
 * Keeps only the activity; each then call hands the task to handleStepTwo.
 */
final class RegStepTwoAction implements bolts.Continuation {
    private final RegActivity activity;

    private RegStepTwoAction(RegActivity activity) {
        this.activity = activity;
    }

    public static bolts.Continuation of(RegActivity activity) {
        return new RegStepTwoAction(activity);
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        return activity.onRegisterResult(task);
    }
}
