/*
 * Wraps BalanceOpFragment.fetchSmsCode(mobile) in a Callable that captures the fragment and mobile
 * at creation, so the fetch runs only when the caller invokes call(). Instances come only from the
 * static of factory.
 */
package com.dalvetia.dalvetia.presentation.balance;

import java.util.concurrent.Callable;

final class BalanceOpFragmentCallable implements Callable {
  private final BalanceOpFragment fragment;

  private final String mobile;

  private BalanceOpFragmentCallable(BalanceOpFragment fragment, String mobile) {
    this.fragment = fragment;
    this.mobile = mobile;
  }

  public static Callable of(BalanceOpFragment fragment, String mobile) {
    return new BalanceOpFragmentCallable(fragment, mobile);
  }

  @java.lang.Override
  public Object call() throws Exception {
    return fragment.fetchSmsCode(mobile);
  }
}
