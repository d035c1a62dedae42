/*
 * Debounced click listener for OrderDetailActivity. Each accepted tap calls onChatBtnClick, and
 * the base class suppresses repeat taps that arrive in quick succession.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailChatListener extends DebouncingOnClickListener {
    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    OrderDetailChatListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onChatBtnClick();
    }
}
