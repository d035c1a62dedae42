/*
 * Closes the CreditCoinDialog on a click: doClick calls onClose() and ignores the view, while
 * DebouncingOnClickListener filters out quick repeated clicks beforehand.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditCoinDialogCloseListener extends DebouncingOnClickListener {
    final CreditCoinDialog$$ViewBinder binder;
    final CreditCoinDialog dialog;

    CreditCoinDialogCloseListener(CreditCoinDialog$$ViewBinder binder, CreditCoinDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClose();
    }
}
