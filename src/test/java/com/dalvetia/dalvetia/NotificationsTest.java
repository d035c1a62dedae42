/*
 * Robolectric tests for the notification bell on HomeActivity and for the notification list, its
 * detail screen and tap routing: the bell's icon, each row's text and the screen each tap starts.
 * Rows are either loaded from the server for a logged-in user or handed straight to the list
 * fragment by listShowing, built as NotModel values from JSON through Gson. Taps are observed
 * through the application's shadow: lastStarted pops the next started intent and then clears the
 * queue, so each tap is read alone and null means it started nothing.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvetia.dalvetia.data.model.GameSkuIds;
import com.dalvetia.dalvetia.data.model.NotModel;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.activity.HomeActivity;
import com.dalvetia.dalvetia.presentation.activity.LoginActivity;
import com.dalvetia.dalvetia.presentation.activity.MyHistoryActivity;
import com.dalvetia.dalvetia.presentation.activity.OrderDetailActivity;
import com.dalvetia.dalvetia.presentation.activity.WebViewActivity;
import com.dalvetia.dalvetia.presentation.balance.BalanceEntryActivity;
import com.dalvetia.dalvetia.presentation.notification.NotDetailActivity;
import com.dalvetia.dalvetia.presentation.notification.NotificationsActivity;
import com.dalvetia.dalvetia.presentation.notification.NotificationsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.DebouncingOnClickListener;

/** Job 11: unread dot on Home, notification list, detail, web notice and tap routing. */
public class NotificationsTest extends AppTestBase {

    private static int icon(ImageView view) {
        // Compares drawables by the resource id they were created from, so the bell's dot and
        // plain icons can be told apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** ButterKnife's debounce flag is static and may be left off by an earlier test's click. */
    private static void click(View view) {
        // The flag is set back on before the tap itself, which works without idling the main
        // looper first.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    private Intent lastStarted() {
        Intent last = shadowOf(app()).getNextStartedActivity();
        // Clearing the queue keeps an older intent from being mistaken for the result of the next
        // tap.
        shadowOf(app()).clearNextStartedActivities();
        return last;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A row's holder exists only once it has been laid out, so the scroll must happen first
        // and the wait comes after it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent tap(RecyclerView list, int position) {
        // item_container is the view in a row that carries the tap.
        row(list, position).findViewById(R.id.item_container).performClick();
        return lastStarted();
    }

    private static NotModel note(String type, String message, String extra) {
        JsonObject json = new JsonObject();
        json.addProperty("nid", "7");
        json.addProperty("type", type);
        json.addProperty("message", message);
        json.addProperty("extra", extra);
        // A fixed creation time gives a known date, 2017-03-03, for the detail screen to show.
        json.addProperty("created_at", "2017-03-03T12:30:00.000+08:00");
        return new Gson().fromJson(json, NotModel.class);
    }

    private static String lease(int status) {
        // The content field is itself a JSON string, escaped twice, holding serial L9 and the
        // given status, which is what routing reads.
        return "{\"type\":\"leaseOrder\",\"content\":\"{\\\"serialNumber\\\":\\\"L9\\\",\\\"status\\\":" + status + "}\"}";
    }

    private String rent(String sku) {
        GameSkuIds ids = new GameSkuIds();
        ids.setSkuIds(new String[] {sku});
        // single() also fails if the call gives more than one reply.
        return api().createLeaseOrder(ids).toBlocking().single().getData().getSerialNumber();
    }

    private RecyclerView openList() {
        Intent intent = new Intent(app(), NotificationsActivity.class);
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is set once the first load finishes, so a non-null adapter means the rows
        // can be read.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private RecyclerView listShowing(NotModel... notes) throws Exception {
        loggedInUser();
        RecyclerView list = openList();
        NotificationsActivity activity = (NotificationsActivity) list.getContext();
        ((NotificationsFragment) activity.getFragmentManager().findFragmentById(R.id.container))
                .showNotifications(Arrays.asList(notes));
        return list;
    }

    @Test
    public void orderNotificationLightsHomeDotListsAndOpensOrder() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 500);
        String serial = rent("101");
        UserPrefs prefs = UserPrefs.get(app());
        // setFirstLaunched removes the first-launch dot seen in the logged-out test, so the dot
        // here must come from the order's notification.
        prefs.setFirstLaunched();
        prefs.setLastNOTid("0");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageView bell = home.findViewById(R.id.not_center_btn);
        waitUntil(() -> icon(bell) == R.drawable.notification_white_dot);
        click(bell);
        // Tapping the bell clears its dot.
        assertEquals(R.drawable.ic_notification_center, icon(bell));
        Intent opened = lastStarted();
        assertEquals(NotificationsActivity.class.getName(), opened.getComponent().getClassName());

