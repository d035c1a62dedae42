/*
 * Stores the toolbar found in the source into the list activity's field and gives the back button
 * a click listener built from this binder and the target. unbind clears only the toolbar, the
 * single stored field.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class BalanceChangeListActivity$$ViewBinder<T extends BalanceChangeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new BalanceChangeListBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
