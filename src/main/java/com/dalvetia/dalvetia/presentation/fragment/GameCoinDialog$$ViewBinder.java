/*
 * Looks up the close view in the dialog layout and gives it a click listener made from this binder
 * and the target dialog. Unbind is empty because no fields are bound.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * Wires the close view to GameCoinDialog.onClose; the dialog has no bound fields.
 */
public class GameCoinDialog$$ViewBinder<T extends GameCoinDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming "method 'onClose'" in its message, when the layout has no
    // game_coin_dialog_close view, so the layout id and this lookup must change together.
    view = finder.findRequiredView(source, R.id.game_coin_dialog_close, "method 'onClose'");
    view.setOnClickListener(new GameCoinDialogCloseListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
