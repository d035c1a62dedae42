/*
 * Forwards a click to HomeActivity.onNotificationClick; ButterKnife's DebouncingOnClickListener
 * drops taps arriving before it re-enables itself, so quick repeats act once.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class HomeNotificationClickListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  HomeNotificationClickListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onNotificationClick();
  }
}
