/*
 * Attaches the pending-payment screen's three text views and toolbar to the activity's fields,
 * sets listeners on the right and back toolbar buttons, and clears the four fields on unbind.
 * Every lookup is required, so a missing id or a wrong view type throws with the quoted
 * description.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.mGameNameView = finder.castView(finder.findRequiredView(source, R.id.game_name_view, "field 'mGameNameView'"), R.id.game_name_view, "field 'mGameNameView'");
    target.mDurationView = finder.castView(finder.findRequiredView(source, R.id.duration_view, "field 'mDurationView'"), R.id.duration_view, "field 'mDurationView'");
    target.mGameFeeView = finder.castView(finder.findRequiredView(source, R.id.game_fee, "field 'mGameFeeView'"), R.id.game_fee, "field 'mGameFeeView'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    // The right button's listener gets this binder and the target. The description names
    // onRendBtnClick for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "method 'onRendBtnClick'");
    view.setOnClickListener(new OrderPayRendListener(this,target));
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new OrderPayBackListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the listeners set in bind stay on their views.
    target.mGameNameView = null;
    target.mDurationView = null;
    target.mGameFeeView = null;
    target.mToolbar = null;
  }
}
