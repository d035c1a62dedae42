/*
 * Tests the one-way flow in which EventTracker.logEvent turns a type plus key/value pairs into an
 * action. Registered stores update themselves from it and publish a state on the primary bus, and
 * a listener object records every state. RemoteRepository is driven against the test server to
 * show its results and failures reaching the same stores, and the auth interceptor and JsonResult
 * parsing are checked directly. The listener must be registered through tracker() before events
 * are logged, or its counts miss them.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalvetia.dalvetia.data.model.ClientToken;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.GameSkuIds;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.data.model.Todo;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.data.model.User;
import com.dalvetia.dalvetia.events.BusProvider;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.RemoteRepository;
import com.dalvetia.dalvetia.store.BindingFallbackStore;
import com.dalvetia.dalvetia.store.BindingStore;
import com.dalvetia.dalvetia.store.GameDetailStore;
import com.dalvetia.dalvetia.store.GameRepoStore;
import com.dalvetia.dalvetia.store.HelpStore;
import com.dalvetia.dalvetia.store.OrderStore;
import com.dalvetia.dalvetia.store.TodoStore;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/** Job 21: EventTracker.logEvent → stores → published states; AuthInterceptor; JsonResult. */
public class StoresTest extends AppTestBase {

    /**
     * Message that every JsonResult below is expected to fall back to when it holds no usable
     * error.
     */
    private static final String UNKNOWN = "发生了未知错误! (╯‵□′)╯︵┻━┻";
    /**
     * Every state the listener receives, in arrival order; the per-type counts are taken from it.
     */
    private final List<Object> states = new ArrayList<>();
    /**
     * The bus delivers each published state to the method whose parameter type matches it, so one
     * object records all seven store state types.
     */
    private final Object listener = new Object() {
        @Subscribe public void on(TodoStore.TodoState s) { states.add(s); }
        @Subscribe public void on(OrderStore.OrderState s) { states.add(s); }
        @Subscribe public void on(HelpStore.HelpState s) { states.add(s); }
        @Subscribe public void on(GameRepoStore.GameRepoState s) { states.add(s); }
        @Subscribe public void on(GameDetailStore.GameDetailState s) { states.add(s); }
        @Subscribe public void on(BindingStore.BindingState s) { states.add(s); }
        @Subscribe public void on(BindingFallbackStore.BindingFallbackState s) { states.add(s); }
    };

    /**
     * Registers the listener first and then the given stores on the primary-bus tracker, and
     * returns that tracker.
     */
    private EventTracker tracker(Object... stores) {
        EventTracker tracker = EventTracker.getInstance(BusProvider.getPrimaryBus());
        tracker.register(listener);
        for (Object store : stores) {
            tracker.register(store);
        }
        return tracker;
    }

    private long count(Class<?> type) {
        return states.stream().filter(type::isInstance).count();
    }

    @Test
    public void loggedActionReachesStoreWhoseStateReachesSubscribers() {
        EventTracker tracker = EventTracker.getInstance(BusProvider.getPrimaryBus());
        TodoStore store = TodoStore.getInstance(tracker);
        tracker(store).logEvent("todo-create", "key-text", "first");

        assertEquals(1, store.getTodos().size());
        assertEquals(1, count(TodoStore.TodoState.class));
        // Once the listener is unregistered, the second create still reaches the store but adds
        // nothing to states.
        tracker.unregister(listener);
        tracker.logEvent("todo-create", "key-text", "second");
        assertEquals(1, states.size());
    }

