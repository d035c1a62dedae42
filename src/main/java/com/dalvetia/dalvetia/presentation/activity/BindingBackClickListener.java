/*
 * Forwards a click to BindingActivity.onBindingBackClick; ButterKnife's DebouncingOnClickListener
 * drops taps arriving before it re-enables itself, so back fires once per quick burst.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class BindingBackClickListener extends DebouncingOnClickListener {
  final BindingActivity$$ViewBinder binder;
  final BindingActivity activity;

  BindingBackClickListener(BindingActivity$$ViewBinder binder,
      BindingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBindingBackClick();
  }
}
