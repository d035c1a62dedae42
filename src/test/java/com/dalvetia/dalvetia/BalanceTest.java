/*
 * Drives the Me page of HomeActivity and the balance entry, change list, change detail and
 * withdrawal screens against the shared server from AppTestBase, most tests signing up a fresh
 * user and crediting its balance on the server first. Each next screen is built with Robolectric
 * from the intent the previous screen started, and server answers are awaited with waitUntil,
 * which runs the main looper until a view shows the expected text. The helpers tap views and drain
 * the looper, fill the withdrawal form, read field errors, and freeze a user by setting grade -1
 * in the server's private users map through reflection.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.activity.AboutGroupActivity;
import com.dalvetia.dalvetia.presentation.activity.ChatWrapperActivity;
import com.dalvetia.dalvetia.presentation.activity.HomeActivity;
import com.dalvetia.dalvetia.presentation.activity.LoginActivity;
import com.dalvetia.dalvetia.presentation.activity.MyHistoryActivity;
import com.dalvetia.dalvetia.presentation.activity.MySettingActivity;
import com.dalvetia.dalvetia.presentation.fragment.MeFragment;
import com.dalvetia.dalvetia.presentation.balance.BalanceChangeDetailActivity;
import com.dalvetia.dalvetia.presentation.balance.BalanceChangeListActivity;
import com.dalvetia.dalvetia.presentation.balance.BalanceEntryActivity;
import com.dalvetia.dalvetia.presentation.balance.BalanceOpActivity;
import com.qiyukf.unicorn.api.Unicorn;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import standin.server.ApiStandInServer;

/** Jobs 9 and 10: the Me page, balance amounts, change list and detail, withdrawal. */
public class BalanceTest extends AppTestBase {

    /** ButterKnife drops a click until its re-enable post runs; a test ended before it must not block others. */
    @Test
    public void mePageShowsUserUnreadCountAndEntries() throws Exception {
        // Unicorn's unread count is static and outlives a test, so it is zeroed at the start and
        // again at the end; otherwise the unread badge could start out visible.
        Unicorn.setUnreadCount(0);
        String phone = loggedInUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Consumes whatever the home screen started during setup, so that opens(...) later sees
        // only activities started by its own taps.
        shadowOf(home).getNextStartedActivity();
        // The nickname view exists only once the Me fragment has built its view, and it shows the
        // phone only after the user request answers; the null check keeps text(...) from failing
        // before then.
        waitUntil(() -> home.findViewById(R.id.my_nick_name) != null
                && phone.equals(text(home, R.id.my_nick_name)));
        assertEquals(phone, JPushInterface.getAlias());
        assertEquals(View.GONE, home.findViewById(R.id.grade_txt).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.unread_view).getVisibility());
        // No looper idle runs between setting the count and checking the badge, so the page must
        // update the badge as soon as the count changes.
        Unicorn.setUnreadCount(3);
        assertEquals(View.VISIBLE, home.findViewById(R.id.unread_view).getVisibility());
        assertEquals("3", text(home, R.id.unread_view));
        Unicorn.setUnreadCount(0);
        assertEquals(View.GONE, home.findViewById(R.id.unread_view).getVisibility());
        // Each opens(...) taps a view and consumes the intent it started, so these checks do not
        // depend on each other's order.
        assertEquals(BalanceEntryActivity.class.getName(), opens(home, R.id.my_balance));
        assertEquals(MyHistoryActivity.class.getName(), opens(home, R.id.my_history));
        assertEquals(MySettingActivity.class.getName(), opens(home, R.id.my_setting));
        assertEquals(ChatWrapperActivity.class.getName(), opens(home, R.id.my_feedback));
        assertEquals(AboutGroupActivity.class.getName(), opens(home, R.id.my_about));

