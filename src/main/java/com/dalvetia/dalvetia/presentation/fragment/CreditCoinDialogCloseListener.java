package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to CreditCoinDialog.onClose, so rapid repeat taps give one call.
 */
class CreditCoinDialogCloseListener extends DebouncingOnClickListener {
    final CreditCoinDialog$$ViewBinder binder;
    final CreditCoinDialog dialog;

    CreditCoinDialogCloseListener(CreditCoinDialog$$ViewBinder creditCoinDialog$$ViewBinder, CreditCoinDialog creditCoinDialog) {
        this.binder = creditCoinDialog$$ViewBinder;
        this.dialog = creditCoinDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClose();
    }
}
