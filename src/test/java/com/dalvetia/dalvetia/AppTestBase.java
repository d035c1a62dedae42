package com.dalvetia.dalvetia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.ClientToken;
import com.dalvetia.dalvetia.data.model.TokenPrefs;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;
import standin.server.ApiStandInServer;

/**
 * Base of the app's tests: one server stand-in per sandbox on a free loopback port, the base-URL
 * setting pointed at it, and the app's singletons cleared so that each test starts as a fresh
 * process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiStandInServer server;
    /** The screen that next(...) built last; it is paused when the next one comes. */
    protected ActivityController<?> current;
    private static final AtomicInteger phones = new AtomicInteger();
    private static final String[] SINGLETONS = {
            "events.EventTracker:instance", "events.BusProvider:primaryBus", "events.BusProvider:secondaryBus",
            "remote.RemoteRepository:instance", "data.NotificationRepository:instance",
            "data.model.TokenPrefs:singleton", "data.model.UserPrefs:singleton",
            "store.BindingFallbackStore:instance", "store.BindingStore:instance", "store.HelpStore:instance",
            "store.TodoStore:instance", "store.GameDetailStore:instance", "store.OrderStore:instance",
            "store.GameRepoStore:instance"};

    @Before
    public void setUpApp() throws Exception {
        if (server == null) {
            server = ApiStandInServer.start();
        }
        System.setProperty(DalvetiaHubApp.BASE_URL_PROPERTY, server.baseUrl());
        for (String entry : SINGLETONS) {
            String[] parts = entry.split(":");
            Field field = Class.forName("com.dalvetia.dalvetia." + parts[0]).getDeclaredField(parts[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // ButterKnife's click guard is static: a test that ends inside it would swallow later clicks.
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    protected DalvetiaHubApp app() {
        return (DalvetiaHubApp) RuntimeEnvironment.getApplication();
    }

    protected ApiService api() {
        return app().getApiService();
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet() + (int) (System.nanoTime() % 1000) * 10000);
    }

    /** Signs a new user up on the server and stores its token as the app's login does. */
    protected String loggedInUser() throws Exception {
        String phone = newPhone();
        api().sendSmsCode(phone).execute();
        ClientToken token = api().signUp(phone, "secret123", server.smsCode(phone)).execute().body().getData();
        TokenPrefs.get(app()).setClientToken(token);
        return phone;
    }

    /** Runs the main looper until the condition holds (background work finishes in real time). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs out and pulls: the request fails, and the header still closes once it has shown for its
     * minimum time, which runs on the looper's clock.
     */
    protected void failedPullCloses(PtrFrameLayout pull) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TokenPrefs.get(app()).logout();
        pull.autoRefresh(true, 0);
        assertTrue(pull.isRefreshing());
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !pull.isRefreshing();
        });
    }

    /** Runs the main looper for the given real time. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Waits for the app to start the given screen and builds it. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        if (current != null) {
            current.pause();
        }
        current = Robolectric.buildActivity(type, started[0]).setup();
        return type.cast(current.get());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
