/*
 * Looks up the close view in the dialog's inflated layout and attaches a
 * CreditCoinDialogCloseListener for the target. No fields are set, so unbind is left empty.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * Wires the close view to CreditCoinDialog.onClose; the dialog has no bound fields.
 */
public class CreditCoinDialog$$ViewBinder<T extends CreditCoinDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.credit_coin_dialog_close, "method 'onClose'");
    view.setOnClickListener(new CreditCoinDialogCloseListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
