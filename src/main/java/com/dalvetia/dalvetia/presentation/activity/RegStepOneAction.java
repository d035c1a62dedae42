package com.dalvetia.dalvetia.presentation.activity;

/**
 * Keeps only the activity; each then call hands the task to handleStepOne.
 */
final class RegStepOneAction implements a.o {
    private final RegActivity activity;

    private RegStepOneAction(RegActivity activity) {
        this.activity = activity;
    }

    public static a.o of(RegActivity activity) {
        return new RegStepOneAction(activity);
    }

    @Override
    public Object then(a.q task) {
        return this.activity.handleStepOne(task);
    }
}
