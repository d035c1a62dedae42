/*
 * Forwards a click to AboutGroupActivity.onBackClick; ButterKnife's DebouncingOnClickListener
 * drops taps that arrive before it re-enables itself, so a quick double tap triggers back once.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class AboutGroupBackClickListener extends DebouncingOnClickListener {
  final AboutGroupActivity$$ViewBinder binder;
  final AboutGroupActivity activity;

  AboutGroupBackClickListener(AboutGroupActivity$$ViewBinder binder,
      AboutGroupActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
