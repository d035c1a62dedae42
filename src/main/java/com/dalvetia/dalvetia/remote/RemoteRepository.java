package com.dalvetia.dalvetia.remote;

import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.events.EventTracker;

import java.util.ArrayList;
import java.util.List;

import bolts.Task;
import retrofit2.Response;

/**
 * Action creator: runs the ApiService calls off the main thread and, back on the main thread,
 * dispatches their results as actions through {@link EventTracker#logEvent} for the stores.
 */
public class RemoteRepository {

    public static final String ACTION_BINDING = "action_type_binging";
    public static final String ACTION_GAME_DETAIL = "action_type_game_detail";
    public static final String KEY_GAME_DETAIL = "get-game-detail";
    public static final String ACTION_MY_ORDER = "action-type-my-order";
    public static final String ACTION_MY_ORDER_ERROR = "action-type-my-order-error";
    public static final String KEY_ALL_REPO = "get-all-repo";

    private static RemoteRepository instance;

    private final EventTracker eventTracker;
    private final ApiService apiService;

    /**
     * Only the first call's arguments are used. Later calls return that instance and ignore
     * theirs.
     */
    public static RemoteRepository getInstance(EventTracker eventTracker, ApiService apiService) {
        if (instance == null) {
            instance = new RemoteRepository(eventTracker, apiService);
        }
        return instance;
    }

    RemoteRepository(EventTracker eventTracker, ApiService apiService) {
        this.eventTracker = eventTracker;
        this.apiService = apiService;
    }

    /**
     * Asks the server to send an SMS code to the mobile. When the server accepts, the binding
     * action goes out (it carries no data); a failed request sends nothing.
     */
    public void sendCode(String mobile) {
        Task.callInBackground(() -> apiService.sendSmsCode(mobile).execute())
                .continueWith(task -> {
                    if (isOk(task)) {
                        eventTracker.logEvent(ACTION_BINDING);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Loads one game. The game goes out under "get-game-detail"; when the request fails the value
     * is null, so the detail screen still hears that loading is over.
     */
    public void fetchGameDetail(String id) {
        Task.callInBackground(() -> apiService.getGameInfo(id).execute())
                .continueWith(task -> {
                    GameBean game = isOk(task) ? task.getResult().body().getData() : null;
                    eventTracker.logEvent(ACTION_GAME_DETAIL, KEY_GAME_DETAIL, game);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Loads the user's orders under "get-all-repo" in the my-order action, or sends the my-order
     * error action when the request fails. The orders endpoint has no paging and answers the
     * whole list, so the page number only says which page the caller is at.
     */
    public void fetchOrders(int page) {
        Task.callInBackground(() -> apiService.listMyLeaseOrders().execute())
                .continueWith(task -> {
                    if (isOk(task)) {
                        List<OrderBean> orders = task.getResult().body().getData();
                        eventTracker.logEvent(ACTION_MY_ORDER, KEY_ALL_REPO,
                                orders != null ? orders : new ArrayList<OrderBean>());
                    } else {
                        eventTracker.logEvent(ACTION_MY_ORDER_ERROR);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A request succeeded when it did not throw, answered 2xx and its body says "ok".
     */
    private static boolean isOk(Task<? extends Response<? extends JsonResult<?>>> task) {
        if (task.isFaulted() || task.getResult() == null) {
            return false;
        }
        Response<? extends JsonResult<?>> response = task.getResult();
        return response.isSuccessful() && response.body() != null && response.body().isOk();
    }
}
