/*
 * Routes a click on the balance-entry activity's back view to BalanceEntryActivity.onBackClick.
 * ButterKnife's debouncing base class drops rapid repeat clicks, and the binder is only stored.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceEntryBackClickListener extends DebouncingOnClickListener {
  final BalanceEntryActivity$$ViewBinder binder;

  final BalanceEntryActivity activity;

  BalanceEntryBackClickListener(BalanceEntryActivity$$ViewBinder binder,
      BalanceEntryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
