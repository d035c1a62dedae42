/*
 * Debounced click listener for OrderPayActivity. Each accepted tap calls onRendBtnClick, and the
 * base class filters quick repeat taps before doClick runs.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayRendListener extends DebouncingOnClickListener {
    final OrderPayActivity$$ViewBinder binder;
    final OrderPayActivity activity;

    OrderPayRendListener(OrderPayActivity$$ViewBinder binder, OrderPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRendBtnClick();
    }
}
