/*
 * Forwards a tap on the balance entry screen's detail button to the activity's onDetailBtnClick.
 * The DebouncingOnClickListener base drops rapid repeat taps.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Detail button listener bound by {@link BalanceEntryActivity$$ViewBinder}.
 */
class BalanceEntryDetailClickListener extends DebouncingOnClickListener {
  final BalanceEntryActivity$$ViewBinder viewBinder;

  final BalanceEntryActivity activity;

  BalanceEntryDetailClickListener(BalanceEntryActivity$$ViewBinder viewBinder, BalanceEntryActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onDetailBtnClick();
  }
}
