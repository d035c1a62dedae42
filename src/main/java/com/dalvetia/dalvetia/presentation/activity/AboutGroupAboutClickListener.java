/*
 * Forwards a click to AboutGroupActivity.onAboutClick; the inherited ButterKnife
 * DebouncingOnClickListener runs doClick only for taps it lets through, so rapid repeat taps are
 * dropped.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class AboutGroupAboutClickListener extends DebouncingOnClickListener {
  final AboutGroupActivity$$ViewBinder binder;
  final AboutGroupActivity activity;

  AboutGroupAboutClickListener(AboutGroupActivity$$ViewBinder binder,
      AboutGroupActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAboutClick();
  }
}
