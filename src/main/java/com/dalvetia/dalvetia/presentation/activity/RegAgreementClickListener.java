/*
 * Debounced click listener for RegActivity. A tap, not a checked-state change, calls onCheckBox,
 * and the base class drops rapid repeat taps.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegAgreementClickListener extends DebouncingOnClickListener {
    final RegActivity$$ViewBinder binder;
    final RegActivity activity;

    RegAgreementClickListener(RegActivity$$ViewBinder binder, RegActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCheckBox();
    }
}
