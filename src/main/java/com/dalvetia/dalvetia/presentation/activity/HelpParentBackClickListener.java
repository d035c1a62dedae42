/*
 * Forwards a click to HelpParentActivity.onBackClick; ButterKnife's DebouncingOnClickListener
 * drops taps arriving before it re-enables itself, so a double tap triggers back once.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class HelpParentBackClickListener extends DebouncingOnClickListener {
  final HelpParentActivity$$ViewBinder binder;
  final HelpParentActivity activity;

  HelpParentBackClickListener(HelpParentActivity$$ViewBinder binder,
      HelpParentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
