package com.dalvetia.dalvetia.presentation.balance;

/**
 * Implements a.o by passing the captured fragment and the given argument to
 * BalanceOpFragment.access$6800 and returning the result.
 */
final class BalanceOpFragmentFunction implements a.o {
  private final BalanceOpFragment arg$1;

  private BalanceOpFragmentFunction(BalanceOpFragment arg$1) {
    this.arg$1 = arg$1;
  }

  private static a.o get$Lambda(BalanceOpFragment arg$1) {
    return new BalanceOpFragmentFunction(arg$1);
  }

  public static a.o of(BalanceOpFragment arg$1) {
    return new BalanceOpFragmentFunction(arg$1);
  }

  @java.lang.Override
  public Object then(a.q arg$1) {
    return BalanceOpFragment.access$6800(this.arg$1, arg$1);
  }
}
