/*
 * Forwards a click to FeedBackActivity.onSaveBtnClick; the debouncing base class drops repeat taps
 * that come too quickly, so a double tap saves once.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class FeedBackSaveClickListener extends DebouncingOnClickListener {
  final FeedBackActivity$$ViewBinder binder;
  final FeedBackActivity activity;

  FeedBackSaveClickListener(FeedBackActivity$$ViewBinder binder,
      FeedBackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSaveBtnClick();
  }
}
