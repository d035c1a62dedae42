/*
 * Debounced click listener for RegActivity. Each accepted tap calls onCloseClick, and the base
 * class filters rapid repeat taps before doClick runs.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegCloseClickListener extends DebouncingOnClickListener {
    final RegActivity$$ViewBinder binder;
    final RegActivity activity;

    RegCloseClickListener(RegActivity$$ViewBinder binder, RegActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCloseClick();
    }
}
