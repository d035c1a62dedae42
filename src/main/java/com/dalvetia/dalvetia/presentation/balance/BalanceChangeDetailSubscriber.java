package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.data.model.JsonResult;

import rx.Subscriber;

/**
 * Refreshes {@link BalanceChangeDetailActivity} when a result arrives.
 */
class BalanceChangeDetailSubscriber extends Subscriber<JsonResult<String>> {
  final BalanceChangeDetailActivity activity;

  /**
   * The activity is kept for the whole life of the subscription.
   */
  BalanceChangeDetailSubscriber(BalanceChangeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  /**
   * The overloads of a taking nothing or a Throwable do nothing. Only this one reaches the
   * activity, and it ignores the payload.
   */
  @Override
  public void onNext(JsonResult<String> data) {
    activity.showEntity();
  }
}