    @Test
    public void todoActionsChangeTodosAndPublishOnlyKnownTypes() {
        EventTracker tracker = EventTracker.getInstance(BusProvider.getPrimaryBus());
        TodoStore store = TodoStore.getInstance(tracker);
        tracker(store).logEvent("todo-create", "key-text", "a");
        Todo a = store.getTodos().get(0);
        waitUntil(() -> System.currentTimeMillis() > a.getId());
        tracker.logEvent("todo-create", "key-text", "b");
        Todo b = store.getTodos().get(1);

        tracker.logEvent("todo-complete", "key-id", a.getId());
        assertTrue(a.isComplete() && !b.isComplete());
        tracker.logEvent("todo-undo-complete", "key-id", a.getId());
        assertFalse(a.isComplete());
        tracker.logEvent("todo-complete", "key-id", a.getId());
        tracker.logEvent("todo-toggle-complete-all");
        assertTrue(a.isComplete() && b.isComplete());
        tracker.logEvent("todo-toggle-complete-all");
        assertTrue(!a.isComplete() && !b.isComplete());

        tracker.logEvent("todo-destroy", "key-id", a.getId());
        assertEquals(1, store.getTodos().size());
        assertTrue(store.canUndo());
        // The second undo finds nothing to restore: the list stays at two, a returns to its first
        // place, and canUndo turns false.
        tracker.logEvent("todo-undo-destroy");
        tracker.logEvent("todo-undo-destroy");
        assertEquals(2, store.getTodos().size());
        assertEquals(a.getId(), store.getTodos().get(0).getId());
        assertFalse(store.canUndo());

        tracker.logEvent("todo-complete", "key-id", b.getId());
        tracker.logEvent("todo-destroy-completed");
        assertEquals(1, store.getTodos().size());
        assertEquals(a.getId(), store.getTodos().get(0).getId());
        tracker.logEvent("todo-unknown");
        // Thirteen events were logged; all but the unknown type published, giving 12 states.
        assertEquals(12, count(TodoStore.TodoState.class));
    }

    @Test
    public void logEventRejectsBlankTypeAndOddValues() {
        EventTracker tracker = tracker(TodoStore.getInstance(EventTracker.getInstance(BusProvider.getPrimaryBus())));
        // A blank or null type and a key without a value are refused before any store sees them,
        // so nothing is published.
        assertThrows(IllegalArgumentException.class, () -> tracker.logEvent(""));
        assertThrows(IllegalArgumentException.class, () -> tracker.logEvent(null));
        assertThrows(IllegalArgumentException.class, () -> tracker.logEvent("todo-create", "key-text"));
        assertTrue(states.isEmpty());
    }