        RecyclerView list = openList();
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = row(list, 0).findViewById(R.id.item_title);
        assertEquals("订单已创建, 游戏账号已就绪: 神秘海域4：盗贼末路", title.getText().toString());
        // Opening the list stores the newest notification's id as the last one seen.
        assertEquals(api().listNotifications().toBlocking().single().getData().get(0).getNid(), prefs.getLastNOTid());
        Intent order = tap(list, 0);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order detail gets the serial under the serial_number extra.
        assertEquals(serial, order.getStringExtra("serial_number"));
    }

    @Test
    public void pullRefreshAfterLeavingShowsNewEntries() throws Exception {
        server.credit(loggedInUser(), 500);
        rent("101");
        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        screen.pause().stop();
        rent("102");
        // A second order is created while the screen is stopped, so only a pull after returning
        // can bring its notification in.
        screen.restart().start().resume();
        PtrFrameLayout pull = screen.get().findViewById(R.id.material_style_ptr_frame);
        pull.autoRefresh(true, 0);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // A pull that fails (signed out) closes its header as well.
        failedPullCloses(pull);
    }

    @Test
    public void loggedOutTapKeepsDotAndAsksForLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageView bell = home.findViewById(R.id.not_center_btn);
        assertEquals(R.drawable.notification_white_dot, icon(bell));
        click(bell);
        assertEquals("还没有登录哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
        // Logged out, the tap asks for login and leaves both the dot and the first-launch flag as
        // they were.
        assertEquals(R.drawable.notification_white_dot, icon(bell));
        assertTrue(UserPrefs.get(app()).isFirstLaunch());
    }

    @Test
    public void broadcastOpensDetailAndWebNoticeOpensPage() throws Exception {
        UserPrefs.get(app()).setLastNOTid("5");
        RecyclerView list = listShowing(note("broadcast", "停机维护", "今晚十点停机维护"),
                note("broadcastWeb", "新活动", "http://127.0.0.1:1/event"),
                note("notification", "坏消息", "not json"));
        // Rows handed straight to the fragment leave the stored last id at 5.
        assertEquals("5", UserPrefs.get(app()).getLastNOTid());

        NotDetailActivity detail = Robolectric.buildActivity(NotDetailActivity.class, tap(list, 0)).setup().get();
        assertEquals("停机维护", ((TextView) detail.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("今晚十点停机维护", ((TextView) detail.findViewById(R.id.notification_content)).getText().toString());
        assertEquals("2017-03-03", ((TextView) detail.findViewById(R.id.notification_time)).getText().toString());

        Intent web = tap(list, 1);
        assertEquals("http://127.0.0.1:1/event", web.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("网页通知", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        // A notification whose extra is not JSON starts nothing on tap but still shows its title.
        assertNull(tap(list, 2));
        assertEquals("坏消息", ((TextView) row(list, 2).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void pushNotificationItemsRouteByTypeAndStatus() throws Exception {
        String refund = "{\"type\":\"refund_fail\"}";
        // Rows a to f test routing: lease status 1 and 4 open history, not playing and now
        // playing; status 6 opens the balance screen; status 0 starts nothing; a refund failure
        // and an upgrade both open Home.
        RecyclerView list = listShowing(note("notification", "a", lease(1)), note("notification", "b", lease(4)),
                note("notification", "c", lease(6)), note("notification", "d", lease(0)),
                note("notification", "e", refund), note("notification", "f", "{\"type\":\"upgrade\"}"));

        Intent history = tap(list, 0);
        assertEquals(MyHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertFalse(history.getBooleanExtra("isNowPlaying", true));
        assertTrue(tap(list, 1).getBooleanExtra("isNowPlaying", false));
        assertEquals(BalanceEntryActivity.class.getName(), tap(list, 2).getComponent().getClassName());
        assertNull(tap(list, 3));
        Intent home = tap(list, 4);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The refund row passes its raw extra to Home unchanged as PushData.
        assertEquals(refund, home.getStringExtra("PushData"));
        assertEquals(HomeActivity.class.getName(), tap(list, 5).getComponent().getClassName());

        // Each notification kind has its own icon: a gamepad for lease orders, a wallet for
        // refunds, a lock for the others.
        assertEquals(R.drawable.ic_gamepad_green, icon(row(list, 0).findViewById(R.id.type)));
        assertEquals(R.drawable.ic_setting_wallet_blue, icon(row(list, 4).findViewById(R.id.type)));
        assertEquals(R.drawable.ic_setting_lock_gray, icon(row(list, 5).findViewById(R.id.type)));
    }
}
