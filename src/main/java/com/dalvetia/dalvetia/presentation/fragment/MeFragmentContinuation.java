/*
 * Adapts MeFragment.handleUserResponse to a bolts Continuation: then() passes the finished task
 * straight to it and returns its result, letting any exception propagate.
 */
package com.dalvetia.dalvetia.presentation.fragment;

final class MeFragmentContinuation implements bolts.Continuation {
    private final MeFragment fragment;

    private MeFragmentContinuation(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public static bolts.Continuation create(MeFragment meFragment) {
        return new MeFragmentContinuation(meFragment);
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        return this.fragment.handleUserResponse(task);
    }
}
