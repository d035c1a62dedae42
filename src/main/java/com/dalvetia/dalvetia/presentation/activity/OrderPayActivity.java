/*
 * Shows an order awaiting payment and runs the payment round trip. The screen is filled from a
 * CalcResult when one was passed, otherwise from an OrderBean. The right toolbar button requests a
 * charge on a background thread, and a successful response starts an in-app payment activity
 * carrying the charge string. That activity's outcome returns through onActivityResult. On
 * success, order creation is scheduled after a five-second delay, while failure and cancel only
 * inform the user.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.CalcResult;
import com.dalvetia.dalvetia.data.model.GameAccount;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.GameSkuIds;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.presentation.fragment.CommonDialog;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;
import com.dalvetia.dalvetia.util.NumberUtils;

import bolts.Task;

import rx.Observable;
import rx.Subscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 待支付詳情
 */

public class OrderPayActivity extends BaseActivity {

    private static final String EXTRA_ORDER_BEAN = "extra_order_bean";
    private static final String EXTRA_CALC = "extra_calc";
    /**
     * Matches the payment activity's outcome in onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 1;
    private static String CHARGE_URL = "https://api.rental.example/api/lease_orders/charge.json";
    /**
     * Takes the value CHARGE_URL holds when the class is initialized.
     */
    public static final String CHARGE_ENDPOINT = CHARGE_URL;
    private static final String CHANNEL_WX = "wx";

    public static void start(Activity activity, @android.support.annotation.NonNull OrderBean orderBean) {
        start(activity, orderBean, null);
    }

    /**
     * Either extra may be null; bindOrderInfo and startPay both return early when both are. The
     * caller receives this activity's result under request code 0.
     */
    public static void start(Activity activity, @android.support.annotation.Nullable OrderBean orderBean, CalcResult calcResult) {
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra(EXTRA_ORDER_BEAN, orderBean);
        intent.putExtra(EXTRA_CALC, calcResult);
        activity.startActivityForResult(intent, 0);
    }

    @Bind(R.id.game_name_view)
    TextView mGameNameView;
    @Bind(R.id.duration_view)
    TextView mDurationView;
    @Bind(R.id.game_fee)
    TextView mGameFeeView;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private OrderBean orderBean;
    CalcResult calcResult;
    ApiService apiService;
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        orderBean = intent.getParcelableExtra(EXTRA_ORDER_BEAN);
        calcResult = intent.getParcelableExtra(EXTRA_CALC);

        DalvetiaHubApp app = (DalvetiaHubApp) getApplication();
        apiService = app.getApiService();

