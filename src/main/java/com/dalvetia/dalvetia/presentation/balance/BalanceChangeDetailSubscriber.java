package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.google.gson.Gson;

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
   * onCompleted and onError do nothing. Only this one reaches the activity: the payload is the
   * balance change as JSON text, which becomes the entity shown.
   */
  @Override
  public void onNext(JsonResult<String> data) {
    activity.entity = new Gson().fromJson(data.getData(), BalanceEntity.class);
    activity.showEntity();
  }
}