    @Test
    public void orderFetchFeedsOrderAndHelpStoresAndFailureSetsError() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 500);
        GameSkuIds ids = new GameSkuIds();
        ids.setSkuIds(new String[] {"101"});
        String serial = api().createLeaseOrder(ids).toBlocking().single().getData().getSerialNumber();
        EventTracker tracker = EventTracker.getInstance(BusProvider.getPrimaryBus());
        OrderStore orders = OrderStore.getInstance(tracker);
        HelpStore helps = HelpStore.getInstance(tracker);
        RemoteRepository repository = RemoteRepository.getInstance(tracker(orders, helps), api());

        repository.fetchOrders(1);
        // Each fetch publishes one OrderState and one HelpState, hence the waits for 2, then 4,
        // then 6 states.
        waitUntil(() -> states.size() == 2);
        List<OrderBean> active = orders.getActiveOrders();
        assertEquals(serial, active.get(0).getSerialNumber());
        assertEquals(1, active.size());
        assertTrue(orders.getFinishedOrders().isEmpty());
        assertFalse(orders.isHasMore());
        // Fetching page 1 again leaves one active order rather than two, while the help store now
        // reports two entries.
        repository.fetchOrders(1);
        waitUntil(() -> states.size() == 4);
        assertEquals(1, orders.getActiveOrders().size());
        assertEquals(2, helps.getHelps().size());
        tracker.logEvent("todo-create", "key-text", "other");
        assertEquals(1, orders.getActiveOrders().size());

        // With the login dropped the fetch fails; both stores flag the error but keep the orders
        // from the last good load.
        TokenPrefs.get(app()).logout();
        repository.fetchOrders(1);
        waitUntil(() -> states.size() == 6);
        assertTrue(orders.isError() && helps.isError());
        assertEquals(serial, orders.getActiveOrders().get(0).getSerialNumber());
    }

    @Test
    public void gameRepoPagesAccumulateAndHasMoreFollowsPageSize() {
        GameRepoStore store = GameRepoStore.getInstance(EventTracker.getInstance(BusProvider.getPrimaryBus()));
        EventTracker tracker = tracker(store);
        List<GameBean> first = api().listGames("1", "20").toBlocking().single().getData();
        tracker.logEvent("action_type_game_repo", "get-all-repo", first);
        // A full page of 20 means more may follow. The second page brings only 5, for 25 in all,
        // which is short of a page, so hasMore turns false.
        assertEquals(20, store.getGames().size());
        assertTrue(store.isHasMore());
        tracker.logEvent("action_type_game_repo", "get-all-repo", api().listGames("2", "20").toBlocking().single().getData());
        assertEquals(25, store.getGames().size());
        assertFalse(store.isHasMore());
        assertFalse(store.isError());
        tracker.logEvent("action_type_game_repo_error");
        assertTrue(store.isError());
        // Two loads and one error gave three states.
        assertEquals(3, count(GameRepoStore.GameRepoState.class));
        // A load that succeeds after the error clears it.
        tracker.logEvent("action_type_game_repo", "get-all-repo", first);
        assertFalse(store.isError());
    }

    @Test
    public void gameDetailAndBindingStoresPublishRepositoryResults() {
        EventTracker tracker = EventTracker.getInstance(BusProvider.getPrimaryBus());
        GameDetailStore detail = GameDetailStore.getInstance(tracker);
        RemoteRepository repository = RemoteRepository.getInstance(tracker(detail,
                BindingStore.getInstance(tracker), BindingFallbackStore.getInstance(tracker)), api());

        repository.fetchGameDetail("1");
        waitUntil(() -> count(GameDetailStore.GameDetailState.class) == 1);
        assertEquals("神秘海域4：盗贼末路", detail.getGame().getName());
        // An unknown id leaves the stored game null instead of keeping the previous one.
        repository.fetchGameDetail("999");
        waitUntil(() -> count(GameDetailStore.GameDetailState.class) == 2);
        assertNull(detail.getGame());

        String phone = newPhone();
        repository.sendCode(phone);
        // Sending a code publishes to both binding stores, and the server records an SMS code for
        // the number.
        waitUntil(() -> count(BindingStore.BindingState.class) == 1
                && count(BindingFallbackStore.BindingFallbackState.class) == 1);
        assertTrue(server.smsCode(phone) != null);
    }

    @Test
    public void requestsCarryBearerTokenAndUnauthorizedLogsOut() throws Exception {
        String phone = loggedInUser();
        Response<JsonResult<User>> response = api().getCurrentUser().execute();
        assertEquals(phone, response.body().getData().getUsername());

        TokenPrefs prefs = TokenPrefs.get(app());
        // A stale token makes the request return 401. The user is then logged out and the access
        // token cleared, while the error body still parses as a JsonResult carrying the server's
        // message.
        prefs.setClientToken(new Gson().fromJson("{\"access_token\":\"stale\",\"expires_in\":60}", ClientToken.class));
        response = api().getCurrentUser().execute();
        assertEquals(401, response.code());
        assertFalse(prefs.isLoggedIn());
        assertNull(prefs.getAccessToken());
        JsonResult<?> error = new Gson().fromJson(response.errorBody().string(), JsonResult.class);
        assertFalse(error.isOk());
        assertEquals("请先登录", error.getErrorMessage());
    }

    @Test
    public void jsonResultOkNeedsExactStatusAndErrorNeedsJsonMessage() {
        Gson gson = new Gson();
        // Only the exact lowercase status ok counts, so OK fails. A msg holding JSON with only a
        // code, a plain-text msg and a missing meta all yield UNKNOWN.
        assertTrue(gson.fromJson("{\"meta\":{\"status\":\"ok\"}}", JsonResult.class).isOk());
        JsonResult<?> upper = gson.fromJson("{\"meta\":{\"status\":\"OK\",\"msg\":\"{\\\"code\\\":1}\"}}", JsonResult.class);
        assertFalse(upper.isOk());
        assertEquals(UNKNOWN, upper.getErrorMessage());
        JsonResult<?> plain = gson.fromJson("{\"meta\":{\"status\":\"error\",\"msg\":\"boom\"}}", JsonResult.class);
        assertEquals(UNKNOWN, plain.getErrorMessage());
        JsonResult<?> noMeta = gson.fromJson("{\"data\":1}", JsonResult.class);
        assertFalse(noMeta.isOk());
        assertEquals(UNKNOWN, noMeta.getErrorMessage());
    }
}
