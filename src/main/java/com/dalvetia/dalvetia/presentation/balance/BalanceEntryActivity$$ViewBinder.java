/*
 * Binds the entry screen's toolbar and FrameLayout container into the activity and wires two
 * toolbar buttons: the right button to a listener for onDetailBtnClick and the back button to one
 * for onBackClick, each built from this binder and the target. unbind clears just the two stored
 * fields.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class BalanceEntryActivity$$ViewBinder<T extends BalanceEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    // Both buttons are required views, so a layout missing either id makes bind throw.
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "method 'onDetailBtnClick'");
    view.setOnClickListener(new BalanceEntryDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new BalanceEntryBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mContainer = null;
  }
}
