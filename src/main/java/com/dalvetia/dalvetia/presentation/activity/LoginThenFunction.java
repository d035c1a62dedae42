/*
 * Bolts continuation that passes the finished login Task to LoginActivity.handleLoginResult.
 * Whatever that returns becomes the result of the Task that the continuation produces. Instances
 * are built only through of().
 */
package com.dalvetia.dalvetia.presentation.activity;

import bolts.Continuation;
import bolts.Task;

/*package*/ final class LoginThenFunction implements Continuation {
  private final LoginActivity activity;

  private LoginThenFunction(LoginActivity activity) {
    this.activity = activity;
  }

  private static Continuation ofPrivate(LoginActivity activity) {
    return new LoginThenFunction(activity);
  }

  @Override
  public Object then(Task task) throws Exception {
    return activity.handleLoginResult(task);
  }

  public static Continuation of(LoginActivity activity) {
    return ofPrivate(activity);
  }
}
