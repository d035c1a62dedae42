/*
 * Robolectric tests that drive the about, feedback, test-guide, help, customer-service and order
 * web-page screens. Each test builds its screen, taps views through click and reads back text,
 * started intents, dialogs, toasts or files on disk. A screen opened by a tap is built from the
 * intent its launcher's shadow recorded, so the extras checked are the ones the real launcher put
 * in. Order-based tests create lease orders through api() and read their status back to see what a
 * screen changed on the server. The Unicorn static fields are shared by every test, so the
 * customer-service tests set them before use and the offline test restores availability in a
 * finally block.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvetia.dalvetia.data.model.GameSkuIds;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.activity.AboutActivity;
import com.dalvetia.dalvetia.presentation.activity.AboutGroupActivity;
import com.dalvetia.dalvetia.presentation.activity.ChatWrapperActivity;
import com.dalvetia.dalvetia.presentation.activity.FeedBackActivity;
import com.dalvetia.dalvetia.presentation.activity.HelpActivity;
import com.dalvetia.dalvetia.presentation.activity.HelpParentActivity;
import com.dalvetia.dalvetia.presentation.activity.TestGuideActivity;
import com.dalvetia.dalvetia.presentation.activity.WebViewActivity;
import com.dalvetia.dalvetia.presentation.fragment.BaseListFragment;
import com.qiyukf.unicorn.api.Unicorn;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** Jobs 13 to 16, 18 and 20: about, feedback, help, customer service, web page, test guide. */
public class InfoScreensTest extends AppTestBase {

    @Test
    public void aboutOpensAgreementAndAboutPageAndShowsLatestVersion() {
        // setup() runs the create, start and resume steps, so the state text is checked before any
        // tap and must already show the latest-version message.
        AboutGroupActivity about = Robolectric.buildActivity(AboutGroupActivity.class).setup().get();
        assertEquals("已是最新版本", text(about, R.id.update_state_view));

        click(about.findViewById(R.id.item_agreement));
        // getNextStartedActivity pops the intent the agreement tap queued, so the WebViewActivity
        // built here gets exactly the extras the about screen sent.
        WebViewActivity agreement = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("http://www.sample.example/help/agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Opened without an order serial, unlike the pages from openWeb, the web screen keeps its
        // order bar hidden.
        assertEquals(View.GONE, agreement.findViewById(R.id.web_order_bar).getVisibility());

        click(about.findViewById(R.id.item_about));
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("Dalvetia", text(page, R.id.about_app_name));
        assertEquals("版本 1.0", text(page, R.id.about_version));

        click(about.findViewById(R.id.item_check_update));
        // A check for updates starts no screen, and the state text stays the same.
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals("已是最新版本", text(about, R.id.update_state_view));
    }

    @Test
    public void feedbackSavesBundledQrImageToPicturesAndGoesBack() throws Exception {
        File qr = qrFile();
        // Deleting the file first means the later read proves the tap wrote it, not an earlier
        // test.
        qr.delete();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback.findViewById(R.id.save_wx_qr_btn));
        // The saved image must match the bundled asset byte for byte.
        assertArrayEquals(bundledQr(), Files.readAllBytes(qr.toPath()));
        // Exactly one path, the saved file's, is handed to the media scanner.
        assertEquals(Collections.singleton(qr.getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
        click(feedback.findViewById(R.id.toolbar_back_btn));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void testGuideSaveReplacesAnOldImageAndGoesBack() throws Exception {
        File qr = qrFile();
        qr.getParentFile().mkdirs();
        // Three junk bytes are written first, so equality with the asset afterwards shows the save
        // replaced the old file rather than keeping or appending to it.
        Files.write(qr.toPath(), new byte[] {1, 2, 3});
        TestGuideActivity guide = Robolectric.buildActivity(TestGuideActivity.class).setup().get();
        click(guide.findViewById(R.id.test_guide_save_btn));
        assertArrayEquals(bundledQr(), Files.readAllBytes(qr.toPath()));
        click(guide.findViewById(R.id.toolbar_back_btn));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void helpOpensBothListsWithTheUsersEndedOrder() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 500);
        // An order for SKU 101 is created and at once released, so the user has exactly one ended
        // order for both lists to show.
        api().releaseLeaseOrder(order("101")).toBlocking().first();
        HelpParentActivity parent = Robolectric.buildActivity(HelpParentActivity.class).setup().get();
        // Each pair holds a button on the parent screen and the id of the list fragment inside the
        // HelpActivity that the button opens.
        int[][] lists = {{R.id.help_qa_btn, R.id.help_list_fragment}, {R.id.help_intro_btn, R.id.intro_list_fragment}};
        for (int[] buttonAndList : lists) {
            click(parent.findViewById(buttonAndList[0]));
            ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class,
                    shadowOf(parent).getNextStartedActivity()).setup();
            BaseListFragment list = (BaseListFragment) help.get().getFragmentManager().findFragmentById(buttonAndList[1]);
            RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
            // Rows arrive in the background, so the loop waits for exactly one row before reading
            // it.
            waitUntil(() -> rows.getChildCount() == 1);
            assertEquals("神秘海域4：盗贼末路", text(rows.getChildAt(0), R.id.item_my_history_name));
            assertEquals("已完成", text(rows.getChildAt(0), R.id.item_my_history_status));
            assertEquals(View.GONE, list.mListLoading.getVisibility());
            // Loading must show only through the list's own loading view, never through a dialog
            // on top.
            assertFalse("no loading dialog over the list", ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            click(help.get().findViewById(R.id.help_close_btn));
            assertTrue(help.get().isFinishing());
            // Each help screen is torn down before the next pass, so only one HelpActivity is
            // alive at a time.
            help.pause().stop().destroy();
        }
    }

    @Test
    public void helpListIsEmptyWithoutEndedOrdersAndShowsErrorWhenLoggedOut() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 500);
        // The order is created but not yet ended, so the first load has nothing to show and the
        // empty view appears.
        String serial = order("101");
        ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class).setup();
        BaseListFragment list = helpList(help.get());
        waitUntil(() -> list.mListEmpty.getVisibility() == View.VISIBLE);
        // Pulled once the order has ended, the list starts again from its first page and shows it.
        api().releaseLeaseOrder(serial).toBlocking().first();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((PtrFrameLayout) list.getView().findViewById(R.id.material_style_ptr_frame)).autoRefresh(true, 0);
        waitUntil(() -> list.mListContent.getVisibility() == View.VISIBLE);
        help.pause().stop().destroy();