        // A count that changes while the page has no view shows once the view is back.
        Fragment me = home.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
        // commitNow applies the detach at once, so the count changes while the fragment has no
        // view; on attach the badge must show the latest count, 2.
        home.getFragmentManager().beginTransaction().detach(me).commitNow();
        Unicorn.setUnreadCount(2);
        home.getFragmentManager().beginTransaction().attach(me).commitNow();
        assertEquals("2", text(home, R.id.unread_view));
        Unicorn.setUnreadCount(0);
    }

    @Test
    public void mePageLoggedOutAndFrozenAccount() throws Exception {
        // The controller is kept so that this same activity can be paused and resumed after
        // signing in further down.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        shadowOf(home).getNextStartedActivity();
        waitUntil(() -> home.findViewById(R.id.my_nick_name) != null);
        assertEquals("点击此处登录", text(home, R.id.my_nick_name));
        assertNull(Unicorn.userInfo.userId);
        // While logged out, the balance and setting taps start nothing, so opens(...) answers
        // null, while the avatar tap leads to login.
        assertNull(opens(home, R.id.my_balance));
        assertNull(opens(home, R.id.my_setting));
        assertEquals(LoginActivity.class.getName(), opens(home, R.id.user_avatar_container));

        String phone = loggedInUser();
        // The user is frozen only after sign-up, so the app sees grade -1 only when it loads the
        // user again.
        freeze(phone);
        // Pausing and resuming makes the Me page load the user again, picking up both the new
        // login and the frozen grade.
        controller.pause().resume();
        waitUntil(() -> phone.equals(text(home, R.id.my_nick_name)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.grade_txt).getVisibility());
        assertEquals(-1, TokenPrefs.get(app()).getGrade());
        assertNull(opens(home, R.id.user_avatar_container));
    }

    @Test
    public void balanceAmountsChangeListAndDetail() throws Exception {
        String phone = loggedInUser();
        // A single credit of 100 gives the change list exactly one row.
        server.credit(phone, 100);
        BalanceEntryActivity entry = Robolectric.buildActivity(BalanceEntryActivity.class).setup().get();
        // The total uses a yuan sign and two decimals (100 becomes "¥100.00"), while the available
        // and frozen amounts use one decimal and a 元 suffix.
        waitUntil(() -> "¥100.00".equals(text(entry, R.id.total_balance_view)));
        assertEquals("100.0元", text(entry, R.id.available_balance_view));
        assertEquals("0.0元", text(entry, R.id.frozen_balance_view));

        click(entry, R.id.toolbar_right_btn);
        Intent intent = shadowOf(entry).getNextStartedActivity();
        // Kept as a controller so the list can be stopped and restarted further down.
        ActivityController<BalanceChangeListActivity> listScreen = Robolectric.buildActivity(BalanceChangeListActivity.class, intent).setup();
        BalanceChangeListActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 1);
        // With exactly one row, looking views up by id through the activity finds that row's
        // views.
        assertEquals("余额充值", text(list, R.id.item_title));
        assertEquals("100.00", text(list, R.id.changed_num_view));

        click(list, R.id.item_container);
        intent = shadowOf(list).getNextStartedActivity();
        BalanceChangeDetailActivity detail = Robolectric.buildActivity(BalanceChangeDetailActivity.class, intent).setup().get();
        assertEquals("100.00", text(detail, R.id.changed_num_view));
        assertEquals("余额充值", text(detail, R.id.comment_view));
        // Today's date is formatted in Shanghai time, as the screen is expected to show it, so the
        // check does not depend on the machine's time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals(day.format(new Date()), text(detail, R.id.time_view));
        assertTrue(text(detail, R.id.change_serial_num).startsWith("P"));
        assertEquals(text(detail, R.id.change_serial_num), text(detail, R.id.order_serial_num_view));
        // Opened with the serial number alone, the screen looks the change up.
        BalanceChangeDetailActivity bySerial = Robolectric.buildActivity(BalanceChangeDetailActivity.class,
                new Intent(app(), BalanceChangeDetailActivity.class).putExtra(BalanceChangeDetailActivity.EXTRA_KEY_SERIALNUM,
                        text(detail, R.id.change_serial_num))).setup().get();
        // Unlike the first detail screen, which is checked without waiting, this one has only the
        // serial number and must wait for its lookup request to answer.
        waitUntil(() -> "100.00".equals(text(bySerial, R.id.changed_num_view)));
        assertEquals("余额充值", text(bySerial, R.id.comment_view));

        // Back on the list, a pull refresh still asks the server and shows what was added while away.
        listScreen.pause().stop();
        // The credit happens while the list is stopped, so only a new request can bring in the
        // second row.
        server.credit(phone, 50);
        listScreen.restart().start().resume();
        PtrFrameLayout pull = list.findViewById(R.id.material_style_ptr_frame);
        pull.autoRefresh(true, 0);
        waitUntil(() -> rows.getChildCount() == 2);
        // A pull that fails (signed out) closes its header as well.
        failedPullCloses(pull);
    }

    @Test
    public void withdrawalWithCodeReachesServer() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 100);
        BalanceOpActivity op = openWithdrawal();
        assertEquals("可支取余额 ¥100.00", text(op, R.id.available_balance_view));
        click(op, R.id.count_down_view);
        // Requesting a code shows a toast and turns the button into a countdown of the form
        // "N秒后重新发送", during which it stays disabled.
        waitUntil(() -> "验证码已发送到您的手机,请注意查收".equals(ShadowToast.getTextOfLatestToast())
                && text(op, R.id.count_down_view).matches("\\d+秒后重新发送"));
        assertFalse(op.findViewById(R.id.count_down_view).isEnabled());
        // The all button fills in the whole available balance with two decimals.
        click(op, R.id.refund_all_btn);
        assertEquals("100.00", text(op, R.id.refund_balance_edit));
        // Withdrawing 30 of 100 must leave 70 on the server and put a -30.00 entry first in the
        // history; the screen finishing marks the request as done.
        fill(op, "30", "player@example.com", "张三", server.smsCode(phone));
        waitUntil(op::isFinishing);
        assertEquals("余额支取将在 24 小时内完成，请耐心等待。", ShadowToast.getTextOfLatestToast());
        assertEquals(70.0, api().getCurrentUser().execute().body().getData().getFreeBalance(), 0.001);
        BalanceEntity last = api().listBalanceHistories().toBlocking().first().getData().get(0);
        assertEquals("余额支取", last.getEvent());
        assertEquals("-30.00", last.getAmount());
    }

    @Test
    public void codeRequestLeavesTheBackStackEmpty() throws Exception {
        // Checks that requesting a code adds no entry to the fragment back stack.
        server.credit(loggedInUser(), 100);
        BalanceOpActivity op = openWithdrawal();
        click(op, R.id.count_down_view);
        waitUntil(() -> "验证码已发送到您的手机,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, op.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void withdrawalChecksFormAndRefuses() throws Exception {
        String phone = loggedInUser();
        server.credit(phone, 100);
        BalanceOpActivity op = openWithdrawal();
        // Each fill taps confirm, and the form reports the first invalid field in order: amount,
        // account, account format, name, then code.
        fill(op, "", "", "", "");
        assertEquals("请输入提取的金额", error(op, R.id.refund_balance_edit));
        fill(op, "10", "", "", "");
        assertEquals("请输入支付宝账号(邮箱/手机号)", error(op, R.id.alipay_edit));
        fill(op, "10", "not an account", "", "");
        assertEquals("请输入正确的支付宝账号(邮箱/手机号)", error(op, R.id.alipay_edit));
        fill(op, "10", "13912345678", "", "");
        assertEquals("请输入支付宝账号对应的姓名", error(op, R.id.alipay_name_edit));
        fill(op, "10", "13912345678", "张三", "");
        assertEquals("验证码不能为空", error(op, R.id.code_edit));
        // 500 is more than the balance of 100, so the refusal comes back from the server as a
        // toast, as does the wrong code below.
        fill(op, "500", "13912345678", "张三", "123456");
        waitUntil(() -> "提取金额不正确, 可支取余额100.00元".equals(ShadowToast.getTextOfLatestToast()));
        fill(op, "10", "13912345678", "张三", "12345x");
        waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The frozen user is also stored locally, and the toast is checked right after the tap
        // without waiting, so the app must refuse from its stored grade; the balance stays at 100.
        freeze(phone);
        UserPrefs.get(app()).setLoggedInUser(api().getCurrentUser().execute().body().getData());
        fill(op, "10", "13912345678", "张三", "12345x");
        assertEquals("账号异常，已冻结账号，请联系客服人员", ShadowToast.getTextOfLatestToast());
        assertFalse(op.isFinishing());
        assertEquals(100.0, api().getCurrentUser().execute().body().getData().getFreeBalance(), 0.001);

        // A new user has a zero balance, so confirm and all are disabled and a code request is
        // refused by toast, leaving its button enabled.
        loggedInUser();
        BalanceOpActivity empty = openWithdrawal();
        assertFalse(empty.findViewById(R.id.refund_confirm_btn).isEnabled());
        assertFalse(empty.findViewById(R.id.refund_all_btn).isEnabled());
        click(empty, R.id.count_down_view);
        assertEquals("您的可支取余额为0, 不能进行该操作", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.findViewById(R.id.count_down_view).isEnabled());
    }

    /** From the balance page, as the user goes: its withdraw button opens the withdrawal screen. */
    private BalanceOpActivity openWithdrawal() {
        // Waits until the total shows the yuan sign, meaning the balance has loaded, before
        // tapping withdraw.
        BalanceEntryActivity entry = Robolectric.buildActivity(BalanceEntryActivity.class).setup().get();
        waitUntil(() -> text(entry, R.id.total_balance_view).startsWith("¥"));
        click(entry, R.id.get_balance_btn);
        return Robolectric.buildActivity(BalanceOpActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
    }

    /**
     * Sets all four fields, with empty strings clearing them, then taps confirm, so each call
     * checks the whole form again.
     */
    private static void fill(Activity op, String amount, String alipay, String name, String code) {
        ((TextView) op.findViewById(R.id.refund_balance_edit)).setText(amount);
        ((TextView) op.findViewById(R.id.alipay_edit)).setText(alipay);
        ((TextView) op.findViewById(R.id.alipay_name_edit)).setText(name);
        ((TextView) op.findViewById(R.id.code_edit)).setText(code);
        click(op, R.id.refund_confirm_btn);
    }

    /** The server's user gets grade -1, the frozen account the app marks. */
    @SuppressWarnings("unchecked")
    private static void freeze(String phone) throws Exception {
        // Reads the server's users map, keyed by phone; an unknown phone gives null and the next
        // reflective lookup fails.
        java.lang.reflect.Field users = ApiStandInServer.class.getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((Map<String, Object>) users.get(server)).get(phone);
        java.lang.reflect.Field grade = user.getClass().getDeclaredField("grade");
        grade.setAccessible(true);
        grade.setInt(user, -1);
    }

    /**
     * Draining the looper after the tap runs the work the click posted before the caller checks
     * anything.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and answers the activity it starts, or null. */
    private static String opens(Activity activity, int id) {
        // Answers the class name of the started activity, or null when the tap started nothing.
        click(activity, id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String error(Activity activity, int id) {
        // Answers null when the field shows no error.
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
