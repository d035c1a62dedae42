package com.dalvetia.dalvetia.presentation.activity;

/**
 * Keeps only the activity; each then call hands the task to handleStepTwo.
 */
final class RegStepTwoAction implements a.o {
    private final RegActivity activity;

    private RegStepTwoAction(RegActivity activity) {
        this.activity = activity;
    }

    public static a.o of(RegActivity activity) {
        return new RegStepTwoAction(activity);
    }

    @Override
    public Object then(a.q task) {
        return activity.handleStepTwo(task);
    }
}
