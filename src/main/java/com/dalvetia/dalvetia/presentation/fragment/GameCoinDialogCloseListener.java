/*
 * Routes a click on the bound view to GameCoinDialog.onClose(), after DebouncingOnClickListener
 * has suppressed rapid repeat clicks; the view argument plays no part.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameCoinDialogCloseListener extends DebouncingOnClickListener {
    final GameCoinDialog$$ViewBinder binder;
    final GameCoinDialog dialog;

    GameCoinDialogCloseListener(GameCoinDialog$$ViewBinder binder, GameCoinDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClose();
    }
}
