/*
 * Delivers the result of a game list request to GameRepoFragment as an RxJava subscriber: onNext
 * hands the response's list to showGames and onError calls showError.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.JsonResult;

import rx.Subscriber;

import java.util.List;

class GameRepoLoadSubscriber extends Subscriber<JsonResult<List<GameBean>>> {
    final GameRepoFragment fragment;

    GameRepoLoadSubscriber(GameRepoFragment gameRepoFragment) {
        this.fragment = gameRepoFragment;
    }

    @Override
    public void onCompleted() {
        // Every callback clears the pager's loading-more flag and calls refreshComplete() on the frame layout,
        // whatever the outcome.
        this.fragment.pager.setLoading(false);
        this.fragment.mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Both states are reset before showError, so a failed request leaves neither the refresh
        // header nor the pager marked busy.
        this.fragment.mPtrFrameLayout.refreshComplete();
        this.fragment.pager.setLoading(false);
        this.fragment.showError();
    }

    @Override
    public void onNext(JsonResult<List<GameBean>> jsonResult) {
        this.fragment.mPtrFrameLayout.refreshComplete();
        this.fragment.pager.setLoading(false);
        // getData() is handed to showGames unfiltered, so an empty or null list reaches the
        // fragment as is.
        List<GameBean> data = jsonResult.getData();
        this.fragment.showGames(data);
    }
}
