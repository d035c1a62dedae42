/*
 * Forwards a click to HelpParentActivity.onHelpQAClick; the debouncing base class drops repeat
 * taps that come too quickly, so one burst opens the Q&A once.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class HelpParentQAClickListener extends DebouncingOnClickListener {
  final HelpParentActivity$$ViewBinder binder;
  final HelpParentActivity activity;

  HelpParentQAClickListener(HelpParentActivity$$ViewBinder binder,
      HelpParentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onHelpQAClick();
  }
}