        setupToolbar();
        bindOrderInfo();
    }

    private void bindOrderInfo() {
        if (calcResult == null && orderBean == null) {
            return;
        }

        // calcResult takes precedence over orderBean, here and in requestCharge alike.
        if (calcResult != null) {
            mGameNameView.setText(calcResult.getGameName());
            mGameFeeView.setText(String.format("%s元",
                    NumberUtils.formatTwoDecimals(calcResult.getLackFee())));
            mDurationView.setText(calcResult.getSuitName());
            return;
        }

        // Only the first account is used, and an order with no accounts leaves all three views
        // unset.
        List<GameAccount> accounts = orderBean.getAccounts();
        GameAccount gameAccount = null;
        if (accounts != null && !accounts.isEmpty()) {
            gameAccount = accounts.get(0);
        }

        if (gameAccount == null) {
            return;
        }

        GameBean game = gameAccount.getGame();
        if (game != null) {
            mGameNameView.setText(game.getName());
        }

        // The fee is the order total formatted by NumberUtils with "元" appended.
        mGameFeeView.setText(String.format("%s元",
                NumberUtils.formatTwoDecimals(orderBean.getTotalAmount())));

        // The duration text is one of two fixed labels chosen by the order's auth flag.
        mDurationView.setText(orderBean.isAuth() ? "15天-深度玩乐(认证)" : "7天-轻松试玩(非认证)");
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    @OnClick(R.id.toolbar_right_btn)
    void onRendBtnClick() {
        startPay();
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }

    private void startPay() {
        if (calcResult == null && orderBean == null) {
            return;
        }

        // Loading is shown here and hidden in handlePayResponse, which runs on both success and
        // failure.
        showLoading();
        // requestCharge runs on a background thread because call.execute blocks. Its response, or
        // its exception, is then handed to handlePayResponse on the UI thread.
        Task
                .callInBackground(this::requestCharge)
                .continueWith(
                        this::handlePayResponse,
                        Task.UI_THREAD_EXECUTOR
                );
    }

    /**
     * When calcResult is present, the charge is for its lack fee; otherwise it is for the order's
     * serial number. This must not run on the UI thread.
     */
    final Response requestCharge() throws Exception {
        Call<JsonResult<String>> call =
                calcResult == null ?
                        apiService.chargeLeaseOrder(
                                orderBean.getSerialNumber(),
                                2
                        )
                        :
                        apiService.chargePrepaidOrder(
                                calcResult.getLackFee(),
                                2
                        );

        // Synchronous; a network error throws here, which faults the task.
        return call.execute();
    }

    /**
     * A successful HTTP response passes the body's data string as the charge extra. Any other
     * status, or no response at all, only shows a toast.
     */
    Object handlePayResponse(Task task) throws Exception {
        hideLoading();
        // A faulted task has a null result, so an exception in requestCharge ends in the toast
        // branch.
        if (task.getResult() != null && ((Response) task.getResult()).isSuccessful()) {

            Intent intent = new Intent();
            String packageName = getPackageName();
            // The target activity is looked up inside this app's own package, by appending
            // ".wxapi.WXPayEntryActivity" to the package name.
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            // The body is cast to JsonResult and its data to String, and that string is the charge
            // handed on.
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE",
                    (String) ((JsonResult) ((Response) task.getResult()).body()).getData());
            // REQUEST_CODE_PAY routes the outcome back to onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_PAY);
        } else {
            showToast("支付失败了~! >_<");
        }
        return null;
    }

    private void createOrder() {
        // Requires calcResult with a non-empty game id. After a payment started from an OrderBean
        // alone, this returns without doing anything.
        if (calcResult == null || TextUtils.isEmpty(calcResult.getGameId())) {
            return;
        }
        showLoadingWithTag("正在创建订单..");
        GameSkuIds gameSkuIds = new GameSkuIds();
        // The game id is sent as the only entry of the SKU id array.
        gameSkuIds.setSkuIds(new String[]{calcResult.getGameId()});
        // The timer emits once after five seconds; CreateOrderSubscriber receives this activity
        // and the ids.
        Observable.timer(5L, TimeUnit.SECONDS)
                .subscribe(new CreateOrderSubscriber(this, gameSkuIds));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            // data and its extras are read without null checks, so this path expects the payment
            // activity to return them with RESULT_OK.
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
            // An empty result, "fail" or "invalid" (in any case) shows the failure dialog.
            // "success" starts createOrder, "cancel" shows a toast, and any other value does
            // nothing.
            if (TextUtils.isEmpty(result) ||
                    result.equalsIgnoreCase("fail") ||
                    result.equalsIgnoreCase("invalid")) {

                CommonDialog.newInstance(
                        "支付失败了~",
                        1,
                        ""
                ).show(getFragmentManager(), "commonDialog");

            } else if (result.equalsIgnoreCase("success")) {
                createOrder();
            } else if (result.equalsIgnoreCase("cancel")) {
                ToastUtils.show(this, "支付取消了~");
            }
        }
    }

    /**
     * Joins the non-empty parts with newlines: result "fail", an empty errorMsg and extraMsg
     * "timeout" give "fail\ntimeout".
     */
    public void showMessageDialog(String result, String errorMsg, String extraMsg) {
        String msg = result;
        if (errorMsg == null || errorMsg.length() == 0) {
        } else {
            msg += "\n" + errorMsg;
        }
        if (extraMsg == null || extraMsg.length() == 0) {
        } else {
            msg += "\n" + extraMsg;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }
}
