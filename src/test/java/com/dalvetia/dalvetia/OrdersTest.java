/*
 * Drives the order screens end to end against the test server. Orders are created through the API
 * with order(), then OrderDetailActivity, the now-playing page inside HomeActivity and
 * MyHistoryActivity are started from the plain host activity and checked on screen. waitUntil and
 * row() wait for asynchronous loads, while click() runs main-looper work synchronously. The list
 * rules are also tested without the server by logging an order list straight into the tracker, and
 * OrderBean is checked through a Parcel round trip.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvetia.dalvetia.data.model.ClientToken;
import com.dalvetia.dalvetia.data.model.GameSkuIds;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.events.BusProvider;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.presentation.activity.ChatWrapperActivity;
import com.dalvetia.dalvetia.presentation.activity.HomeActivity;
import com.dalvetia.dalvetia.presentation.activity.MyHistoryActivity;
import com.dalvetia.dalvetia.presentation.activity.OrderDetailActivity;
import com.dalvetia.dalvetia.presentation.fragment.MyHistoryFragment;
import com.dalvetia.dalvetia.remote.RemoteRepository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 7 and 8: the order detail and its actions, the order lists through OrderStore, and their rules. */
public class OrdersTest extends AppTestBase {

    /**
     * Bare activity used only as the context that the screens' start() helpers launch from; it is
     * rebuilt before every test.
     */
    private Activity host;

