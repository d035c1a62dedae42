/*
 * Wraps MeFragment.executeRequest() as a Callable built through create(). call() returns that
 * method's result and lets anything it throws escape unwrapped, checked exceptions included, by
 * way of the generic cast in rethrow.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import java.util.concurrent.Callable;

final class MeFragmentCallable implements Callable {
    private final MeFragment fragment;

    private MeFragmentCallable(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public static Callable create(MeFragment meFragment) {
        return new MeFragmentCallable(meFragment);
    }

    @Override
    public Object call() {
        try {
            return this.fragment.executeRequest();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so call() needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
