/*
 * Forwards a click to AboutGroupActivity.onCheckUpdate; the debouncing base class drops repeat
 * taps that arrive too quickly, so one burst of taps starts only one update check.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class AboutGroupCheckUpdateClickListener extends DebouncingOnClickListener {
  final AboutGroupActivity$$ViewBinder binder;
  final AboutGroupActivity activity;

  AboutGroupCheckUpdateClickListener(AboutGroupActivity$$ViewBinder binder,
      AboutGroupActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCheckUpdate();
  }
}
