/*
 * Robolectric tests for the game library page inside HomeActivity and for the game detail screen.
 * They cover paging of twenty then twenty-five games, pull-to-refresh, rebuilding the page's view,
 * error and empty views fed by a local HTTP server, the detail fields and the help dialog. Since
 * pages load in the background, most steps wait on the adapter's item count through count rather
 * than on a fixed delay. The library page is found by its type among HomeActivity's fragments, and
 * every tap goes through click, which idles the main looper afterwards.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.presentation.activity.GameDetailActivity;
import com.dalvetia.dalvetia.presentation.activity.HomeActivity;
import com.dalvetia.dalvetia.presentation.adapter.GameRepoAdapter;
import com.dalvetia.dalvetia.presentation.fragment.GameRepoFragment;
import com.sun.net.httpserver.HttpServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** Jobs 2 and 3: the game library's pages, refresh, error and empty views, and the game detail. */
public class LibraryAndDetailTest extends AppTestBase {

    @Test
    public void libraryShowsTwentyGamesLoadsMoreOnScrollAndRefreshes() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameRepoFragment library = library(home);
        RecyclerView list = library.getView().findViewById(R.id.recycler_view);
        // The first page holds twenty games.
        waitUntil(() -> count(list) == 20);
        assertEquals(View.VISIBLE, library.mListContent.getVisibility());
        assertEquals(View.GONE, library.mListLoading.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse("no loading dialog over the list", dialog != null && dialog.isShowing());
        assertEquals("神秘海域4：盗贼末路", text(list.getChildAt(0), R.id.game_name));

        // Scrolling far past the end reaches the bottom, which loads the next page: twenty plus
        // five gives the twenty-five awaited.
        list.scrollBy(0, 100000);
        waitUntil(() -> count(list) == 25);
        // Index 20 is the first game of the second page.
        assertEquals("真·三国无双7 帝国", ((GameRepoAdapter) list.getAdapter()).getGames().get(20).getName());

        // A pull starts at the top; the view made again below comes back there too, so no next page loads.
        list.scrollToPosition(0);
        waitUntil(() -> ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        ((PtrFrameLayout) library.getView().findViewById(R.id.material_style_ptr_frame)).autoRefresh(true, 0);
        // A refresh replaces the list with the first page alone, so the count goes back to twenty,
        // not 25 + 20.
        waitUntil(() -> count(list) == 20);

        // Its view made again (as on a return from the back stack), the page lists its games.
        home.getFragmentManager().beginTransaction().detach(library).commitNow();
        // commitNow runs detach and attach at once, so the view is made again before the next line
        // reads it.
        home.getFragmentManager().beginTransaction().attach(library).commitNow();
        RecyclerView again = library.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> count(again) == 20);
    }

    // An answer the stand-in cannot give (a server error, then an empty first page) comes from a small local server.
    @Test
    public void libraryShowsErrorViewAndItsRetryShowsEmptyView() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back below to build the base URL.
        HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", ex -> {
            // While no reply is set, String.valueOf gives the text "null" as the body, together
            // with status 500 on the next line; once a reply is set it is sent with 200.
            byte[] body = String.valueOf(reply.get()).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(reply.get() == null ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        local.start();
        try {
            // The base URL property is set before HomeActivity is built, so the page's first load
            // already goes to the local server.
            System.setProperty(DalvetiaHubApp.BASE_URL_PROPERTY, "http://127.0.0.1:" + local.getAddress().getPort() + "/");
            GameRepoFragment library = library(Robolectric.buildActivity(HomeActivity.class).setup().get());
            waitUntil(() -> library.mListError.getVisibility() == View.VISIBLE);
            // An id of 0 makes text read the error view's first child itself.
            assertEquals("加载失败，点击重试", text(library.mListError.getChildAt(0), 0));
            assertEquals(View.GONE, library.mListContent.getVisibility());

            // A successful reply with an empty data array is what makes the retry land on the
            // empty view.
            reply.set("{\"meta\":{\"status\":\"ok\"},\"data\":[]}");
            click(library.mListError);
            waitUntil(() -> library.mListEmpty.getVisibility() == View.VISIBLE);
            assertEquals("暂无数据", text(library.mListEmpty.getChildAt(0), 0));
            assertEquals(View.GONE, library.mListError.getVisibility());
        } finally {
            // stop(0) shuts the server at once even if a test step failed.
            local.stop(0);
        }
    }

    @Test
    public void gameInListOpensItsDetailWithHelpDialog() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = library(home).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> count(list) == 20);
        // Intents queued while Home was set up are cleared, so the next one popped is the
        // detail's.
        shadowOf(home).clearNextStartedActivities();
        // The card view in the first row is the tap target that opens the detail.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv));
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        waitUntil(() -> "神秘海域4：盗贼末路".equals(text(detail, R.id.game_detail_name)));
        assertEquals("港版", text(detail, R.id.game_detail_region));
        assertEquals("中文", text(detail, R.id.game_detail_language));
        assertEquals("动作冒险", text(detail, R.id.game_detail_type));
        assertEquals("Naughty Dog", text(detail, R.id.game_detail_developer));
        assertEquals("2016-05-10", text(detail, R.id.game_detail_release));
        assertEquals("1人", text(detail, R.id.game_detail_num));

        click(detail.findViewById(R.id.help_btn));
        // The help dialog is a DialogFragment found by its tag, GameCoinDialog.
        Dialog help = ((DialogFragment) detail.getFragmentManager().findFragmentByTag("GameCoinDialog")).getDialog();
        assertTrue(help.isShowing());
        click(help.findViewById(R.id.game_coin_dialog_close));
        assertFalse(help.isShowing());
    }

    @Test
    public void detailShowsPlayerRangeAndUnknownGameEndsLoadingEmpty() {
        ActivityController<GameDetailActivity> fifa = openDetail("10");
        waitUntil(() -> "FIFA 17".equals(text(fifa.get(), R.id.game_detail_name)));
        // Game 10 lists a player range, shown as 1-4 people.
        assertEquals("1-4人", text(fifa.get(), R.id.game_detail_num));
        fifa.pause().stop();

        GameDetailActivity unknown = openDetail("999").get();
        // Waits until this test has shown a second dialog and the latest has closed, which marks
        // the end of loading for the unknown game.
        waitUntil(() -> ShadowDialog.getShownDialogs().size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        // With no game found, the name stays empty.
        assertEquals("", text(unknown, R.id.game_detail_name));
    }

    /**
     * Starts the detail through GameDetailActivity.start from a blank host and returns the
     * controller, so a caller can also pause and stop it.
     */
    private static ActivityController<GameDetailActivity> openDetail(String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, id);
        return Robolectric.buildActivity(GameDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /** Taps a view and runs the main looper, so ButterKnife's shared debounce is enabled again. */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GameRepoFragment library(HomeActivity home) {
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (fragment instanceof GameRepoFragment) {
                return (GameRepoFragment) fragment;
            }
        }
        // Fails the test outright when Home holds no library page.
        throw new AssertionError("no game library page");
    }

    private static int count(RecyclerView list) {
        // Returns 0 while the adapter is still null, so waitUntil can poll before the list is set
        // up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View parent, int id) {
        // An id of 0 means the given view is itself the TextView.
        return ((TextView) (id == 0 ? parent : parent.findViewById(id))).getText().toString();
    }
}
