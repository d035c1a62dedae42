package com.dalvetia.dalvetia.presentation.notification;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.NotificationRepository;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.NotModel;
import com.dalvetia.dalvetia.data.model.UserPrefs;

import java.util.List;

/**
 * Loads notifications from the repository and pushes them to the view.
 */
public class NotificationPresenter implements NotificationContract.Presenter {

    private final NotificationRepository repository;
    final NotificationContract.View2 view;
    private f.l.c_2 subscription;

    public NotificationPresenter(NotificationRepository repository,
                                 NotificationContract.View2 view) {
        this.repository = repository;
        this.view = view;
        subscription = new f.l.c_2();
        // The presenter registers with the view during construction, so the view has no setter of
        // its own to call.
        view.onResult(this);
    }

    @Override
    public void onSuccess() {
        loadNotifications();
    }

    @Override
    public void onFailure() {
        if (subscription != null) {
            subscription.h_();
        }
    }

    private void loadNotifications() {
        view.showLoading();
        this.subscription.a(repository.getNotifications()
                .d(f.i.h.e())
                .a(f.a.b.a_2.a())
                .b(new f.ek<JsonResult<List<NotModel>>>() {
                    @Override
                    public void a() {
                        // The refresh header is closed only on completion; an error shows the
                        // error state instead.
                        view.hideRefresh();
                    }

                    @Override
                    public void a(Throwable e) {
                        view.showLoading3();
                    }

                    @Override
                    public void a(JsonResult<List<NotModel>> detailsJsonResult) {
                        // When the list is non-empty, the first item's nid is stored in UserPrefs.
                        // A null or empty list leaves the stored id unchanged.
                        List<NotModel> list = detailsJsonResult.getData();
                        if(list!=null&&list.size()!=0)
                        UserPrefs.get(DalvetiaHubApp.getInstance()).setLastNOTid(list.get(0).getNid());
                        // The view gets the data even when it is null or empty; the adapter counts
                        // null as zero items.
                        view.showNotifications(detailsJsonResult.getData());
                    }
                }));
    }
}
