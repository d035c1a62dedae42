/*
 * Wires the login screen's views into a LoginActivity. bind looks up each view by id in source,
 * stores it in the matching field and attaches click listeners built from this binder and the
 * target; unbind clears the same fields. Each lookup uses findRequiredView, so a missing id fails
 * with the given description instead of leaving a null field.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_user_name, "field 'mLoginUserName'");
    target.mLoginUserName = finder.castView(view, R.id.login_user_name, "field 'mLoginUserName'");
    view = finder.findRequiredView(source, R.id.login_user_psw, "field 'mLoginUserPsw'");
    target.mLoginUserPsw = finder.castView(view, R.id.login_user_psw, "field 'mLoginUserPsw'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onLoginClick'");
    target.mLoginBtn = finder.castView(view, R.id.login_btn, "field 'mLoginBtn'");
    view.setOnClickListener(new LoginSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_to_reg_view, "field 'mLoginToRegView' and method 'onRegViewClick'");
    target.mLoginToRegView = finder.castView(view, R.id.login_to_reg_view, "field 'mLoginToRegView'");
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_forget_psw_view, "field 'mForgetPswView' and method 'onForgetPswClick'");
    target.mForgetPswView = finder.castView(view, R.id.login_forget_psw_view, "field 'mForgetPswView'");
    view.setOnClickListener(new LoginForgotPasswordClickListener(this, target));
    // The close button only gets a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.login_close_btn, "method 'onCloseClick'");
    view.setOnClickListener(new LoginCloseClickListener(this, target));
  }

  /**
   * Only the field references are nulled; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mLoginUserName = null;
    target.mLoginUserPsw = null;
    target.mLoginBtn = null;
    target.mLoginToRegView = null;
    target.mForgetPswView = null;
  }
}
