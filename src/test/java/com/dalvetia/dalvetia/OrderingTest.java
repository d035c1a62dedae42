/*
 * Robolectric tests that follow an order from the game detail's order button, through the SKU
 * choice on OrderConfirmActivity and the cost screen CalcPayActivity, to coin payment or to
 * OrderPayActivity and its charge screen. Each screen is reached by starting it from the one
 * before and building the next from the queued intent through next. host is a blank activity, made
 * again before each test, from which screens are launched directly. PayStandInActivity is told its
 * answer in advance, and payWith feeds that answer back to the pay screen as an activity result.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.GameSkuIds;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.data.model.User;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.activity.CalcPayActivity;
import com.dalvetia.dalvetia.presentation.activity.GameDetailActivity;
import com.dalvetia.dalvetia.presentation.activity.LoginActivity;
import com.dalvetia.dalvetia.presentation.activity.OrderConfirmActivity;
import com.dalvetia.dalvetia.presentation.activity.OrderDetailActivity;
import com.dalvetia.dalvetia.presentation.activity.OrderPayActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pay.standin.PayStandInActivity;

/** Job 6: ordering from the game detail through the cost screen to coin payment or the pay screen. */
public class OrderingTest extends AppTestBase {

    private Activity host;

    @Before
    public void setUpHostAndPayment() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test starts with a null answer, which makes the charge fail unless payWith sets
        // another.
        PayStandInActivity.answerNextWith(null);
    }

    @Test
    public void orderButtonToCoinPaymentCreatesTheOrderAndOpensIt() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 500);
        OrderConfirmActivity confirm = confirmScreen("1");
        assertEquals("30元", text(confirm, R.id.order_confirm_fee_txt));
        click(confirm, R.id.rb_authon);
        // Choosing the authenticated option raises the shown fee from 30 to 60.
        assertEquals("60元", text(confirm, R.id.order_confirm_fee_txt));
        click(confirm, R.id.toolbar_right_btn);
        CalcPayActivity calc = next(CalcPayActivity.class);
        waitUntil(() -> text(calc, R.id.need_fee).equals("60元"));
        assertEquals("15天-深度玩乐(认证)", text(calc, R.id.suit_name_view));
        assertEquals("210元", text(calc, R.id.total_fee));
        // With 500 credited the balance covers the total, so nothing needs charging.
        assertEquals("0元", text(calc, R.id.need_charge_view));

        click(calc, R.id.order_confirm_btn);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals("订单创建成功!", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> text(detail, R.id.order_status_view).equals("订单状态: 游戏中"));
        assertEquals("神秘海域4：盗贼末路", text(detail, R.id.game_name_view));
        // 500 credited minus the 210 total leaves a free balance of 290.
        assertEquals(290.0, api().getCurrentUser().execute().body().getData().getFreeBalance(), 0.001);
    }

    @Test
    public void shortBalanceGoesToPayScreenWhoseResultFailsCancelsOrCreatesTheOrder() throws Exception {
        String phone = loggedInUser();
        CalcPayActivity calc = calcScreen("101");
        // With no credit the whole 180 must be charged.
        waitUntil(() -> text(calc, R.id.need_charge_view).equals("180元"));
        click(calc, R.id.order_confirm_btn);
        OrderPayActivity pay = next(OrderPayActivity.class);
        assertEquals("神秘海域4：盗贼末路", text(pay, R.id.game_name_view));
        assertEquals("7天-轻松试玩(非认证)", text(pay, R.id.duration_view));
        assertEquals("180.00元", text(pay, R.id.game_fee));

        payWith(pay, null);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("支付失败了~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The charge amount is in hundredths, so 180.00 becomes 18000.
        assertTrue(PayStandInActivity.lastCharge.contains("\"amount\":18000"));

        payWith(pay, "cancel");
        waitUntil(() -> "支付取消了~".equals(ShadowToast.getTextOfLatestToast()));

        // The balance is credited before the successful answer, so the order can be created after
        // payment.
        server.credit(phone, 180);
        payWith(pay, "success");
        next(OrderDetailActivity.class);
        assertEquals("订单创建成功!", ShadowToast.getTextOfLatestToast());
        // Only the last of the three attempts created an order.
        assertEquals(1, api().listMyLeaseOrders().execute().body().getData().size());
    }

    @Test
    public void coinPaymentRefusedForShortBalanceOpensThePayScreen() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 180);
        CalcPayActivity calc = calcScreen("101");
        waitUntil(() -> text(calc, R.id.need_charge_view).equals("0元"));
        GameSkuIds ids = new GameSkuIds();
        ids.setSkuIds(new String[]{"101"});
        // The 180 credited covers the cost, but an order placed directly uses it up, so the coin
        // payment the screen then tries is refused.
        api().createLeaseOrder(ids).toBlocking().first();

        click(calc, R.id.order_confirm_btn);
        next(OrderPayActivity.class);
        assertEquals("下单失败了, 请检查余额是否充足", ShadowToast.getTextOfLatestToast());
        // The refusal gives the balance message and not the generic failure toast.
        assertFalse(ShadowToast.showedToast("下单失败了! >_<"));
    }

    @Test
    public void payWithoutNetworkSaysPaymentFailed() {
        // Port 1 on the local host refuses connections, so the pay request fails.
        System.setProperty(DalvetiaHubApp.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        OrderPayActivity.start(host, new OrderBean(), null);
        OrderPayActivity pay = next(OrderPayActivity.class);
        click(pay, R.id.toolbar_right_btn);
        waitUntil(() -> "支付失败了~! >_<".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderButtonChecksFrozenAccountThenLoginThenStock() throws Exception {
        GameDetailActivity detail = detailScreen("1");
        // A user with grade -1 is treated as frozen: a toast appears and no screen starts.
        UserPrefs.get(app()).setLoggedInUser(new Gson().fromJson("{\"grade\":-1}", User.class));
        click(detail, R.id.toolbar_right_btn);
        assertEquals("账号异常，已冻结账号，请联系客服人员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        UserPrefs.get(app()).setLoggedInUser(new Gson().fromJson("{\"grade\":0}", User.class));
        click(detail, R.id.toolbar_right_btn);
        // Before loggedInUser is called, even a grade 0 user is sent to login.
        next(LoginActivity.class);

        loggedInUser();
        GameDetailActivity noStock = detailScreen("20");
        // Game 20 has no stock, so the tap shows a toast and starts nothing.
        click(noStock, R.id.toolbar_right_btn);
        assertEquals("啊哦，这个游戏暂时没有库存了，请稍后再回来看看。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void skuChoiceHidesTheMissingOptionAndPreselectsTheOnlyOne() throws Exception {
        loggedInUser();
        OrderConfirmActivity authOnly = confirmScreen("2");
        assertEquals(View.GONE, authOnly.findViewById(R.id.unauthor_ly).getVisibility());
        assertEquals(View.VISIBLE, authOnly.findViewById(R.id.author_ly).getVisibility());
        // Game 2 has only the authenticated SKU; its option is shown, the other hidden, and its
        // fee shown at once.
        assertEquals("80元", text(authOnly, R.id.order_confirm_fee_txt));
        click(authOnly, R.id.toolbar_right_btn);
        CalcPayActivity calc = next(CalcPayActivity.class);
        waitUntil(() -> text(calc, R.id.suit_name_view).equals("15天-深度玩乐(认证)"));

        OrderConfirmActivity unauthOnly = confirmScreen("22");
        assertEquals(View.GONE, unauthOnly.findViewById(R.id.author_ly).getVisibility());
        assertEquals("20元", text(unauthOnly, R.id.order_confirm_fee_txt));

        // The auth SKU listed first still leaves the unauth one chosen and priced.
        OrderConfirmActivity authFirst = confirmScreen("25");
        assertEquals("15元", text(authFirst, R.id.order_confirm_fee_txt));
    }

    private GameDetailActivity detailScreen(String gameId) {
        GameDetailActivity.start(host, gameId);
        GameDetailActivity detail = next(GameDetailActivity.class);
        // Waits until the game name has loaded, so a tap on the order button sees the game data.
        waitUntil(() -> !text(detail, R.id.game_detail_name).isEmpty());
        return detail;
    }

    private OrderConfirmActivity confirmScreen(String gameId) {
        click(detailScreen(gameId), R.id.toolbar_right_btn);
        return next(OrderConfirmActivity.class);
    }

    private CalcPayActivity calcScreen(String skuId) {
        CalcPayActivity.start(host, skuId, "神秘海域4：盗贼末路");
        return next(CalcPayActivity.class);
    }

    private void payWith(OrderPayActivity pay, String answer) {
        PayStandInActivity.answerNextWith(answer);
        click(pay, R.id.toolbar_right_btn);
        // A one-element array lets the lambda store the intent it finds.
        Intent[] charge = new Intent[1];
        waitUntil(() -> (charge[0] = shadowOf(pay).getNextStartedActivity()) != null);
        assertEquals(PayStandInActivity.class.getName(),
                app().getPackageManager().resolveActivity(charge[0], 0).activityInfo.targetActivity);
        Activity standIn = Robolectric.buildActivity(PayStandInActivity.class, charge[0]).setup().get();
        // The charge screen's result code and intent are handed to the pay screen as its activity
        // result.
        shadowOf(pay).receiveResult(charge[0], shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
    }

    private static void click(Activity activity, int id) {
        // Unlike the other files' click, this does not assert that the tap was handled.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
