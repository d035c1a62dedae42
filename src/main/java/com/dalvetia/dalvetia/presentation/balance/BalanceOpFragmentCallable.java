package com.dalvetia.dalvetia.presentation.balance;

import java.util.concurrent.Callable;

/**
 * Defers fetchSmsCode on the captured fragment and string until call() runs. It runs on whichever
 * thread invokes call().
 */
final class BalanceOpFragmentCallable implements Callable {
  private final BalanceOpFragment arg$1;

  private final String arg$2;

  private BalanceOpFragmentCallable(BalanceOpFragment arg$1, String arg$2) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
  }

  private static Callable get$Lambda(BalanceOpFragment arg$1, String arg$2) {
    return new BalanceOpFragmentCallable(arg$1, arg$2);
  }

  public static Callable of(BalanceOpFragment arg$1, String arg$2) {
    return new BalanceOpFragmentCallable(arg$1, arg$2);
  }

  @java.lang.Override
  public Object call() throws Exception {
    return arg$1.fetchSmsCode(arg$2);
  }
}
