/*
 * Forwards a debounced click to the dialog's onClose(); DebouncingOnClickListener drops rapid
 * repeat clicks before doClick runs, and the clicked view is ignored.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonDialogCloseListener extends DebouncingOnClickListener {
    final CommonDialog$$ViewBinder binder;
    final CommonDialog dialog;

    CommonDialogCloseListener(CommonDialog$$ViewBinder binder, CommonDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClose();
    }
}
