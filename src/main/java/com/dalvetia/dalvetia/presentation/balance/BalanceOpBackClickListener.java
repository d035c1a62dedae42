/*
 * Sends a click on the balance operation activity's back view to BalanceOpActivity.onBackClick.
 * The debouncing base class drops rapid repeat clicks, and the binder is only stored.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceOpBackClickListener extends DebouncingOnClickListener {
  final BalanceOpActivity$$ViewBinder binder;

  final BalanceOpActivity activity;

  BalanceOpBackClickListener(BalanceOpActivity$$ViewBinder binder,
      BalanceOpActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
