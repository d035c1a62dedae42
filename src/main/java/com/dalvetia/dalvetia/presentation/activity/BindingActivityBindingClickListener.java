/*
 * Forwards a click to BindingActivity.onBindingClick; the inherited ButterKnife
 * DebouncingOnClickListener calls doClick only for taps it lets through, so rapid repeats are
 * dropped.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class BindingActivityBindingClickListener extends DebouncingOnClickListener {
  final BindingActivity$$ViewBinder binder;
  final BindingActivity activity;

  BindingActivityBindingClickListener(BindingActivity$$ViewBinder binder,
      BindingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBindingClick();
  }
}
