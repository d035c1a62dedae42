package com.dalvetia.dalvetia.presentation.fragment;

import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.JsonResult;

import f.ek;

import java.util.List;

/**
 * Delivers the game list to GameRepoFragment.
 */
class GameRepoLoadSubscriber extends ek<JsonResult<List<GameBean>>> {
    final GameRepoFragment fragment;

    GameRepoLoadSubscriber(GameRepoFragment gameRepoFragment) {
        this.fragment = gameRepoFragment;
    }

    @Override
    public void a() {
        // Every callback clears the pager's loading-more flag and calls e() on the frame layout,
        // whatever the outcome.
        this.fragment.pager.setLoadingMore(false);
        this.fragment.mPtrFrameLayout.e();
    }

    @Override
    public void a(Throwable e) {
        this.fragment.mPtrFrameLayout.e();
        this.fragment.pager.setLoadingMore(false);
        this.fragment.showError();
    }

    @Override
    public void a(JsonResult<List<GameBean>> jsonResult) {
        this.fragment.mPtrFrameLayout.e();
        this.fragment.pager.setLoadingMore(false);
        List<GameBean> data = jsonResult.getData();
        // Data goes to showGames without a null check.
        this.fragment.showGames(data);
    }
}
