/*
 * Forwards IME editor actions from a TextView to LoginActivity.onEditorAction and returns its
 * boolean. Returning true tells the TextView the action was consumed, which suppresses its default
 * handling. Instances are built only through of().
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/*package*/ final class LoginEditorActionListener implements TextView.OnEditorActionListener {
  private final LoginActivity activity;

  private LoginEditorActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  private static TextView.OnEditorActionListener ofPrivate(LoginActivity activity) {
    return new LoginEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return activity.onEditorAction(view, actionId, event);
  }

  public static TextView.OnEditorActionListener of(LoginActivity activity) {
    return ofPrivate(activity);
  }
}
