/*
 * Forwards a tap on the balance change detail screen's back button to the activity's onBackClick.
 * Extending DebouncingOnClickListener means a tap that closely follows an accepted one is dropped
 * before doClick runs.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button listener bound by {@link BalanceChangeDetailActivity$$ViewBinder}.
 */
class BalanceChangeDetailBackClickListener extends DebouncingOnClickListener {
  final BalanceChangeDetailActivity$$ViewBinder viewBinder;

  final BalanceChangeDetailActivity activity;

  BalanceChangeDetailBackClickListener(BalanceChangeDetailActivity$$ViewBinder viewBinder, BalanceChangeDetailActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBackClick();
  }
}
