/*
 * Debounced click listener for RegActivity. Each accepted tap calls onRegConfirmBtnClick, and the
 * base class drops quick repeat taps, so one burst gives one confirm.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegConfirmClickListener extends DebouncingOnClickListener {
    final RegActivity$$ViewBinder binder;
    final RegActivity activity;

    RegConfirmClickListener(RegActivity$$ViewBinder binder, RegActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRegConfirmBtnClick();
    }
}
