/*
 * Forwards a click to GameDetailActivity.onBackClick; the inherited ButterKnife
 * DebouncingOnClickListener calls doClick only for taps it lets through, so rapid repeats are
 * dropped.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class GameDetailBackClickListener extends DebouncingOnClickListener {
  final GameDetailActivity$$ViewBinder binder;
  final GameDetailActivity activity;

  GameDetailBackClickListener(GameDetailActivity$$ViewBinder binder,
      GameDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
