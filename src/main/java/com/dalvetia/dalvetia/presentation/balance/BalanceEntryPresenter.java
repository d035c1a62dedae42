/*
 * Loads the current user from the API so the balance screen can refresh. The constructor hands
 * itself to the view through onResult. loadBalance shows loading, fetches on the IO scheduler and
 * delivers on the main thread to BalanceEntrySubscriber. onSuccess reloads, and onFailure cancels
 * a running fetch.
 */
package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;

import rx.Subscription;

public class BalanceEntryPresenter implements BalanceEntryContract.Presenter {


    BalanceEntryContract.View view;

    /**
     * Read once from the application singleton when the presenter is built.
     */
    private ApiService repository = DalvetiaHubApp.getInstance().getApiService();

    private Subscription subscription;

    public BalanceEntryPresenter(BalanceEntryContract.View view){
        this.view = view;
        view.onResult(this);
    }
    @Override
    public void loadBalance() {
        view.showLoading();
        subscription =repository.observeCurrentUser().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BalanceEntrySubscriber(this));
    }

    @Override
    public void onSuccess() {
        loadBalance();
    }

    @Override
    public void onFailure() {
        // Only an active fetch is cancelled; before the first loadBalance the field is null.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
