/*
 * Asks GameRepoFragment for more data when EndlessScrollListener, working from the given
 * LinearLayoutManager, calls onLoadMore; each call logs and runs loadData(false) without using the
 * page number.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.dalvetia.dalvetia.presentation.widget.EndlessScrollListener;

class GameRepoScrollListener extends EndlessScrollListener {
    final GameRepoFragment fragment;

    GameRepoScrollListener(GameRepoFragment gameRepoFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = gameRepoFragment;
    }

    @Override
    public void onLoadMore(int page) {
        Log.d("onScrolled", "onLoadMore");
        this.fragment.loadData(false);
    }
}
