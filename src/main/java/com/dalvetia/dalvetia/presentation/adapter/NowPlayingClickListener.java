package com.dalvetia.dalvetia.presentation.adapter;

import android.view.View;

import com.dalvetia.dalvetia.data.model.OrderBean;

/**
 * Keeps the adapter and the order bound to a card, so a click opens detail for that exact order.
 */
final class NowPlayingClickListener implements View.OnClickListener {
    private final NowPlayingAdapter adapter;
    private final OrderBean bean;

    private NowPlayingClickListener(NowPlayingAdapter adapter, OrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(NowPlayingAdapter adapter, OrderBean game) {
        return new NowPlayingClickListener(adapter, game);
    }

    @Override
    public void onClick(View view) {
        adapter.openOrderDetail(bean, view);
    }
}
