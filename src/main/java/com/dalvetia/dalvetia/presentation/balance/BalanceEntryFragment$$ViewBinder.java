/*
 * Binds BalanceEntryFragment's six balance and credit views by id and wires its two click targets,
 * matching the fragment's @Bind and @OnClick annotations. bind must run before any of those fields
 * is read. If an id is missing from the layout, findRequiredView fails and reports the quoted
 * description. castView reports the same description when the view is not of the field's type.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * 余额查询入口View的注解绑定类.
 *
 */
public class BalanceEntryFragment$$ViewBinder<T extends BalanceEntryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_balance_view, "field 'mTotalBalanceView'");
    target.mTotalBalanceView = finder.castView(view, R.id.total_balance_view, "field 'mTotalBalanceView'");
    view = finder.findRequiredView(source, R.id.available_balance_view, "field 'mAvailableBalanceView'");
    target.mAvailableBalanceView = finder.castView(view, R.id.available_balance_view, "field 'mAvailableBalanceView'");
    view = finder.findRequiredView(source, R.id.frozen_balance_view, "field 'mFrozenBalanceView'");
    target.mFrozenBalanceView = finder.castView(view, R.id.frozen_balance_view, "field 'mFrozenBalanceView'");
    view = finder.findRequiredView(source, R.id.available_credit_coin_view, "field 'mAvailableCreditCoinView'");
    target.mAvailableCreditCoinView = finder.castView(view, R.id.available_credit_coin_view, "field 'mAvailableCreditCoinView'");
    view = finder.findRequiredView(source, R.id.frozen_credit_coin_view, "field 'mFrozenCreditCoinView'");
    target.mFrozenCreditCoinView = finder.castView(view, R.id.frozen_credit_coin_view, "field 'mFrozenCreditCoinView'");
    view = finder.findRequiredView(source, R.id.credit_container_view, "field 'mCreditContainerView'");
    target.mCreditContainerView = finder.castView(view, R.id.credit_container_view, "field 'mCreditContainerView'");
    // These two views are not kept in fields. Each one only gets a listener that holds this binder
    // and the target, and the description names the fragment method it stands for.
    view = finder.findRequiredView(source, R.id.get_balance_btn, "method 'onGetBalanceClick'");
    view.setOnClickListener(new BalanceEntryGetBalanceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.help_view, "method 'onHelpClick'");
    view.setOnClickListener(new BalanceEntryHelpClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on their views. The
   * fragment must not read these fields after unbind.
   */
  @Override public void unbind(T target) {
    target.mTotalBalanceView = null;
    target.mAvailableBalanceView = null;
    target.mFrozenBalanceView = null;
    target.mAvailableCreditCoinView = null;
    target.mFrozenCreditCoinView = null;
    target.mCreditContainerView = null;
  }
}
