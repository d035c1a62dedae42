/*
 * Passes every click, with the clicked view, to ChangePswActivity.onBackClicked; unlike its
 * debounced neighbours this is a plain OnClickListener, and it can only be built through the
 * static of() factory.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

/*package*/ final class ChangePswClickListener implements View.OnClickListener {
  private final ChangePswActivity activity;

  private ChangePswClickListener(ChangePswActivity activity) {
    this.activity = activity;
  }

  private static View.OnClickListener ofPrivate(ChangePswActivity activity) {
    return new ChangePswClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClicked(view);
  }

  public static View.OnClickListener of(ChangePswActivity activity) {
    return ofPrivate(activity);
  }
}
