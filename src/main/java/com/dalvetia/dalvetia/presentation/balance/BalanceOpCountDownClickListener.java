/*
 * Hands a click on the verification-code countdown view to BalanceOpFragment.onCountDownViewClick.
 * Debouncing drops rapid repeat taps, and the binder reference is kept but unused.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceOpCountDownClickListener extends DebouncingOnClickListener {
  final BalanceOpFragment$$ViewBinder binder;

  final BalanceOpFragment fragment;

  BalanceOpCountDownClickListener(BalanceOpFragment$$ViewBinder binder,
      BalanceOpFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCountDownViewClick();
  }
}