        // After logout, a freshly built help screen cannot load and its list shows the error view.
        TokenPrefs.get(app()).logout();
        BaseListFragment loggedOut = helpList(Robolectric.buildActivity(HelpActivity.class).setup().get());
        waitUntil(() -> loggedOut.mListError.getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerServiceOpensWithTheUsersPhone() throws Exception {
        Unicorn.available = true;
        // lastTitle is cleared so the later title check can only pass if this screen opened the
        // chat.
        Unicorn.lastTitle = null;
        String phone = loggedInUser();
        // The current user is fetched from the api and stored in UserPrefs, which is where the
        // phone sent to the chat comes from.
        UserPrefs.get(app()).setLoggedInUser(api().getCurrentUser().execute().body().getData());
        ChatWrapperActivity chat = Robolectric.buildActivity(ChatWrapperActivity.class).setup().get();
        assertEquals("客服", Unicorn.lastTitle);
        assertEquals("来自android应用", Unicorn.lastSource.title);
        assertEquals("手机号" + phone, Unicorn.lastSource.custom);
        assertEquals(phone, Unicorn.lastUserInfo.userId);
        // The wrapper screen finishes as soon as it has handed off to the chat.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void customerServiceDownWithoutNetworkShowsNetworkDialog() {
        Unicorn.lastTitle = null;
        Unicorn.available = false;
        try {
            // A null active network means no connection, which selects the network-trouble dialog.
            shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            ChatWrapperActivity chat = Robolectric.buildActivity(ChatWrapperActivity.class).setup().get();
            assertEquals("网络状况不佳，请重试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            assertNull(Unicorn.lastTitle);
            // Without a network the chat is never opened and the screen stays open under its
            // dialog.
            assertFalse(chat.isFinishing());

            // With a network, the dialog says the service is down, and its button leaves.
            shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
            ChatWrapperActivity down = Robolectric.buildActivity(ChatWrapperActivity.class).setup().get();
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("客服暂时无法接通，请稍后再试。", shadowOf(dialog).getMessage());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work queued by the button, after which the screen is
            // finishing.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(down.isFinishing());
        } finally {
            // Availability is restored even when an assertion fails, so later tests find the
            // service up.
            Unicorn.available = true;
        }
    }

    @Test
    public void webPageOfAnOrderReturnsItAfterConfirmAndOpensChat() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 500);
        // SKU 102 leads to the manual-confirmation path: a different toast and status 5, where SKU
        // 101 in the next test gives the plain toast.
        String serial = order("102");
        WebViewActivity web = openWeb(serial);
        assertEquals("订单", text(web, R.id.toolbar_title));
        assertEquals("http://www.sample.example/order.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Opened with a serial, the order bar with its chat and return buttons is shown.
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_order_bar).getVisibility());

