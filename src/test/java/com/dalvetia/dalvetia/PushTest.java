/*
 * Exercises the push path in two halves. First, broadcasts sent as the push library delivers them
 * reach the app's receiver, which posts a notification, lights the bell on an open HomeActivity
 * and keeps the push data in the notification's content intent. Second, HomeActivity, handed that
 * data as the PushData extra, decides which screen to start. quietHome() runs first in each test
 * so that start-up launches don't show up as routed screens.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.activity.HomeActivity;
import com.dalvetia.dalvetia.presentation.activity.MyHistoryActivity;
import com.dalvetia.dalvetia.presentation.activity.OrderDetailActivity;
import com.dalvetia.dalvetia.presentation.balance.BalanceEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.jpush.android.api.JPushInterface;

/** Job 17: JPushReceiver posts a notification and the bus event; HomeActivity routes PushData. */
public class PushTest extends AppTestBase {

    /**
     * Payload of an order push: content is itself a JSON string, escaped inside the outer object,
     * carrying the serial L7 and the given status, which decides the route.
     */
    private static String lease(int status) {
        return "{\"type\":\"leaseOrder\",\"content\":\"{\\\"serialNumber\\\":\\\"L7\\\",\\\"status\\\":" + status + "}\"}";
    }

    /**
     * Puts data under a data key of the extra JSON, sends the broadcast with its text and
     * notification id, and idles the main looper so the receiver and any bus event run before
     * returning.
     */
    private void push(String action, String text, String data, int id) {
        JsonObject extra = new JsonObject();
        extra.addProperty("data", data);
        app().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_MESSAGE, text).putExtra(JPushInterface.EXTRA_EXTRA, extra.toString()).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Resource id the bell's current drawable was created from, used to tell the plain icon from
     * the dot.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private ActivityController<HomeActivity> quietHome() {
        // Marking the first launch done and then clearing the started-activity queue means the
        // next started activity read is one routed from push data.
        UserPrefs.get(app()).setFirstLaunched();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(app()).clearNextStartedActivities();
        return home;
    }

    private Intent route(ActivityController<HomeActivity> home, String pushData) {
        home.newIntent(new Intent(app(), HomeActivity.class).putExtra("PushData", pushData));
        // Null when the push data starts nothing.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void pushPostsNotificationThatOpensHomeRoutedToOrderAndLightsDot() {
        ActivityController<HomeActivity> home = quietHome();
        ImageView bell = home.get().findViewById(R.id.not_center_btn);
        assertEquals(R.drawable.ic_notification_center, icon(bell));

        // Status 2 routes to the order detail page.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "订单账号已确认", lease(2), 3);
        Notification notification = notifications().getNotification(3);
        assertEquals("订单账号已确认", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.notification_white_dot, icon(bell));

        // The saved intent behind the notification holds the raw push string unchanged.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(lease(2), open.getStringExtra("PushData"));
        home.pause().stop();
        Robolectric.buildActivity(HomeActivity.class, open).setup();
        // The first activity the rebuilt Home starts is skipped; the routed one follows it.
        shadowOf(app()).getNextStartedActivity();
        Intent order = shadowOf(app()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("L7", order.getStringExtra("serial_number"));
    }

    @Test
    public void receiverActionsAndNotificationsKeepTheirOwnData() {
        ImageView bell = quietHome().get().findViewById(R.id.not_center_btn);
        // A registration-id broadcast changes nothing, while a notification-received broadcast
        // lights the dot but posts no notification of its own.
        push(JPushInterface.ACTION_REGISTRATION_ID, "x", lease(1), 1);
        assertEquals(R.drawable.ic_notification_center, icon(bell));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "x", lease(1), 1);
        assertEquals(R.drawable.notification_white_dot, icon(bell));
        assertEquals(0, notifications().size());

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "first", lease(1), 1);
        // Distinct ids give two notifications, and each content intent keeps its own payload
        // rather than the latest one.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "second", lease(4), 2);
        assertEquals(2, notifications().size());
        assertEquals(lease(1), shadowOf(notifications().getNotification(1).contentIntent).getSavedIntent().getStringExtra("PushData"));
        assertEquals(lease(4), shadowOf(notifications().getNotification(2).contentIntent).getSavedIntent().getStringExtra("PushData"));

        // A push without its JSON, or with JSON that does not parse, is still shown, with no data.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "third").putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 3));
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "fourth").putExtra(JPushInterface.EXTRA_EXTRA, "not json").putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, notifications().size());
        assertNull(shadowOf(notifications().getNotification(4).contentIntent).getSavedIntent().getStringExtra("PushData"));
    }

    @Test
    public void homeRoutesPushDataByTypeAndStatus() {
        ActivityController<HomeActivity> home = quietHome();

        // Status 1 opens history and status 4 the now-playing list; status 6 and a refund push
        // open the balance screen. Status 0, an order with empty content and text that is not JSON
        // start nothing.
        Intent history = route(home, lease(1));
        assertEquals(MyHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertFalse(history.getBooleanExtra("isNowPlaying", true));
        assertTrue(route(home, lease(4)).getBooleanExtra("isNowPlaying", false));
        assertEquals(BalanceEntryActivity.class.getName(), route(home, lease(6)).getComponent().getClassName());
        assertEquals(BalanceEntryActivity.class.getName(), route(home, "{\"type\":\"refund_success\"}").getComponent().getClassName());
        assertNull(route(home, lease(0)));
        assertNull(route(home, "{\"type\":\"leaseOrder\",\"content\":\"{}\"}"));
        assertNull(route(home, "not json"));

        // A blacklist push starts no activity, but once the looper runs it switches Home to the
        // page titled 我的.
        assertNull(route(home, "{\"type\":\"blacklist\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的", ((TextView) home.get().findViewById(R.id.toolbar_title)).getText().toString());
    }
}
