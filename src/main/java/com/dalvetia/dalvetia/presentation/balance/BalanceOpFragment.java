/*
 * Lets the user withdraw part or all of the free balance to an Alipay account, confirmed by an SMS
 * code. The balance is read once from UserPrefs when the fragment is created. A zero balance
 * disables two buttons and makes the code and confirm taps show a notice. Requesting a code starts
 * a 60-tick count down and sends the request on a Bolts background task; onCodeResponse handles
 * the reply on the UI thread. Confirming checks the form fields in order, then posts the withdraw
 * with RxJava. Both the count down and the withdraw live in mSubscriptions, which onDestroyView
 * clears.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.AppProviders;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.fragment.BaseFragment;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

import rx.Observable;
import rx.Subscriber;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * 余额支取对应的View
 */

public class BalanceOpFragment extends BaseFragment {

    @Bind(R.id.refund_balance_edit)
    EditText mRefundBalanceEdit;
    @Bind(R.id.available_balance_view)
    TextView mAvailableBalanceView;
    @Bind(R.id.alipay_edit)
    EditText mAlipayEdit;
    @Bind(R.id.alipay_name_edit)
    EditText mAlipayNameEdit;
    @Bind(R.id.code_edit)
    EditText mCodeEdit;
    @Bind(R.id.count_down_view)
    TextView mCountDownView;
    @Bind(R.id.refund_confirm_btn)
    Button mRefundConfirmBtn;
    @Bind(R.id.refund_all_btn)
    TextView mRefundAllBtn;

    private ApiService mApi;
    private UserPrefs mUserPrefs;
    /**
     * Free balance parsed once in onCreate. Every zero check and the refund-all text use this
     * copy, not fresh prefs.
     */
    private double mAvailableBalance;
    /**
     * Created with the fragment, so it outlives any one view and is reused when a new view adds
     * subscriptions.
     */
    private rx.subscriptions.CompositeSubscription mSubscriptions = new rx.subscriptions.CompositeSubscription();
    private Subscriber<Long> mCountDownSubscription;

    /**
     * Package-private start value of 60, the same as the number of ticks startCountDown emits.
     */
    int mCountDown = 60;

    public static BalanceOpFragment newInstance() {
        Bundle args = new Bundle();
        BalanceOpFragment fragment = new BalanceOpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = AppProviders.getApiService();
        mUserPrefs = UserPrefs.get(DalvetiaHubApp.getInstance());
        // Double.valueOf needs the stored free balance to be numeric text; it throws
        // NumberFormatException otherwise.
        mAvailableBalance = Double.valueOf(mUserPrefs.getFreeBalance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_op, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Exact comparison with 0. A stored "0" or "0.00" disables both buttons, while the count
        // down view stays enabled and checks on tap instead.
        if (mAvailableBalance == 0) {
            mRefundAllBtn.setEnabled(false);
            mRefundConfirmBtn.setEnabled(false);
        }
        // Locale.CHINA keeps '.' as the decimal separator; a balance of 12.3 shows as 可支取余额
        // ¥12.30.
        mAvailableBalanceView.setText(String.format(Locale.CHINA, "可支取余额 ¥%.2f", mAvailableBalance));
    }

    @OnClick(R.id.refund_all_btn)
    void refundAll() {
        // Only fills the amount field with the whole balance to two decimals, e.g. 12.3 becomes
        // 12.30; nothing is submitted.
        mRefundBalanceEdit.setText(String.format(Locale.CHINA, "%.2f", mAvailableBalance));
    }

    @OnClick(R.id.refund_confirm_btn)
    void refund() {
        // Same zero guard as onCountDownViewClick, so a zero balance never reaches validation.
        if (mAvailableBalance == 0) {
            ToastUtils.show(getActivity(), "您的可支取余额为0, 不能进行该操作");
        } else {
            submitRefund();
        }
    }

    @OnClick(R.id.count_down_view)
    void onCountDownViewClick() {
        if (mAvailableBalance == 0) {
            ToastUtils.show(getActivity(), "您的可支取余额为0, 不能进行该操作");
        } else {
            requestSmsCode();
        }
    }

    public void requestSmsCode() {
        String userName = mUserPrefs.getUserName();
        // The user name is used as the mobile number and must be exactly 11 characters. Anything
        // else shows a notice and starts nothing.
        if (!TextUtils.isEmpty(userName) && userName.length() == 11) {
            showLoading();
            // The count down starts before the request goes out and runs however the request ends.
            startCountDown();
            // The callable runs on a Bolts background thread. Passing UI_THREAD_EXECUTOR to
            // continueWith runs onCodeResponse on the main thread, where it can show toasts.
            bolts.Task.callInBackground(BalanceOpFragmentCallable.of(this, userName)).continueWith(BalanceOpFragmentFunction.of(this), bolts.Task.UI_THREAD_EXECUTOR);
        } else {
            ToastUtils.show(getActivity(), "当前用户手机号码不正确");
        }
    }

    final Response fetchSmsCode(String mobile) throws Exception {
        // execute runs the Retrofit call synchronously and blocks until the reply arrives, so this
        // must not run on the main thread.
        return mApi.sendSmsCode(mobile).execute();
    }

    /**
     * Ends the progress shown by requestSmsCode. No response shows the network notice, a response
     * outside 2xx its HTTP status message, otherwise a sent notice appears. Returns null since
     * there is no further result.
     */
    Object onCodeResponse(bolts.Task task) throws Exception {
        hideLoading();
        if (task.getResult() == null) {
            ToastUtils.show(getActivity(), "网络状况不佳，请重试。");
        } else if (!((Response) task.getResult()).isSuccessful()) {
            ToastUtils.show(getActivity(), ((Response) task.getResult()).message());
        } else {
            ToastUtils.show(getActivity(), "验证码已发送到您的手机,请注意查收");
        }
        return null;
    }

    private void startCountDown() {
        // interval(0, 1 second) emits 0 at once, then one value per second. take(60) ends after
        // the value 59, about 59 seconds in. Ticks are made on the computation scheduler and
        // delivered to CountDownSubscriber on the main thread.
        mSubscriptions.add(Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(59 + 1)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CountDownSubscriber(this)));
    }

