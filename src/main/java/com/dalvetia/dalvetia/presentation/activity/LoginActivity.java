/*
 * Shows the phone-and-password login screen and signs the user in. The login button or the GO
 * action on the password field runs attemptLogin, which validates the input and then calls login.
 * login shows a loading state, runs the blocking API call on a background thread through Bolts,
 * and hands the response to handleLoginResult on the UI thread. Registration is started for a
 * result so that a successful sign-up also closes this screen.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.AccessTokenKeeper;
import com.dalvetia.dalvetia.data.model.ClientToken;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;
import com.dalvetia.dalvetia.util.DensityUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import bolts.Task;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    /**
     * Request code for the registration screen; onActivityResult matches on it to close login
     * after a successful sign-up.
     */
    private final static int REQUEST_REGISTER = 0x01;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.login_user_name)
    EditText mLoginUserName;
    @Bind(R.id.login_user_psw)
    EditText mLoginUserPsw;
    @Bind(R.id.login_btn)
    Button mLoginBtn;
    @Bind(R.id.login_to_reg_view)
    TextView mLoginToRegView;
    @Bind(R.id.login_forget_psw_view)
    TextView mForgetPswView;

    private ApiService apiService;
    private TokenPrefs tokenPrefs;
    /**
     * Drives the per-second countdown text on the forgot-password view, with countdownSeconds
     * holding the seconds left; it is created in onCreate and dropped in onStop.
     */
    private CountdownHandler countdownHandler;
    private int countdownSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        countdownHandler = new CountdownHandler();
        apiService = ((DalvetiaHubApp) getApplication()).getApiService();
        tokenPrefs = TokenPrefs.get(DalvetiaHubApp.getInstance());
        mLoginUserPsw.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * The keyboard is hidden for every editor action, but only IME_ACTION_GO starts a login and
     * consumes the event; returning false lets other actions get their default handling.
     */
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DensityUtil.hideSoftInput(LoginActivity.this);
        if (actionId == EditorInfo.IME_ACTION_GO) {
            attemptLogin();
            return true;
        }
        return false;
    }

    @OnClick(R.id.login_btn)
    void onLoginClick() {
        attemptLogin();
    }

    @OnClick(R.id.login_close_btn)
    void onCloseClick() {
        onBackPressed();
    }

    @OnClick(R.id.login_forget_psw_view)
    void onForgetPswClick() {
        RegActivity.launchForResult(this, RegActivity.TYPE_RESET);
    }


    private void login(final String username, final String password) {
        showLoading();
        // Request in the background, handle the result on the UI thread.
        Task.callInBackground(() -> requestLogin(username, password)).continueWith(task -> handleLoginResult(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * execute() blocks until the response arrives, so this must run off the UI thread, as login
     * does through Task.callInBackground.
     */
    final Response requestLogin(String username, String password) throws Exception {
        return apiService.login(username, password, "password").execute();
    }

    /**
     * Runs on the UI thread after the request. The loading state is hidden first so it clears on
     * either branch. A successful body is passed to tokenPrefs as the ClientToken before the
     * screen finishes, while any other status only shows a toast and keeps the form open; the null
     * return is an unused continuation result.
     */
    Object handleLoginResult(final Task<Response> task) throws Exception {
        hideLoading();
        if (task.getResult().isSuccessful()) {
            tokenPrefs.setClientToken((ClientToken) task.getResult().body());
            ToastUtils.show(this, "登录成功");
            finish();
        } else {
            ToastUtils.show(this, "请检查您的手机号密码是否输入正确");
        }

        return null;
    }

    @OnClick(R.id.login_to_reg_view)
    void onRegViewClick() {
        Intent intent = new Intent(this, RegActivity.class);
        startActivityForResult(intent, REQUEST_REGISTER);
    }

    Oauth2AccessToken accessToken;
    SsoHandler ssoHandler;

    // Weibo authorization callback.
    class AuthCallback implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // The parsed token is kept in the accessToken field, and only a valid session is
            // written out through AccessTokenKeeper.
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            if (accessToken.isSessionValid()) {
                Toast.makeText(LoginActivity.this, "onComplete", Toast.LENGTH_SHORT).show();
                AccessTokenKeeper.writeAccessToken(LoginActivity.this, accessToken);
            } else {
                String code = values.getString("code", "");
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(LoginActivity.this, "onWeiboException " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this, "onCancel", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the trimmed inputs and calls login only when every check passes. Both checks always
     * run, so both errors can show at once, and focus goes to the last failing field: a
     * 10-character phone with an empty password marks both fields and focuses the password.
     */
    public void attemptLogin() {

        // Reset errors.
        mLoginUserName.setError(null);
        mLoginUserPsw.setError(null);

        // Store values at the time of the login attempt.
        String phone = mLoginUserName.getText().toString().trim();
        String password = mLoginUserPsw.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        //check phone number
        if (TextUtils.isEmpty(phone)) {
            mLoginUserName.setError("请输入正确的手机号");
            focusView = mLoginUserName;
            cancel = true;
        } else if (phone.length() != 11) {
            mLoginUserName.setError("请输入正确的手机号");
            focusView = mLoginUserName;
            cancel = true;
        }

        //check the password
        if (TextUtils.isEmpty(password)) {
            mLoginUserPsw.setError("密码不能为空");
            focusView = mLoginUserPsw;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            //request for the login
            login(phone, password);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REGISTER:
                if (RESULT_OK == resultCode) {
                    finish();
                }
                break;
        }

        // Pass the result on to the Weibo SSO handler.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStop() {
        if (countdownHandler != null) {
            // Pending ticks are removed before the reference is cleared, so no queued message
            // reaches handleMessage after onStop.
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
        super.onStop();
    }

    private class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each what == 1 message is one tick: the count drops by one, and at zero or below the
            // view is re-enabled with its default label. Otherwise the view shows the seconds left
            // and the next tick is posted a second later. Starting from 3, the ticks show 2 and
            // then 1, and the third tick restores the view.
            if (msg.what == 1) {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    mForgetPswView.setEnabled(true);
                    mForgetPswView.setText("忘记密码");
                } else {
                    mForgetPswView.setText(String.format("%ds后重新发送", countdownSeconds));
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    }
}
