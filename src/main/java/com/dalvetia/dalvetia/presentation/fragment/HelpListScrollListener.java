/*
 * Requests further orders for HelpListFragment when EndlessScrollListener calls onLoadMore,
 * reading the fragment's orderStore, remoteRepository and page fields directly, so these must be
 * set before scrolling can load more.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.dalvetia.dalvetia.presentation.widget.EndlessScrollListener;

class HelpListScrollListener extends EndlessScrollListener {
    final HelpListFragment fragment;

    HelpListScrollListener(HelpListFragment helpListFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = helpListFragment;
    }

    @Override
    public void onLoadMore(int page) {
        // Loads fragment.page only while orderStore reports more pages; the page argument is
        // not used.
        if (this.fragment.orderStore.isHasMore()) {
            this.fragment.remoteRepository.fetchOrders(this.fragment.page);
        }
    }
}
