/*
 * Forwards a click to HelpActivity.onCloseClick; the debouncing base class drops repeat taps
 * arriving too quickly, so close runs once per burst.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class HelpCloseClickListener extends DebouncingOnClickListener {
  final HelpActivity$$ViewBinder binder;
  final HelpActivity activity;

  HelpCloseClickListener(HelpActivity$$ViewBinder binder, HelpActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCloseClick();
  }
}
