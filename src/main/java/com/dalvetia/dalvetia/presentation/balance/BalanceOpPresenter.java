/*
 * Loads the user's balance history list for the balance operation view. The constructor creates
 * the subscription container, registers itself through onResult and gets the API service. Each
 * load runs on the IO scheduler and hands main-thread results to BalanceOpSubscriber.
 */
package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;

public class BalanceOpPresenter implements BalanceContract.Presenter{

    private ApiService repository;

    /**
     * Holds every history fetch. clear() cancels them all but leaves the container usable for
     * later loads, which unsubscribe() would not.
     */
    private rx.subscriptions.CompositeSubscription subscription;

    final BalanceContract.View view;

    public BalanceOpPresenter(BalanceContract.View view) {
        this.view = view;
        subscription = new rx.subscriptions.CompositeSubscription();
        view.onResult(this);
        repository = DalvetiaHubApp.getInstance().getApiService();
    }


    @Override
    public void onSuccess() {
        // Shows the list loading frame, then requests the history list again.
        loadBalanceHistories();
    }

    @Override
    public void onFailure() {
        if (subscription != null){
            subscription.clear();
        }
    }

    @Override
    public void loadBalanceHistories() {
        view.showListLoading();
        subscription.add(repository.listBalanceHistories().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BalanceOpSubscriber(this)));
    }
}
