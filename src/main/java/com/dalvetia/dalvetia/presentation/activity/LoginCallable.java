/*
 * Captures an account and password so that LoginActivity.requestLogin can run later, on whatever
 * thread invokes call(). Its return value becomes the Callable's result, and is untyped because
 * the raw Callable type is used.
 */
package com.dalvetia.dalvetia.presentation.activity;

import java.util.concurrent.Callable;

/*package*/ final class LoginCallable implements Callable {
  private final LoginActivity activity;

  private final String account;

  private final String password;

  private LoginCallable(LoginActivity activity, String account, String password) {
    this.activity = activity;
    this.account = account;
    this.password = password;
  }

  private static Callable ofPrivate(LoginActivity activity, String account, String password) {
    return new LoginCallable(activity, account, password);
  }

  @Override
  public Object call() throws Exception {
    return activity.requestLogin(account, password);
  }

  /**
   * Sole public way to build one; it delegates to ofPrivate and the private constructor, so each
   * call yields a new instance bound to these three arguments.
   */
  public static Callable of(LoginActivity activity, String account, String password) {
    return ofPrivate(activity, account, password);
  }
}
