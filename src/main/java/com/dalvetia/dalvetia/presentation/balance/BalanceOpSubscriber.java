package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.data.model.JsonResult;

import f.ek;

import java.util.List;

class BalanceOpSubscriber extends ek<JsonResult<List<BalanceEntity>>> {
    final BalanceOpPresenter presenter;

    BalanceOpSubscriber(BalanceOpPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Completion switches the view to its empty state.
     */
    @Override
    public void a() {
        presenter.view.showEmpty();
    }

    @Override
    public void a(Throwable e) {
        presenter.view.showLoading3();
    }

    @Override
    public void a(JsonResult<List<BalanceEntity>> entityJsonResult) {

        // The data goes to the view without an isOk check, so an error result passes its data
        // (possibly null) straight through.
        List<BalanceEntity> bs = entityJsonResult.getData();
        presenter.view.showEntries(bs);

    }
}
