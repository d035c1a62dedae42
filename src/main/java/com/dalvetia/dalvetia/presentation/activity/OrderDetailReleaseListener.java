/*
 * Debounced click listener for OrderDetailActivity. Each accepted tap calls onReleaseOrderClick,
 * and the ButterKnife base class drops repeat taps before they reach doClick.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailReleaseListener extends DebouncingOnClickListener {
    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    OrderDetailReleaseListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onReleaseOrderClick();
    }
}
