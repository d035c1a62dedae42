/*
 * Robolectric tests that drive the account screens (login, register, reset, password change,
 * sign-out and mobile binding) against the server from AppTestBase. They check results through
 * toasts, field errors, finish state and TokenPrefs. Accounts are set up through api() and
 * server.smsCode. Fields are filled with setText, and taps go through click, which idles the main
 * looper so posted work runs before the asserts. Results that need a server reply are awaited with
 * waitUntil, while local checks are asserted right after the click. restart clears the prefs
 * singletons so later reads come from storage.
 */
package com.dalvetia.dalvetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.binding.ChangePswBinding;
import com.dalvetia.dalvetia.data.model.ClientToken;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.data.model.User;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.events.BusProvider;
import com.dalvetia.dalvetia.presentation.activity.BindingActivity;
import com.dalvetia.dalvetia.presentation.activity.ChangePswActivity;
import com.dalvetia.dalvetia.presentation.activity.LoginActivity;
import com.dalvetia.dalvetia.presentation.activity.MySettingActivity;
import com.dalvetia.dalvetia.presentation.activity.RegActivity;
import com.dalvetia.dalvetia.store.BindingStore;
import com.squareup.otto.Subscribe;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 4, 5, 12 and 19: login, register and reset, settings, bind mobile; login state rules. */
public class AccountTest extends AppTestBase {

