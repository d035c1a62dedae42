package com.dalvetia.dalvetia.presentation.fragment;

final class MeFragmentContinuation implements a.o {
    private final MeFragment fragment;

    private MeFragmentContinuation(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public static a.o create(MeFragment meFragment) {
        return new MeFragmentContinuation(meFragment);
    }

    private static a.o newInstance(MeFragment meFragment) {
        return new MeFragmentContinuation(meFragment);
    }

    @Override
    public Object then(a.q task) {
        return this.fragment.handleUserResponse(task);
    }
}
