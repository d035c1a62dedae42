/*
 * Routes a click on the refund view to BalanceOpFragment.refund. The debouncing base class drops
 * rapid repeat clicks, and the binder is only stored.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceOpRefundClickListener extends DebouncingOnClickListener {
  final BalanceOpFragment$$ViewBinder binder;

  final BalanceOpFragment fragment;

  BalanceOpRefundClickListener(BalanceOpFragment$$ViewBinder binder,
      BalanceOpFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.refund();
  }
}