    /** ButterKnife drops a click until its re-enable post runs; a test ended before it must not block others. */
    @Test
    public void loginStoresTokenAndFinishes() throws Exception {
        // registered only signs up on the server, so the app starts logged out and the login
        // screen must get the token itself.
        String phone = registered();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_name, phone);
        type(login, R.id.login_user_psw, "secret123");
        click(login, R.id.login_btn);
        // The activity finishing is the signal that login completed, so the toast and stored token
        // are checked only after it.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TokenPrefs.get(app()).isLoggedIn());
        // The server's current user must be the phone just typed, tying the stored session to this
        // account.
        assertEquals(phone, api().getCurrentUser().execute().body().getData().getUsername());
    }

    @Test
    public void loginChecksFormAndShowsWrongPassword() throws Exception {
        String phone = registered();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView name = login.findViewById(R.id.login_user_name);
        TextView psw = login.findViewById(R.id.login_user_psw);
        // With both fields empty, both errors appear after one tap, so validation checks every
        // field before stopping.
        click(login, R.id.login_btn);
        assertEquals("请输入正确的手机号", name.getError().toString());
        assertEquals("密码不能为空", psw.getError().toString());
        // The phone without its first digit is still refused, while a non-empty password clears
        // its earlier error.
        name.setText(phone.substring(1));
        psw.setText("secret123");
        click(login, R.id.login_btn);
        assertEquals("请输入正确的手机号", name.getError().toString());
        assertNull(psw.getError());
        name.setText(phone);
        psw.setText("wrong99");
        // The GO action on the password field submits the form the same way the login button does.
        psw.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitUntil(() -> "请检查您的手机号密码是否输入正确".equals(ShadowToast.getTextOfLatestToast()));
        // With a wrong password the screen stays open and no token is stored.
        assertFalse(login.isFinishing());
        assertFalse(TokenPrefs.get(app()).isLoggedIn());
    }

    @Test
    public void registerWithSmsCodeCountdownAndAgreement() {
        String phone = newPhone();
        ActivityController<RegActivity> controller = Robolectric.buildActivity(RegActivity.class).setup();
        RegActivity reg = controller.get();
        View confirm = reg.findViewById(R.id.login_btn);
        TextView send = reg.findViewById(R.id.reg_send_code_view);
        // Confirm stays disabled until the agreement box is checked.
        assertFalse(confirm.isEnabled());
        click(reg, R.id.agreement_checkbox);
        assertTrue(confirm.isEnabled());
        type(reg, R.id.reg_user_name, phone);
        click(reg, R.id.reg_send_code_view);
        waitUntil(() -> "验证码已发送到您的手机,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // After one second the label reads 59s, so the countdown starts at 60 and ticks once a
        // second, with the button disabled throughout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重新发送", send.getText().toString());
        assertFalse(send.isEnabled());
        // Leaving to read the SMS and coming back: the countdown goes on.
        controller.pause().stop();
        controller.restart().start().resume();
        // Sixty more seconds take the 60-second countdown past its end, so the label resets and
        // the button re-enables, even across the stop and restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        // server.smsCode reads the code the server issued for this phone.
        type(reg, R.id.reg_user_code, server.smsCode(phone));
        type(reg, R.id.reg_user_psw, "secret123");
        click(reg, R.id.login_btn);
        waitUntil(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is what lets the calling login screen finish too, as
        // resetPasswordThenLogsInWithIt checks.
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertTrue(TokenPrefs.get(app()).isLoggedIn());
    }

    @Test
    public void sendCodeWithoutNetworkSaysSoAndLeavesTheBackStackEmpty() {
        // Pointing the base URL at port 1 on loopback makes the request fail to connect, which the
        // screen reports as a poor network.
        System.setProperty(DalvetiaHubApp.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(reg, R.id.reg_user_name, newPhone());
        click(reg, R.id.reg_send_code_view);
        waitUntil(() -> "网络状况不佳，请重试。".equals(ShadowToast.getTextOfLatestToast()));
        // Showing and closing the loading dialog gives back nothing to undo.
        assertEquals(0, reg.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void registerChecksFormAndShowsServerErrors() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        TextView name = reg.findViewById(R.id.reg_user_name);
        TextView psw = reg.findViewById(R.id.reg_user_psw);
        TextView code = reg.findViewById(R.id.reg_user_code);
        // Checking and then unchecking the agreement leaves confirm disabled again.
        click(reg, R.id.agreement_checkbox);
        click(reg, R.id.agreement_checkbox);
        assertFalse(reg.findViewById(R.id.login_btn).isEnabled());
        // Seven digits is no valid phone and five characters is under the six-character password
        // minimum; the empty code gets its own error.
        name.setText("1390000");
        psw.setText("12345");
        // submitForm is called directly because the confirm button is disabled.
        reg.submitForm();
        assertEquals("请输入正确的手机号", name.getError().toString());
        assertEquals("密码不能少于6位", psw.getError().toString());
        assertEquals("请输入发送给您短信中的验证码", code.getError().toString());
        // The short phone is refused locally with a toast, so no waiting is needed.
        click(reg, R.id.reg_send_code_view);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Eleven characters with a letter pass the local check but the server answers Bad Request,
        // and that status text becomes the toast.
        name.setText("1390000000a");
        click(reg, R.id.reg_send_code_view);
        waitUntil(() -> "Bad Request".equals(ShadowToast.getTextOfLatestToast()));
        name.setText(newPhone());
        psw.setText("secret123");
        // A code containing a letter cannot match, so the server refuses it and the screen stays
        // open.
        code.setText("000000x");
        reg.submitForm();
        waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetPasswordThenLogsInWithIt() throws Exception {
        String phone = registered();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forget-password starts RegActivity in TYPE_RESET mode, and that started intent is reused
        // to build the reset screen.
        click(login, R.id.login_forget_psw_view);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegActivity.TYPE_RESET, intent.getIntExtra(RegActivity.EXTRA_REG_TYPE, -1));
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
        // Reset mode retitles the screen and hides the agreement box, so confirm needs no checkbox
        // here.
        assertEquals("设置新密码", ((TextView) reg.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, reg.findViewById(R.id.agreement_checkbox).getVisibility());
        type(reg, R.id.reg_user_name, phone);
        click(reg, R.id.reg_send_code_view);
        waitUntil(() -> "验证码已发送到您的手机,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.reg_user_code, server.smsCode(phone));
        type(reg, R.id.reg_user_psw, "newpass1");
        click(reg, R.id.login_btn);
        waitUntil(reg::isFinishing);
        assertEquals("新密码设置完成, 登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TokenPrefs.get(app()).isLoggedIn());
        // After the reset, the old password no longer logs in.
        assertFalse(api().login(phone, "secret123", "password").execute().isSuccessful());
        // Passing the reset screen's result back to the login screen makes it finish as well.
        shadowOf(login).receiveResult(intent, shadowOf(reg).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetWithWrongCodeSaysSoAndStaysOpen() throws Exception {
        String phone = registered();
        // The reset intent is built by hand, skipping the login screen.
        Intent intent = new Intent(app(), RegActivity.class).putExtra(RegActivity.EXTRA_REG_TYPE, RegActivity.TYPE_RESET);
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
        type(reg, R.id.reg_user_name, phone);
        type(reg, R.id.reg_user_code, "000000x");
        type(reg, R.id.reg_user_psw, "newpass1");
        click(reg, R.id.login_btn);
        // A wrong reset code gives the generic error toast, unlike register, which names the bad
        // code.
        waitUntil(() -> "不知道为什么出错了,  (╯°Д°)╯︵ ┻━┻".equals(ShadowToast.getTextOfLatestToast()));
        // Idling runs the pending dismissal, so the loading dialog must be closed after the
        // failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(reg.isFinishing());
        // The old password still works, so a failed reset changed nothing on the server.
        assertTrue(api().login(phone, "secret123", "password").execute().isSuccessful());
    }

    @Test
    public void changePasswordThenSignOutWithConfirm() throws Exception {
        String phone = loggedInUser();
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(settings, R.id.item_change_psw);
        // The intent the settings screen started is used to build the change-password screen.
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // find locates these fields by hint or label text, since they are not looked up by id.
        find(change, "当前密码").setText("secret123");
        find(change, "新密码").setText("newpass1");
        find(change, "确认修改").performClick();
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api().login(phone, "newpass1", "password").execute().isSuccessful());
        assertFalse(api().login(phone, "secret123", "password").execute().isSuccessful());

        // Sign-out asks first, and the negative button keeps the session.
        click(settings, R.id.sign_out);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(TokenPrefs.get(app()).isLoggedIn());
        click(settings, R.id.sign_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming clears the token and closes settings.
        assertFalse(TokenPrefs.get(app()).isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordChecksAndErrors() throws Exception {
        loggedInUser();
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        TextView current = find(change, "当前密码");
        TextView fresh = find(change, "新密码");
        TextView submit = find(change, "确认修改");
        submit.performClick();
        // An empty current password is refused locally by toast before any request.
        assertEquals("请输入当前密码", ShadowToast.getTextOfLatestToast());
        current.setText("wrong123");
        fresh.setText("12345");
        submit.performClick();
        // Five characters is under the six-character minimum for the new password.
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
        fresh.setText("newpass1");
        submit.performClick();
        // A wrong current password passes the local checks and is refused by the server.
        waitUntil(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The single show-password toggle switches both fields to visible-password input.
        find(change, "显示密码").performClick();
        int visible = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        assertEquals(visible, current.getInputType());
        assertEquals(visible, fresh.getInputType());
        // With the stored session cleared, the same submit fails with the general change-failure
        // toast instead.
        TokenPrefs.get(app()).logout();
        submit.performClick();
        waitUntil(() -> "密码修改失败, 请检查当前密码是否正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // Bound before any presenter is set, the fields still take typing.
        ChangePswBinding bare = ChangePswBinding.inflate(change.getLayoutInflater(), null, false);
        // Pending bindings are run with no presenter set, so the layout's expressions are
        // evaluated against a null presenter.
        bare.executePendingBindings();
        bare.pwd.setText("typed");
        bare.confirm.setText("typed");
    }

    /**
     * Collects every BindingState posted on the primary bus into a list that callers poll with
     * waitUntil. Callers register it after setup, so it holds only states posted after that point.
     * The subscriber stays registered afterwards.
     */
    private static List<Object> bindingStates() {
        List<Object> states = new ArrayList<>();
        BusProvider.getPrimaryBus().register(new Object() {
            @Subscribe
            public void on(BindingStore.BindingState state) {
                states.add(state);
            }
        });
        return states;
    }

    @Test
    public void bindingTwoStepsAndCodeRequestReachTheScreen() {
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        List<Object> states = bindingStates();
        View mobileStep = binding.findViewById(R.id.binding_mobile_container);
        View codeStep = binding.findViewById(R.id.binding_verify_code_container);
        // The code step starts hidden at alpha 0, with the mobile step showing.
        assertEquals(0f, codeStep.getAlpha(), 0.01f);
        click(binding, R.id.btn_binding_mobile);
        // One second of looper time lets the switch animation finish before the alphas are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, codeStep.getAlpha(), 0.01f);
        assertEquals(0f, mobileStep.getAlpha(), 0.01f);

        // A three-digit phone is refused before reaching the store, so no state is posted for it.
        type(binding, R.id.binding_mobile_edit, "123");
        click(binding, R.id.btn_verify_code);
        String phone = newPhone();
        type(binding, R.id.binding_mobile_edit, phone);
        click(binding, R.id.btn_verify_code);
        // Exactly one state means only the valid phone's request reached the store, and the server
        // holds its code.
        waitUntil(() -> states.size() == 1);
        assertTrue(server.smsCode(phone) != null);

        click(binding, R.id.img_binding_back);
        // Back reverses the animation and posts no further state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, mobileStep.getAlpha(), 0.01f);
        assertEquals(0f, codeStep.getAlpha(), 0.01f);
        assertEquals(1, states.size());
    }

    @Test
    public void bindingCodeRequestStillReachesTheStoreAfterEachReturn() {
        ActivityController<BindingActivity> screen = Robolectric.buildActivity(BindingActivity.class).setup();
        List<Object> states = bindingStates();
        // Each pass stops and restarts the screen, and the count must rise by one per pass, so the
        // screen still reaches the store after every return.
        for (int returns = 1; returns <= 3; returns++) {
            screen.pause().stop().restart().start().resume();
            type(screen.get(), R.id.binding_mobile_edit, newPhone());
            click(screen.get(), R.id.btn_verify_code);
            // A final copy of the loop counter, so the lambda can read it.
            int expected = returns;
            waitUntil(() -> states.size() == expected);
        }
    }

    @Test
    public void tokenAndUserPrefsKeepLoginStateAndTellListeners() throws Exception {
        String phone = loggedInUser();
        // A fresh login gives the test a token to store by hand.
        ClientToken token = api().login(phone, "secret123", "password").execute().body();
        User user = api().getCurrentUser().execute().body().getData();
        // Logging out first means the listener's first event is a login.
        TokenPrefs.get(app()).logout();
        TokenPrefs prefs = TokenPrefs.get(app());
        List<String> events = new ArrayList<>();
        TokenPrefs.LoginStatusListener listener = new TokenPrefs.LoginStatusListener() {
            public void onLogin() {
                events.add("in " + prefs.isLoggedIn());
            }

            public void onLogout() {
                events.add("out " + prefs.isLoggedIn());
            }
        };
        prefs.addLoginStatusListener(listener);
        // A null token counts as logged out and, as the final list shows, fires no event.
        prefs.setClientToken(null);
        assertFalse(prefs.isLoggedIn());
        prefs.setClientToken(token);
        prefs.setGrade(2);
        // restart drops the singleton, so the reads below come from storage and prove that the
        // token and grade were saved.
        restart();
        assertTrue(TokenPrefs.get(app()).isLoggedIn());
        assertEquals(token.getAccessToken(), TokenPrefs.get(app()).getAccessToken());
        assertEquals(2, TokenPrefs.get(app()).getGrade());
        prefs.logout();
        prefs.removeLoginStatusListener(listener);
        prefs.setClientToken(token);
        // Trace: setClientToken(token) gave "in true", logout gave "out false", and the token set
        // after removal added nothing, so listeners see the new state.
        assertEquals(List.of("in true", "out false"), events);
        prefs.logout();
        restart();
        assertFalse(TokenPrefs.get(app()).isLoggedIn());
        assertNull(TokenPrefs.get(app()).getAccessToken());
        // After logout, a fresh instance reads no token and grade -1.
        assertEquals(-1, TokenPrefs.get(app()).getGrade());

        UserPrefs users = UserPrefs.get(app());
        // An empty access token counts as logged out.
        users.setAccessToken("");
        assertFalse(users.isLoggedIn());
        users.setAccessToken(token.getAccessToken());
        // The stored user supplies the user name read back after restart.
        users.setLoggedInUser(user);
        restart();
        assertTrue(UserPrefs.get(app()).isLoggedIn());
        assertEquals(phone, UserPrefs.get(app()).getUserName());
        UserPrefs.get(app()).logout();
        restart();
        assertFalse(UserPrefs.get(app()).isLoggedIn());
        assertNull(UserPrefs.get(app()).getUserName());
    }

    /** Signs a new user up on the server without logging the app in. */
    private String registered() throws Exception {
        // Signs up with the code the server issued, leaving TokenPrefs untouched.
        String phone = newPhone();
        api().sendSmsCode(phone).execute();
        api().signUp(phone, "secret123", server.smsCode(phone)).execute();
        return phone;
    }

    /**
     * Nulls the private static singleton field of both prefs classes by reflection. The next get
     * then builds a new instance, so values must come from storage, as after an app restart.
     */
    private static void restart() throws Exception {
        for (Class<?> type : new Class<?>[] {TokenPrefs.class, UserPrefs.class}) {
            java.lang.reflect.Field field = type.getDeclaredField("singleton");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling runs work the click posted to the main thread, such as dialogs and animations
     * starting, before the next step reads the screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view showing this text or hint. */
    private static TextView find(Activity activity, String text) {
        // Breadth-first walk from the decor view, using the list itself as the queue. The first
        // TextView whose text or hint equals the argument wins, so a view higher in the tree is
        // found before one nested deeper.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                    || text.equals(String.valueOf(((TextView) view).getHint())))) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                    views.add(((ViewGroup) view).getChildAt(c));
                }
            }
        }
        // No match fails the test with the text that was sought.
        throw new AssertionError("no view shows " + text);
    }
}