    @Before
    public void setUpHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared so that the chat assertion can only pass if this test's own click set the title.
        Unicorn.lastTitle = null;
    }

    @Test
    public void orderDetailLoadsBySerialReturnsCancelsAndChats() throws Exception {
        // The 500 credit gives the new user enough balance for both orders below.
        String phone = loggedInUser();
        server.credit(phone, 500);
        String played = order("102");
        String other = order("101");
        // detail() returns only once the order shows as playing with its release button visible,
        // so the asserts after it see loaded data.
        OrderDetailActivity detail = detail(played);
        assertEquals("订单编号: " + played, text(detail, R.id.order_serial_view));
        assertEquals("神秘海域4：盗贼末路", text(detail, R.id.game_name_view));
        assertEquals("订单金额: 210.00元", text(detail, R.id.order_price_view));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_cancel_btn).getVisibility());

        // Releasing moves the order to completed and hides both the release and cancel buttons, so
        // a finished order offers neither action again.
        click(detail.findViewById(R.id.order_release_btn));
        waitUntil(() -> text(detail, R.id.order_status_view).equals("订单状态: 已完成"));
        assertTrue(ShadowToast.showedToast("归还申请已送达，等候人工确认"));
        assertEquals(View.GONE, detail.findViewById(R.id.order_release_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_cancel_btn).getVisibility());

        // The chat wrapper finishes at once, and the title it passed on is read back from
        // Unicorn.lastTitle.
        click(detail.findViewById(R.id.order_chat_btn));
        assertTrue(next(ChatWrapperActivity.class).isFinishing());
        assertEquals("客服", Unicorn.lastTitle);

        OrderDetailActivity cancel = detail(other);
        // Cancelling closes the detail screen on success. The server is then queried so the check
        // covers the stored status and balance, not just the toast.
        click(cancel.findViewById(R.id.order_cancel_btn));
        waitUntil(cancel::isFinishing);
        assertEquals("订单取消成功~!", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderBean.STATUS_CANCELED, api().getLeaseOrderInfo(other).execute().body().getData().getStatus());
        // The free balance is read from the server after the cancellation: 440 of the 500 credited
        // at the start.
        assertEquals(440.0, api().getCurrentUser().execute().body().getData().getFreeBalance(), 0.001);
    }

    @Test
    public void orderDetailOfUnknownSerialShowsLoadReturnAndCancelErrors() throws Exception {
        loggedInUser();
        // L000 is a serial the server never issued, so every call the screen makes fails, and each
        // failure path shows its own toast.
        OrderDetailActivity.start(host, "L000");
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil(() -> "订单信息加载失败了~! >_<".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.findViewById(R.id.order_release_btn));
        waitUntil(() -> "归还失败了, 请稍后再试~! >_<".equals(ShadowToast.getTextOfLatestToast()));
        // A failed release leaves the screen open, while the failed cancel below closes it.
        assertFalse(detail.isFinishing());
        click(detail.findViewById(R.id.order_cancel_btn));
        waitUntil(detail::isFinishing);
        assertEquals("啊哦, 订单找不到了, 也许已经被删除了~!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nowPlayingPageAndHistoryListTheUsersOrders() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 500);
        // This order is released at once, so it counts as finished and must appear only in
        // history, while the second one stays in play.
        String done = order("101");
        api().releaseLeaseOrder(done).toBlocking().first();
        String playing = order("301");
        current = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = (HomeActivity) current.get();
        RecyclerView nowPlaying = null;
        // The now-playing list lives in Home's MyHistoryFragment, so its RecyclerView is found
        // through the fragment manager rather than the activity.
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (fragment instanceof MyHistoryFragment) {
                nowPlaying = fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        // Exactly one row: the released order is filtered out of the now-playing page.
        View row = row(nowPlaying, 0, 1);
        assertEquals("如龙 极", rowText(row, R.id.item_my_history_name));
        // The remaining time is checked by pattern, with the last minute digit left free, so the
        // test tolerates the minutes that pass between ordering and rendering.
        assertTrue(rowText(row, R.id.item_time).matches("6天23小时5\\d分"));
        click(row);
        assertEquals("订单编号: " + playing, text(next(OrderDetailActivity.class), R.id.order_serial_view));

        // The history button opens MyHistoryActivity, which lists only the released order,
        // labelled as completed.
        click(home.findViewById(R.id.my_history));
        MyHistoryActivity history = next(MyHistoryActivity.class);
        assertEquals("历史记录", text(history, R.id.toolbar_title));
        View done1 = row(history.findViewById(R.id.recycler_view), 0, 1);
        assertEquals("神秘海域4：盗贼末路", rowText(done1, R.id.item_my_history_name));
        assertEquals("已完成", rowText(done1, R.id.item_my_history_status));
    }

    @Test
    public void storeFiltersSplitStatusesAndEachListLabelsThem() {
        // An expiry far in the future keeps every generated order from timing out, so only its
        // status decides which list shows it.
        String future = "2100-01-01T00:00:00.000+08:00";
        StringBuilder json = new StringBuilder("[");
        // Builds a JSON array of seven orders with statuses 0 to 6, each holding one account whose
        // game is named G plus its status; status 3, for example, yields G3.
        for (int status = 0; status <= 6; status++) {
            json.append(status == 0 ? "" : ",").append("{\"status\":").append(status)
                    .append(",\"accounts\":[{\"game\":{\"name\":\"G").append(status)
                    .append("\"},\"start_at\":\"2017-03-01T00:00:00.000+08:00\",\"expire_at\":\"").append(future).append("\"}]}");
        }
        List<OrderBean> orders = new Gson().fromJson(json + "]", new TypeToken<List<OrderBean>>() { }.getType());

        MyHistoryActivity.start(host);
        RecyclerView history = next(MyHistoryActivity.class).findViewById(R.id.recycler_view);
        // Logging the my-order action with the all-repo key feeds the list straight to OrderStore
        // without the server, and the open screen renders from the state it publishes.
        EventTracker.getInstance(BusProvider.getPrimaryBus()).logEvent(RemoteRepository.ACTION_MY_ORDER, RemoteRepository.KEY_ALL_REPO, orders);
        // History keeps statuses 1, 4, 5 and 6; status 4 also shows in the playing list below, so
        // the two filters overlap on it.
        String[] historyTags = {"G1 已取消", "G4 已过期", "G5 已完成", "G6 已取消"};
        for (int i = 0; i < 4; i++) {
            View row = row(history, i, 4);
            assertEquals(historyTags[i], rowText(row, R.id.item_my_history_name) + " " + rowText(row, R.id.item_my_history_status));
        }
        // History rows hide the time column but keep its space, since it is INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, row(history, 0, 4).findViewById(R.id.item_time).getVisibility());

        MyHistoryActivity.startWithPlaying(host, true);
        RecyclerView playing = next(MyHistoryActivity.class).findViewById(R.id.recycler_view);
        EventTracker.getInstance(BusProvider.getPrimaryBus()).logEvent(RemoteRepository.ACTION_MY_ORDER, RemoteRepository.KEY_ALL_REPO, orders);
        // Only a prefix is compared because the time text after the label varies. Status 3 has an
        // empty label followed by its countdown, which is checked on its own below.
        String[] playingLines = {"G0 等待确认订单", "G2 账号已经确认, 请进行支付", "G3 ", "G4 已过期"};
        for (int i = 0; i < 4; i++) {
            View row = row(playing, i, 4);
            assertTrue((rowText(row, R.id.item_my_history_name) + " " + rowText(row, R.id.item_time)).startsWith(playingLines[i]));
        }
        // Days are matched as one or more digits because the year-2100 expiry leaves a countdown
        // of many thousands of days.
        assertTrue(rowText(row(playing, 2, 4), R.id.item_time).matches("\\d+天\\d\\d小时\\d\\d分"));
    }

    @Test
    public void failedListLoadShowsErrorAndRetryAfterLoginShowsTheOrders() throws Exception {
        // An expired token makes the first list request fail, which shows the error view and logs
        // the user out.
        TokenPrefs.get(app()).setClientToken(new Gson().fromJson("{\"access_token\":\"expired\",\"expires_in\":7200}", ClientToken.class));
        MyHistoryActivity.startWithPlaying(host, true);
        MyHistoryActivity playing = next(MyHistoryActivity.class);
        waitUntil(() -> playing.findViewById(R.id.list_error).getVisibility() == View.VISIBLE);
        assertFalse(TokenPrefs.get(app()).isLoggedIn());

        String phone = loggedInUser();
        server.credit(phone, 500);
        order("101");
        // Tapping the error view retries the load; with a fresh login and one order, the content
        // view replaces it.
        click(playing.findViewById(R.id.list_error));
        row(playing.findViewById(R.id.recycler_view), 0, 1);
        assertEquals(View.VISIBLE, playing.findViewById(R.id.list_content).getVisibility());
    }

    @Test
    public void orderBeanSurvivesTheParcelAndTellsAuthFromItsFirstSku() throws Exception {
        server.credit(loggedInUser(), 500);
        order("102");
        order("101");
        // mine.get(1) is the 210.00 order that the first test shows for sku 102 and counts as
        // auth; mine.get(0), the sku 101 order, does not.
        List<OrderBean> mine = api().listMyLeaseOrders().execute().body().getData();
        OrderBean unauth = roundTrip(mine.get(0));
        OrderBean auth = roundTrip(mine.get(1));
        assertEquals(mine.get(1).getSerialNumber(), auth.getSerialNumber());
        assertEquals(210.0, auth.getTotalAmount(), 0.001);
        assertEquals(OrderBean.STATUS_PLAYING, auth.getStatus());
        assertEquals("神秘海域4：盗贼末路", auth.getAccounts().get(0).getGame().getName());
        assertEquals(mine.get(1).getAccounts().get(0).getExpire_at(), auth.getAccounts().get(0).getExpire_at());
        assertTrue(auth.isAuth());
        assertFalse(unauth.isAuth());
        // A default-constructed bean, with nothing set, also survives the parcel and reports not
        // auth.
        assertFalse(roundTrip(new OrderBean()).isAuth());
    }

    private static OrderBean roundTrip(OrderBean order) {
        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the data just written instead of past its end.
        parcel.setDataPosition(0);
        return OrderBean.CREATOR.createFromParcel(parcel);
    }

    private String order(String skuId) {
        GameSkuIds ids = new GameSkuIds();
        ids.setSkuIds(new String[]{skuId});
        // Creates a lease order for one sku through the API, blocking until the server returns its
        // serial.
        return api().createLeaseOrder(ids).toBlocking().first().getData().getSerialNumber();
    }

    private OrderDetailActivity detail(String serial) {
        // Precondition: the serial must belong to an order that is playing, or the wait below
        // never ends.
        OrderDetailActivity.start(host, serial);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil(() -> text(detail, R.id.order_status_view).equals("订单状态: 游戏中"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_release_btn).getVisibility());
        return detail;
    }

    private static View row(RecyclerView list, int i, int count) {
        // Waits for the adapter to report exactly count items, then lays the list out at a fixed
        // 1080 by 4000 pixels, since no view holders exist until layout. The requested position
        // must fit in that height, or the holder lookup finds nothing.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // Runs everything the click posted to the main looper before returning, so the caller sees
        // its effects synchronously.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
