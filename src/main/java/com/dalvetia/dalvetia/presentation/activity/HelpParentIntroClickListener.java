/*
 * Forwards a click to HelpParentActivity.onHelpIntroClick; the inherited DebouncingOnClickListener
 * calls doClick only for taps it lets through, so rapid repeats are dropped.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class HelpParentIntroClickListener extends DebouncingOnClickListener {
  final HelpParentActivity$$ViewBinder binder;
  final HelpParentActivity activity;

  HelpParentIntroClickListener(HelpParentActivity$$ViewBinder binder,
      HelpParentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onHelpIntroClick();
  }
}
