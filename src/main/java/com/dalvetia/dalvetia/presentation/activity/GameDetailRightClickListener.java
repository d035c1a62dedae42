/*
 * Forwards a click to GameDetailActivity.onRightBtnClick; ButterKnife's DebouncingOnClickListener
 * drops taps arriving before it re-enables itself, so quick repeats trigger the action once.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class GameDetailRightClickListener extends DebouncingOnClickListener {
  final GameDetailActivity$$ViewBinder binder;
  final GameDetailActivity activity;

  GameDetailRightClickListener(GameDetailActivity$$ViewBinder binder,
      GameDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRightBtnClick();
  }
}
