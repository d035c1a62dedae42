/*
 * Binds a MySettingActivity's toolbar into its field and attaches click listeners to the
 * change-password item, the back button and the sign-out view. Only the toolbar is kept as a
 * field, so unbind has just that one reference to clear.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class MySettingActivity$$ViewBinder<T extends MySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // These three views are looked up only to attach their listeners.
    view = finder.findRequiredView(source, R.id.item_change_psw, "method 'onChangePswClick'");
    view.setOnClickListener(new MySettingChangePasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new MySettingBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sign_out, "method 'onSignOutClick'");
    view.setOnClickListener(new MySettingSignOutClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
