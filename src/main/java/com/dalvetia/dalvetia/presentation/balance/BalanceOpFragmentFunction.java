package com.dalvetia.dalvetia.presentation.balance;

/**
 * Implements bolts.Continuation by passing the captured fragment and the given argument to
 * BalanceOpFragment.onCodeResponse and returning the result.
 */
final class BalanceOpFragmentFunction implements bolts.Continuation {
  private final BalanceOpFragment arg$1;

  private BalanceOpFragmentFunction(BalanceOpFragment arg$1) {
    this.arg$1 = arg$1;
  }

  private static bolts.Continuation get$Lambda(BalanceOpFragment arg$1) {
    return new BalanceOpFragmentFunction(arg$1);
  }

  public static bolts.Continuation of(BalanceOpFragment arg$1) {
    return new BalanceOpFragmentFunction(arg$1);
  }

  @java.lang.Override
  public Object then(bolts.Task arg$1) throws Exception {
    return this.arg$1.onCodeResponse(arg$1);
  }
}
