/*
 * Forwards a tap on the balance change list screen's back button to the activity's onBackClick.
 * The DebouncingOnClickListener base drops a tap that comes right after an accepted one.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button listener bound by {@link BalanceChangeListActivity$$ViewBinder}.
 */
class BalanceChangeListBackClickListener extends DebouncingOnClickListener {
  final BalanceChangeListActivity$$ViewBinder viewBinder;

  final BalanceChangeListActivity activity;

  BalanceChangeListBackClickListener(BalanceChangeListActivity$$ViewBinder viewBinder, BalanceChangeListActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBackClick();
  }
}
