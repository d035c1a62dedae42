/*
 * Routes a click on the refund-all view to BalanceOpFragment.refundAll. The debouncing base class
 * drops rapid repeat clicks, and the binder is only stored.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceOpRefundAllClickListener extends DebouncingOnClickListener {
  final BalanceOpFragment$$ViewBinder binder;

  final BalanceOpFragment fragment;

  BalanceOpRefundAllClickListener(BalanceOpFragment$$ViewBinder binder,
      BalanceOpFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.refundAll();
  }
}
