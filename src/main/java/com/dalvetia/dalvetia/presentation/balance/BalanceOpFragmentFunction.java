package com.dalvetia.dalvetia.presentation.balance;

/**
 * Implements bolts.Continuation by passing the captured fragment and the given argument to
 * BalanceOpFragment.onCodeResponse and returning the result.
 */
final class BalanceOpFragmentFunction implements bolts.Continuation {
  private final BalanceOpFragment fragment;

  private BalanceOpFragmentFunction(BalanceOpFragment fragment) {
    this.fragment = fragment;
  }

  public static bolts.Continuation of(BalanceOpFragment fragment) {
    return new BalanceOpFragmentFunction(fragment);
  }

  @java.lang.Override
  public Object then(bolts.Task task) throws Exception {
    return this.fragment.onCodeResponse(task);
  }
}
