/*
 * Sends a debounced click to GameDetailFragment.onHelpClick(); DebouncingOnClickListener swallows
 * quick repeat taps, and doClick does not look at the clicked view.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameDetailHelpClickListener extends DebouncingOnClickListener {
    final GameDetailFragment$$ViewBinder binder;
    final GameDetailFragment fragment;

    GameDetailHelpClickListener(GameDetailFragment$$ViewBinder binder, GameDetailFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onHelpClick();
    }
}