        click(web.findViewById(R.id.web_chat_btn));
        assertEquals(ChatWrapperActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // The screen learns the order's account kind in the background; a user's tap comes after it.
        Field authMode = WebViewActivity.class.getDeclaredField("revokeAuthMode");
        authMode.setAccessible(true);
        // Polls the private flag through reflection until it turns true; an access failure becomes
        // an AssertionError so the test fails instead of looping.
        waitUntil(() -> {
            try {
                return authMode.getBoolean(web);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        confirmReturn(web, DialogInterface.BUTTON_POSITIVE);
        waitUntil(web::isFinishing);
        assertEquals("归还申请已送达，等候人工确认", ShadowToast.getTextOfLatestToast());
        // Status 5 is read straight from the server, so the return was really sent, not just
        // announced.
        assertEquals(5, status(serial));
    }

    @Test
    public void webReturnCancelKeepsOrderAndReturnedOrderShowsNotFound() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 500);
        String serial = order("101");
        WebViewActivity web = openWeb(serial);
        confirmReturn(web, DialogInterface.BUTTON_NEGATIVE);
        // After cancelling, the order keeps status 3 and the page stays open.
        assertEquals(3, status(serial));
        assertFalse(web.isFinishing());

        confirmReturn(web, DialogInterface.BUTTON_POSITIVE);
        waitUntil(web::isFinishing);
        assertEquals("归还申请已送达，等候处理", ShadowToast.getTextOfLatestToast());

        WebViewActivity again = openWeb(serial);
        // Returning the same serial a second time gets the not-found toast instead of a success
        // message.
        confirmReturn(again, DialogInterface.BUTTON_POSITIVE);
        waitUntil(again::isFinishing);
        assertEquals("啊哦, 订单找不到了, 也许已经被删除了~!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps return, checks the confirmation text of the latest dialog, presses the given button and
     * asserts the dialog closed; the cast is to the support AlertDialog that the screen shows.
     */
    private static void confirmReturn(WebViewActivity web, int button) {
        click(web.findViewById(R.id.web_return_btn));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要归还这个游戏吗?", text(confirm.getWindow().getDecorView(), android.R.id.message));
        click(confirm.getButton(button));
        assertFalse(confirm.isShowing());
    }

    /**
     * Launches through launchWithSerialAndTitle from a blank host, so the extras come from the
     * real launcher, then builds the web screen from the intent the host queued.
     */
    private static WebViewActivity openWeb(String serial) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launchWithSerialAndTitle(host, "http://www.sample.example/order.html", serial, "订单");
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Creates a lease order for one SKU, blocks for the first reply and returns the new order's
     * serial number.
     */
    private String order(String sku) {
        GameSkuIds ids = new GameSkuIds();
        ids.setSkuIds(new String[] {sku});
        return api().createLeaseOrder(ids).toBlocking().first().getData().getSerialNumber();
    }

    /**
     * Reads the order's status with a synchronous call.
     */
    private int status(String serial) throws Exception {
        return api().getLeaseOrderInfo(serial).execute().body().getData().getStatus();
    }

    /**
     * Returns only the fragment with id help_list_fragment, which is the one a HelpActivity built
     * without extras is checked for.
     */
    private static BaseListFragment helpList(HelpActivity help) {
        return (BaseListFragment) help.getFragmentManager().findFragmentById(R.id.help_list_fragment);
    }

    /**
     * The file name is the same as the asset's, in the public Pictures directory where the save
     * button writes.
     */
    private static File qrFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ic_weixin_qr.jpg");
    }

    private byte[] bundledQr() throws Exception {
        // try-with-resources closes the asset stream once all its bytes are read.
        try (InputStream in = app().getAssets().open("ic_weixin_qr.jpg")) {
            return in.readAllBytes();
        }
    }

    /** Taps a view and runs the main looper, so ButterKnife's shared debounce is enabled again. */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        // Casts to TextView, so an id that names another view type fails with a
        // ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
