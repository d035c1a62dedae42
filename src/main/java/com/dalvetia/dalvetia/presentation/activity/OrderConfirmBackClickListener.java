/*
 * Routes a tap on the bound view to OrderConfirmActivity.onBackClick, and the
 * DebouncingOnClickListener base drops rapid repeat taps before doClick runs.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class OrderConfirmBackClickListener extends DebouncingOnClickListener {
  final OrderConfirmActivity$$ViewBinder binder;
  final OrderConfirmActivity activity;

  OrderConfirmBackClickListener(OrderConfirmActivity$$ViewBinder binder,
      OrderConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
