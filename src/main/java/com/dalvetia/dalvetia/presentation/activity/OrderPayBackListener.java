/*
 * Debounced click listener for OrderPayActivity. Each accepted tap calls onBackClick, and the base
 * class drops rapid repeat taps before they reach doClick.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayBackListener extends DebouncingOnClickListener {
    final OrderPayActivity$$ViewBinder binder;
    final OrderPayActivity activity;

    OrderPayBackListener(OrderPayActivity$$ViewBinder binder, OrderPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
