/*
 * Binds BalanceOpActivity's toolbar and fragment container by id and sets a listener on the
 * toolbar back button. That listener is bound to the activity's onBackClick. unbind clears the two
 * fields but leaves the listener in place.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * 余额支取Activity的注解绑定类.
 *
 */
public class BalanceOpActivity$$ViewBinder<T extends BalanceOpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new BalanceOpBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mContainer = null;
  }
}