    public void submitRefund() {
        // Clears errors left from an earlier attempt before checking again.
        mAlipayEdit.setError(null);
        mCodeEdit.setError(null);
        mAlipayNameEdit.setError(null);
        mRefundBalanceEdit.setError(null);

        String refundBalanceStr = mRefundBalanceEdit.getText().toString().trim();
        String alipayAccount = mAlipayEdit.getText().toString().trim();
        String code = mCodeEdit.getText().toString().trim();
        String alipayNameStr = mAlipayNameEdit.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // The else-if chain stops at the first problem, so at most one field shows an error and
        // gets focus. Fields are checked in this order: amount, account, account check, name,
        // code.
        if (TextUtils.isEmpty(refundBalanceStr)) {
            mRefundBalanceEdit.setError("请输入提取的金额");
            focusView = mRefundBalanceEdit;
            cancel = true;
        } else if (TextUtils.isEmpty(alipayAccount)) {
            mAlipayEdit.setError("请输入支付宝账号(邮箱/手机号)");
            focusView = mAlipayEdit;
            cancel = true;
        } else if (!TextUtils.isEmpty(alipayAccount) && !isEmailOrPhoneValid(alipayAccount)) {
            mAlipayEdit.setError("请输入正确的支付宝账号(邮箱/手机号)");
            focusView = mAlipayEdit;
            cancel = true;
        } else if (TextUtils.isEmpty(alipayNameStr)) {
            mAlipayNameEdit.setError("请输入支付宝账号对应的姓名");
            focusView = mAlipayNameEdit;
            cancel = true;
        } else if (TextUtils.isEmpty(code)) {
            mCodeEdit.setError("验证码不能为空");
            focusView = mCodeEdit;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the first form field with an error.
            focusView.requestFocus();
        } else if (mUserPrefs.getGrade() < 0) {
            // Reached only when the form is valid and the stored grade is negative; nothing is
            // sent.
            ToastUtils.show(getActivity(), "账号异常，已冻结账号，请联系客服人员");
        } else {
            // All four values are passed trimmed, as entered.
            submitWithdraw(refundBalanceStr, alipayAccount, code, alipayNameStr);
        }
    }

    private void submitWithdraw(String refundBalanceStr, String alipayAccount,
                                String code, String alipayNameStr) {
        // The request joins mSubscriptions so onDestroyView handles it together with the count
        // down. The amount is sent as the trimmed text.
        showLoading();
        // The call runs on the io scheduler, and its result is delivered on the main thread to
        // WithdrawSubscriber, which holds this fragment.
        mSubscriptions.add(mApi
                .refundPrepaidOrder(refundBalanceStr, 2, code, alipayAccount, alipayNameStr)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WithdrawSubscriber(this)));
    }

    private boolean isEmailOrPhoneValid(String str) {
        // matches() must cover the whole string, so extra text around an email or phone number
        // fails. Passing either pattern is enough.
        return Patterns.EMAIL_ADDRESS.matcher(str).matches() ||
                Patterns.PHONE.matcher(str).matches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The count down and a withdraw request still running stop with the views they update.
        if (mSubscriptions != null && !mSubscriptions.isUnsubscribed()) {
            // clear unsubscribes the current members but leaves the composite open, so a recreated
            // view can add new ones. unsubscribe would instead end every later addition at once.
            mSubscriptions.clear();
        }
        // Runs after the subscriptions stop, so nothing still pending writes to the cleared
        // fields.
        ButterKnife.unbind(this);
    }
}
