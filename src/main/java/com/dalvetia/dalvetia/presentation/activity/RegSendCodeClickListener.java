/*
 * Debounced click listener for RegActivity. Each accepted tap calls onSendCodeViewClick, and the
 * base class drops rapid repeat taps before doClick runs.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegSendCodeClickListener extends DebouncingOnClickListener {
    final RegActivity$$ViewBinder binder;
    final RegActivity activity;

    RegSendCodeClickListener(RegActivity$$ViewBinder binder, RegActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSendCodeViewClick();
    }
}
