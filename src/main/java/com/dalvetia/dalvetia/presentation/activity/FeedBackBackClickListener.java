/*
 * Forwards a click to FeedBackActivity.onBackClick; ButterKnife's DebouncingOnClickListener drops
 * taps arriving before it re-enables itself, so back fires once per burst.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class FeedBackBackClickListener extends DebouncingOnClickListener {
  final FeedBackActivity$$ViewBinder binder;
  final FeedBackActivity activity;

  FeedBackBackClickListener(FeedBackActivity$$ViewBinder binder,
      FeedBackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
