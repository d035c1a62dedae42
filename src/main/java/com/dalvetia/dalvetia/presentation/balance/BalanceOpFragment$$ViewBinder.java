/*
 * Binds BalanceOpFragment's withdraw form: the amount, account, name and code fields, the balance
 * label, and three clickable views. The count down, confirm and refund-all views are both stored
 * in fields and given a listener each. Those listeners are tied to onCountDownViewClick, refund
 * and refundAll. unbind clears all eight fields but leaves the listeners on their views.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * 余额支取对应的View的ButterKnife注解绑定类
 *
 */
public class BalanceOpFragment$$ViewBinder<T extends BalanceOpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_balance_edit, "field 'mRefundBalanceEdit'");
    target.mRefundBalanceEdit = finder.castView(view, R.id.refund_balance_edit, "field 'mRefundBalanceEdit'");
    view = finder.findRequiredView(source, R.id.available_balance_view, "field 'mAvailableBalanceView'");
    target.mAvailableBalanceView = finder.castView(view, R.id.available_balance_view, "field 'mAvailableBalanceView'");
    view = finder.findRequiredView(source, R.id.alipay_edit, "field 'mAlipayEdit'");
    target.mAlipayEdit = finder.castView(view, R.id.alipay_edit, "field 'mAlipayEdit'");
    view = finder.findRequiredView(source, R.id.alipay_name_edit, "field 'mAlipayNameEdit'");
    target.mAlipayNameEdit = finder.castView(view, R.id.alipay_name_edit, "field 'mAlipayNameEdit'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'mCodeEdit'");
    target.mCodeEdit = finder.castView(view, R.id.code_edit, "field 'mCodeEdit'");
    // One lookup serves both the field and the listener, so the description names both.
    view = finder.findRequiredView(source, R.id.count_down_view, "field 'mCountDownView' and method 'onCountDownViewClick'");
    target.mCountDownView = finder.castView(view, R.id.count_down_view, "field 'mCountDownView'");
    view.setOnClickListener(new BalanceOpCountDownClickListener(this, target));
    view = finder.findRequiredView(source, R.id.refund_confirm_btn, "field 'mRefundConfirmBtn' and method 'refund'");
    target.mRefundConfirmBtn = finder.castView(view, R.id.refund_confirm_btn, "field 'mRefundConfirmBtn'");
    view.setOnClickListener(new BalanceOpRefundClickListener(this, target));
    view = finder.findRequiredView(source, R.id.refund_all_btn, "field 'mRefundAllBtn' and method 'refundAll'");
    target.mRefundAllBtn = finder.castView(view, R.id.refund_all_btn, "field 'mRefundAllBtn'");
    view.setOnClickListener(new BalanceOpRefundAllClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mRefundBalanceEdit = null;
    target.mAvailableBalanceView = null;
    target.mAlipayEdit = null;
    target.mAlipayNameEdit = null;
    target.mCodeEdit = null;
    target.mCountDownView = null;
    target.mRefundConfirmBtn = null;
    target.mRefundAllBtn = null;
  }
}
