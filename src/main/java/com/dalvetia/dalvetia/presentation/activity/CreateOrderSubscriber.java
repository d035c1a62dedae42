/*
 * Waits for a Long emission and ignores its value. onNext then starts createLeaseOrder for the
 * stored GameSkuIds on the io scheduler and delivers results on the Android main thread.
 */
package com.dalvetia.dalvetia.presentation.activity;

import com.dalvetia.dalvetia.data.model.GameSkuIds;

import rx.Subscriber;

class CreateOrderSubscriber extends Subscriber<Long> {
    final OrderPayActivity activity;
    final GameSkuIds ids;

    CreateOrderSubscriber(OrderPayActivity activity, GameSkuIds ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Long value) {
        // The new subscription replaces whatever activity.subscription held, and results go to
        // CreateOrderResultSubscriber with this as its parent.
        activity.subscription = activity.apiService.createLeaseOrder(ids).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CreateOrderResultSubscriber(this));
    }
}
