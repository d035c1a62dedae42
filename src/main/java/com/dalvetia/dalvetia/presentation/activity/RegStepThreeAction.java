package com.dalvetia.dalvetia.presentation.activity;

/**
 * Keeps only the activity; each then call hands the task to handleStepThree.
 */
final class RegStepThreeAction implements a.o {
    private final RegActivity activity;

    private RegStepThreeAction(RegActivity activity) {
        this.activity = activity;
    }

    public static a.o of(RegActivity activity) {
        return new RegStepThreeAction(activity);
    }

    @Override
    public Object then(a.q task) {
        return this.activity.handleStepThree(task);
    }
}
