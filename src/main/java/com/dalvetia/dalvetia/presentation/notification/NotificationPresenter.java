/*
 * Loads notifications for the list view. The constructor hands itself to the view through
 * onResult. onSuccess fetches on an io thread and delivers on the main thread, and onFailure drops
 * pending loads. Whenever a non-empty list arrives, the first item's id is saved in UserPrefs as
 * the last notification id.
 */
package com.dalvetia.dalvetia.presentation.notification;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.NotificationRepository;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.NotModel;
import com.dalvetia.dalvetia.data.model.UserPrefs;

import java.util.List;

public class NotificationPresenter implements NotificationContract.Presenter {

    private final NotificationRepository repository;
    final NotificationContract.View view;
    /**
     * Collects each load so onFailure can drop them together. clear, unlike unsubscribe, leaves it
     * usable for the next onSuccess.
     */
    private rx.subscriptions.CompositeSubscription subscription;

    public NotificationPresenter(NotificationRepository repository,
                                 NotificationContract.View view) {
        this.repository = repository;
        this.view = view;
        subscription = new rx.subscriptions.CompositeSubscription();
        // Registering here gives the view its presenter as soon as construction ends, before any
        // lifecycle callback calls onSuccess.
        view.onResult(this);
    }

    @Override
    public void onSuccess() {
        loadNotifications();
    }

    @Override
    public void onFailure() {
        if (subscription != null) {
            subscription.clear();
        }
    }

    private void loadNotifications() {
        // The loading state appears before the request starts, and a later showNotifications or
        // showListEmpty replaces it.
        view.showLoading();
        this.subscription.add(repository.getNotifications()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<JsonResult<List<NotModel>>>() {
                    @Override
                    public void onCompleted() {
                        // The refresh header is closed on completion and on an error, which also
                        // shows the empty state.
                        view.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideRefresh();
                        view.showListEmpty();
                    }

                    @Override
                    public void onNext(JsonResult<List<NotModel>> detailsJsonResult) {
                        List<NotModel> list = detailsJsonResult.getData();
                        // Only the first item's nid is stored. A null or empty list leaves the
                        // saved id unchanged.
                        if(list!=null&&list.size()!=0)
                        UserPrefs.get(DalvetiaHubApp.getInstance()).setLastNOTid(list.get(0).getNid());
                        // The data is passed on even when null or empty; the adapter then shows
                        // zero rows.
                        view.showNotifications(detailsJsonResult.getData());
                    }
                }));
    }
}
