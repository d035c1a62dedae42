/*
 * Runs one screen that either creates an account or sets a new password for a phone number, chosen
 * by an int extra read in onCreate. Requesting an SMS code starts a one-second Handler countdown
 * that disables the send view until it reaches zero. Submitting checks phone, password and code
 * locally, runs the matching network call in a background bolts Task, and handles its Response on
 * the UI thread. Registration stores the token unwrapped from a JSON envelope; reset first changes
 * the password, then logs in and stores that token. On success the activity returns RESULT_OK and
 * finishes.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.ClientToken;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import retrofit2.Response;

public class RegActivity extends BaseActivity {

    /**
     * Passed to startActivityForResult by launchForResult, so the caller can match the result it
     * gets back.
     */
    public final static int REQUEST_CODE = 1;
    public final static String EXTRA_REG_TYPE = "reg_type";
    /**
     * The what value of countdown messages; CountdownHandler ignores any other value.
     */
    private final static int MSG_COUNTDOWN = 2;

    /**
     * Values for EXTRA_REG_TYPE. A value outside these two matches neither branch in submitForm,
     * so nothing is sent.
     */
    public final static int TYPE_REGISTER = 0;
    public final static int TYPE_RESET = 1;

    com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken;
    com.sina.weibo.sdk.auth.sso.SsoHandler ssoHandler;
    ApiService apiService;
    private com.sina.weibo.sdk.auth.AuthInfo authInfo;

    @Bind(R.id.title)
    TextView mTitleView;
    @Bind(R.id.reg_user_name)
    EditText mRegUserName;
    @Bind(R.id.reg_user_psw)
    EditText mRegUserPsw;
    @Bind(R.id.reg_user_code)
    EditText mRegUserCode;
    @Bind(R.id.reg_send_code_view)
    TextView mRegSendCodeView;
    @Bind(R.id.login_btn)
    Button mRegComfirmBtn;
    @Bind(R.id.reg_show_psw_cb)
    CheckBox mShowPswBox;
    @Bind(R.id.agreement_checkbox)
    CheckBox mAgreeMentBox;
    @Bind(R.id.agreement)
    View mAgreementView;

    private String userPhone;
    private TokenPrefs tokenPrefs;
    private CountdownHandler countdownHandler;
    /**
     * Seconds left before the send-code view is enabled again; 60 means no countdown is running,
     * which onRestart checks.
     */
    private int countdown = 60;
    private @RegType
    int regType;

    /**
     * type picks register or reset mode, and REQUEST_CODE tags the result sent back to activity.
     */
    public static void launchForResult(Activity activity, @RegType int type) {
        Intent intent = new Intent(activity, RegActivity.class);
        intent.putExtra(EXTRA_REG_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        apiService = ((DalvetiaHubApp) getApplication()).getApiService();
        tokenPrefs = TokenPrefs.get(this);
        countdownHandler = new CountdownHandler();
        // A missing extra falls back to TYPE_REGISTER.
        regType = getIntent().getIntExtra(EXTRA_REG_TYPE, TYPE_REGISTER);
        // Reset has no agreement to accept, so the box and its link are hidden and the confirm
        // button is enabled at once; in register mode onAgreementChanged ties the button to the
        // box.
        if (regType == TYPE_RESET) {
            mTitleView.setText("设置新密码");
            mAgreeMentBox.setVisibility(View.GONE);
            mAgreementView.setVisibility(View.GONE);
            mRegComfirmBtn.setEnabled(true);
        }
        mShowPswBox.setOnCheckedChangeListener(this::onShowPswChanged);
        mAgreeMentBox.setOnCheckedChangeListener(this::onAgreementChanged);
    }


    /**
     * Swaps between visible and hidden password input types; setSelection then puts the cursor at
     * the end of the text.
     */
    final void onShowPswChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mRegUserPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
            mRegUserPsw.setSelection(mRegUserPsw.getText().length());
        } else {
            mRegUserPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mRegUserPsw.setSelection(mRegUserPsw.getText().length());
        }
    }

    /**
     * The confirm button is enabled exactly while the agreement box is checked.
     */
    void onAgreementChanged(CompoundButton compoundButton, boolean checked) {
        mRegComfirmBtn.setEnabled(checked);
    }

    @OnClick(R.id.agreement)
    void onCheckBox() {
        WebViewActivity.launch(this, "http://www.regapp.example/help/agreement.html");
    }

    @OnClick(R.id.reg_send_code_view)
    void onSendCodeViewClick() {
        requestSmsCode(mRegUserName.getText().toString().trim());
    }

    @OnClick(R.id.login_btn)
    void onRegConfirmBtnClick() {
        submitForm();
    }

    @OnClick(R.id.reg_close_btn)
    void onCloseClick() {
        onBackPressed();
    }

    /**
     * 注册或重置密码的表单提交
     */
    public void submitForm() {

        // Reset errors.
        mRegUserName.setError(null);
        // Errors from an earlier attempt are cleared first, so only the current problems show.
        mRegUserCode.setError(null);
        mRegUserPsw.setError(null);
        // Each failed check overwrites focusView, so with several errors focus goes to the last
        // failing field in the order phone, password, code; an empty phone plus an empty code
        // focuses the code field.
        View focusView = null;
        boolean canSubmit = true;

        String userName = mRegUserName.getText().toString();
        String password = mRegUserPsw.getText().toString().trim();
        String userCodeStr = mRegUserCode.getText().toString().trim();

        //Check for a valid phone, if the user entered one.
        if (TextUtils.isEmpty(userName)) {
            mRegUserName.setError("请输入正确的手机号");
            focusView = mRegUserName;
            canSubmit = false;
        } else if (userName.length() != 11) {
            mRegUserName.setError("请输入正确的手机号");
            focusView = mRegUserName;
            canSubmit = false;
        }

        //Check for a valid password, if the user entered one.
        if (TextUtils.isEmpty(password)) {
            mRegUserPsw.setError("密码不能为空");
            focusView = mRegUserPsw;
            canSubmit = false;
        } else if (password.length() < 6) {
            mRegUserPsw.setError("密码不能少于6位");
            focusView = mRegUserPsw;
            canSubmit = false;
        }

        //判断验证码
        if (TextUtils.isEmpty(userCodeStr)) {
            mRegUserCode.setError("请输入发送给您短信中的验证码");
            focusView = mRegUserCode;
            canSubmit = false;
        }

        // focusView is non-null whenever canSubmit is false, because every branch that clears
        // canSubmit also sets it.
        if (!canSubmit) {
            focusView.requestFocus();
            return;
        }

        // The request runs asynchronously; this method returns as soon as the task is started.
        if (regType == TYPE_REGISTER) {
            startRegister(userName, password, userCodeStr);
        } else if (regType == TYPE_RESET) {
            startReset(userName, password, userCodeStr);
        }
    }

    public void requestSmsCode(String phoneNumber) {
        boolean localCheck;
        // Same rule as submitForm: empty input or a length other than 11 is rejected without any
        // request.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            localCheck = false;
        } else {
            localCheck = true;
        }
        if (localCheck) {
            showLoading();
            // onStop sets the handler to null, so it is recreated here when needed.
            if (countdownHandler == null) {
                countdownHandler = new CountdownHandler();
            }
            // The countdown starts when the request is sent, not when the server answers; each
            // tick schedules the next one.
            countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
            // callInBackground runs the blocking execute off the main thread, and
            // UI_THREAD_EXECUTOR delivers the result back to the main thread, where toasts and
            // views may be used.
            bolts.Task.callInBackground(() -> sendSmsCodeRequest(phoneNumber))
                    .continueWith(task -> onSendCodeResult(task), bolts.Task.UI_THREAD_EXECUTOR);
        } else {
            ToastUtils.show(this, "请输入正确的手机号");
        }
    }

    /**
     * Request sms code.
     */
    final Response sendSmsCodeRequest(String number) throws Exception {
        // execute blocks the calling thread, so this runs only inside a background task.
        return apiService.sendSmsCode(number).execute();
    }


    /**
     * A non-2xx response shows that response's own status message; a request that got no
     * response (no network) shows the network notice.
     */
    Object onSendCodeResult(bolts.Task task) throws Exception {
        hideLoading();
        // getResult is null when the task failed, such as an I/O error with no network, and that
        // case shows the network notice.
        Response response = (Response) task.getResult();
        if (response == null) {
            ToastUtils.show(this, "网络状况不佳，请重试。");
        } else if (response.isSuccessful()) {
            ToastUtils.show(this, "验证码已发送到您的手机,请注意查收");
        } else {
            ToastUtils.show(this, response.message());
        }
        return null;
    }

    private void startRegister(String phoneNumber, String password, String code) {
        showLoading();
        bolts.Task.callInBackground(() -> registerRequest(phoneNumber, password, code))
                .continueWith(task -> onRegisterResult(task), bolts.Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Register request.
     */
    final Response registerRequest(String phoneNumber, String password, String code) throws Exception {
        return apiService.signUp(phoneNumber, password, code).execute();
    }


    Object onRegisterResult(bolts.Task task) throws Exception {
        hideLoading();
        Response response = (Response) task.getResult();
        // A null or non-2xx response gets one generic message; a 2xx response is read as a
        // JsonResult whose isOk flag chooses between success and the server's error message.
        if (response != null && response.isSuccessful()) {
            JsonResult result = (JsonResult) response.body();
            if (result.isOk()) {
                // The token is saved before setResult and finish, so it is stored by the time the
                // caller receives RESULT_OK.
                tokenPrefs.setClientToken((ClientToken) result.getData());
                ToastUtils.show(this, "注册成功");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.show(this, result.getErrorMessage());
            }
        } else {
            ToastUtils.show(this, "请检查您的手机号密码以及验证码是否输入正确");
        }
        return null;
    }

    private void startReset(String phoneNumber, String password, String code) {
        showLoading();
        // Three steps run in order: the reset call in the background, a second background task
        // that logs in, then the UI handler; continueWithTask waits for that inner task and passes
        // on its Response.
        bolts.Task.callInBackground(() -> resetRequest(phoneNumber, password, code))
                .continueWithTask(task -> loginAfterCheckTask(phoneNumber, password, task))
                .continueWith(task -> onResetResult(task), bolts.Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Update password request.
     */
    final Response resetRequest(String phoneNumber, String password, String code) throws Exception {
        return apiService.forgetPassword(phoneNumber, password, code).execute();
    }

    // Once the reset request is done, log in with the new password.
    bolts.Task loginAfterCheckTask(String username, String password, bolts.Task task) throws Exception {
        // Returning a new background Task lets continueWithTask unwrap it, so onResetResult gets
        // the login Response itself.
        return bolts.Task.callInBackground(() -> loginAfterCheck(task, username, password));
    }

    /**
     * The reset response body's data is read as a Boolean. Only true leads to a login with grant
     * type "password". Otherwise null is returned, which onResetResult reports on the UI thread.
     */
    Response loginAfterCheck(bolts.Task task, String phoneNumber, String password) throws Exception {
        final boolean result = (Boolean) ((JsonResult) ((Response) task.getResult()).body()).getData();
        if (result) {
            return apiService.login(phoneNumber, password, "password").execute();
        } else {
            return null;
        }
    }

    Object onResetResult(bolts.Task task) throws Exception {
        hideLoading();
        Response response = (Response) task.getResult();
        // Null arrives both when the reset data was false and when any step failed, so both share
        // one message.
        if (response == null) {
            ToastUtils.show(this, "不知道为什么出错了,  (╯°Д°)╯︵ ┻━┻");
        } else if (response.isSuccessful()) {
            // Here the login response body is the ClientToken itself, unlike registration, which
            // unwraps it from a JsonResult.
            tokenPrefs.setClientToken((ClientToken) response.body());
            ToastUtils.show(this, "新密码设置完成, 登录成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show(this, "请检查您的手机号密码是否输入正确");
        }
        return null;
    }

    /**
     * Handles ticks on the main thread, where it is created. Each MSG_COUNTDOWN lowers countdown
     * and either shows the seconds left and schedules the next tick, or at zero re-enables the
     * view, resets to 60 and stops. Starting from 60, the first tick shows 59 and the sixtieth
     * tick re-enables the view.
     */
    private class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN) {
                countdown--;
                if (countdown <= 0) {
                    mRegSendCodeView.setEnabled(true);
                    countdown = 60;
                    mRegSendCodeView.setText("发送验证码");
                } else {
                    mRegSendCodeView.setText(String.format("%ds后重新发送", countdown));
                    mRegSendCodeView.setEnabled(false);
                    // Rescheduled through the field, which points at this handler while the
                    // activity is started.
                    countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                }
            }
        }
    }

    /**
     * Removing all pending messages ends the countdown chain. countdown keeps its current value,
     * so onRestart goes on from it.
     */
    @Override
    protected void onStop() {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
        super.onStop();
    }

    /**
     * A countdown that onStop cut short runs on from where it stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (countdown < 60) {
            countdownHandler = new CountdownHandler();
            countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = false, value = {TYPE_REGISTER, TYPE_RESET})
    public @interface RegType {
    }

}
