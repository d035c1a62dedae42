/*
 * Click handler for a now-playing card that gives the order it was created with to the adapter's
 * openOrderDetail.
 */
package com.dalvetia.dalvetia.presentation.adapter;

import android.view.View;

import com.dalvetia.dalvetia.data.model.OrderBean;

final class NowPlayingClickListener implements View.OnClickListener {
    private final NowPlayingAdapter adapter;
    private final OrderBean order;

    private NowPlayingClickListener(NowPlayingAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(NowPlayingAdapter adapter, OrderBean order) {
        return new NowPlayingClickListener(adapter, order);
    }

    @Override
    public void onClick(View view) {
        adapter.openOrderDetail(order, view);
    }
}
