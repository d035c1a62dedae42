package com.dalvetia.dalvetia.presentation.activity;

import com.dalvetia.dalvetia.data.model.GameSkuIds;

import f.ek;

class CreateOrderSubscriber extends ek<Long> {
    final OrderPayActivity activity;
    final GameSkuIds ids;

    CreateOrderSubscriber(OrderPayActivity activity, GameSkuIds ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void a(Long value) {
        // The stored subscription is overwritten on every value, and ids are the ones captured
        // when this subscriber was built.
        activity.subscription = activity.apiService.createOrder(ids).d(f.i.h.e()).a(f.a.b.a_2.a()).b(new CreateOrderResultSubscriber(this));
    }
}
