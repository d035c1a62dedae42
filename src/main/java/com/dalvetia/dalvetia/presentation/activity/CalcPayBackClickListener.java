/*
 * Forwards a click to CalcPayActivity.onBackClick; ButterKnife's DebouncingOnClickListener drops
 * taps arriving before it re-enables itself, so a double tap triggers back once.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class CalcPayBackClickListener extends DebouncingOnClickListener {
  final CalcPayActivity$$ViewBinder binder;
  final CalcPayActivity activity;

  CalcPayBackClickListener(CalcPayActivity$$ViewBinder binder,
      CalcPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
