/*
 * Forwards a help-view click to BalanceEntryFragment.onHelpClick through ButterKnife's debouncing
 * listener, which drops rapid repeat clicks. The stored binder is never used here.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceEntryHelpClickListener extends DebouncingOnClickListener {
  final BalanceEntryFragment$$ViewBinder binder;

  final BalanceEntryFragment fragment;

  BalanceEntryHelpClickListener(BalanceEntryFragment$$ViewBinder binder,
      BalanceEntryFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onHelpClick();
  }
}
