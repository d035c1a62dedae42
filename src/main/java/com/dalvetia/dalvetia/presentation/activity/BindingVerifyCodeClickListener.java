/*
 * Forwards a click to BindingActivity.onVerifyCodeClick; the debouncing base class drops repeat
 * taps that come too quickly, so one burst requests only one verify code.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class BindingVerifyCodeClickListener extends DebouncingOnClickListener {
  final BindingActivity$$ViewBinder binder;
  final BindingActivity activity;

  BindingVerifyCodeClickListener(BindingActivity$$ViewBinder binder,
      BindingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onVerifyCodeClick();
  }
}
