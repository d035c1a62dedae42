package com.dalvetia.dalvetia.presentation.activity;

import a.o;
import a.q;

/*package*/ final class LoginThenFunction implements o {
  private final LoginActivity activity;

  private LoginThenFunction(LoginActivity activity) {
    this.activity = activity;
  }

  private static o ofPrivate(LoginActivity activity) {
    return new LoginThenFunction(activity);
  }

  /**
   * Holds only the activity. Each call passes the received task to handleLoginResult and returns
   * its result.
   */
  @Override
  public Object then(q task) {
    return activity.handleLoginResult(task);
  }

  public static o of(LoginActivity activity) {
    return ofPrivate(activity);
  }
}
