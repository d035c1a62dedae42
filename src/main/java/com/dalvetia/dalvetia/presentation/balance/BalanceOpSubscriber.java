/*
 * Feeds the balance-history result into the presenter's view. Each emitted result's data goes to
 * showEntries. An error ends the refresh and switches the view to its empty state.
 */
package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.data.model.JsonResult;

import rx.Subscriber;

import java.util.List;

class BalanceOpSubscriber extends Subscriber<JsonResult<List<BalanceEntity>>> {
    final BalanceOpPresenter presenter;

    BalanceOpSubscriber(BalanceOpPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Completion ends the view's pull to refresh (hideRefresh), as an error does.
     */
    @Override
    public void onCompleted() {
        presenter.view.hideRefresh();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideRefresh();
        // An error leaves no entries to display, so the view shows its empty state.
        presenter.view.showListEmpty();
    }

    @Override
    public void onNext(JsonResult<List<BalanceEntity>> entityJsonResult) {

        presenter.view.showEntries(entityJsonResult.getData());

    }
}
