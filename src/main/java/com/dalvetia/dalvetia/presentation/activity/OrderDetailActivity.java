/*
 * Takes a serial number from the intent and fetches the lease order with a blocking call on a
 * Bolts background task, then renders the order on the UI thread. The user can then cancel or
 * return the order through RxJava calls. The loaded OrderBean is kept in order so the return toast
 * can check whether the account was authenticated. One Subscription field holds whichever cancel
 * or return call is in flight; starting another first unsubscribes the previous one, and onDestroy
 * does the same. A successful return reloads the order so the status and buttons refresh.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.GameAccount;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;
import com.dalvetia.dalvetia.util.DateUtils;
import com.dalvetia.dalvetia.util.NumberUtils;

import bolts.Task;

import retrofit2.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * One lease order, loaded by its serial number: game, status, times and price, with cancel,
 * return (release) and customer-service chat.
 */
public class OrderDetailActivity extends BaseActivity {

    private static final String EXTRA_SERIAL_NUMBER = "serial_number";

    /**
     * Callers must pass a serial number, since every request on this screen is keyed on it.
     */
    public static void start(Context context, String serialNumber) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_SERIAL_NUMBER, serialNumber);
        context.startActivity(intent);
    }

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.game_name_view)
    TextView mGameNameView;
    @Bind(R.id.order_status_view)
    TextView mStatusView;
    @Bind(R.id.order_serial_view)
    TextView mSerialView;
    @Bind(R.id.order_price_view)
    TextView mPriceView;
    @Bind(R.id.order_start_view)
    TextView mStartView;
    @Bind(R.id.order_expire_view)
    TextView mExpireView;
    @Bind(R.id.order_cancel_btn)
    Button mCancelBtn;
    @Bind(R.id.order_release_btn)
    Button mReleaseBtn;

    private String serialNumber;
    private OrderBean order;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // The serial number is shown straight from the intent, before the order loads, so it
        // appears even when loading fails.
        serialNumber = getIntent().getStringExtra(EXTRA_SERIAL_NUMBER);
        mSerialView.setText("订单编号: " + serialNumber);
        loadOrder();
    }

    private void loadOrder() {
        showLoading();
        // execute() is a blocking Retrofit call, so it runs on the Bolts background pool.
        // continueWith then runs onOrderLoaded on the UI thread whether the call succeeded or
        // threw.
        Task.callInBackground(() -> getApiService().getLeaseOrderInfo(serialNumber).execute())
                .continueWith(this::onOrderLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Collapses every failure into one toast: a thrown exception (faulted task), a non-2xx
     * response, a null body, a not-ok result or missing data. hideLoading runs first, so the
     * indicator is cleared on every path. Example: an HTTP 500 response leaves result null, so the
     * generic load-failed text shows, while an ok=false body shows the server's error message
     * instead.
     */
    private Void onOrderLoaded(Task<Response<JsonResult<OrderBean>>> task) {
        hideLoading();
        Response<JsonResult<OrderBean>> response = task.isFaulted() ? null : task.getResult();
        JsonResult<OrderBean> result = response != null && response.isSuccessful() ? response.body() : null;
        if (result != null && result.isOk() && result.getData() != null) {
            showOrder(result.getData());
        } else {
            ToastUtils.show(this, result != null ? result.getErrorMessage() : "订单信息加载失败了~! >_<");
        }
        return null;
    }

    private void showOrder(OrderBean order) {
        this.order = order;
        // Only the first account is used. An order with no accounts falls back to the order's own
        // game name and its updated time.
        List<GameAccount> accounts = order.getAccounts();
        GameAccount account = accounts != null && !accounts.isEmpty() ? accounts.get(0) : null;
        GameBean game = account != null ? account.getGame() : null;
        // The game name prefers the first account's game and falls back to order.getGameName()
        // when there is no account or the account has no game.
        mGameNameView.setText(game != null ? game.getName() : order.getGameName());
        mStatusView.setText("订单状态: " + statusText(order.getStatus()));
        mPriceView.setText(String.format("订单金额: %s元", NumberUtils.formatTwoDecimals(order.getTotalAmount())));
        if (account != null) {
            mStartView.setText("开始时间: " + DateUtils.formatDate(account.getStart_at()));
            mExpireView.setText("到期时间: " + DateUtils.formatDate(account.getExpire_at()));
        } else {
            mStartView.setText("更新时间: " + DateUtils.formatDate(order.getUpdatedAt()));
            // The expiry view is blanked so a value from an earlier render doesn't linger after
            // loadOrder runs again.
            mExpireView.setText("");
        }
        // Waiting, unpaid and running orders can be cancelled; a game being played (or overdue)
        // can be returned.
        int status = order.getStatus();
        // Example: STATUS_PLAYING shows both buttons and STATUS_OVER_TIME shows only return.
        // REJECT, COMPLETE, CANCELED and any unknown status hide both.
        mCancelBtn.setVisibility(status == OrderBean.STATUS_WAITING || status == OrderBean.STATUS_NO_PAY
                || status == OrderBean.STATUS_PLAYING ? View.VISIBLE : View.GONE);
        mReleaseBtn.setVisibility(status == OrderBean.STATUS_PLAYING || status == OrderBean.STATUS_OVER_TIME
                ? View.VISIBLE : View.GONE);
    }

    /**
     * An unknown status code maps to an empty string, so the label shows only its prefix.
     */
    private static String statusText(int status) {
        switch (status) {
            case OrderBean.STATUS_WAITING:
                return "等待确认订单";
            case OrderBean.STATUS_REJECT:
                return "已拒绝";
            case OrderBean.STATUS_NO_PAY:
                return "账号已经确认, 请进行支付";
            case OrderBean.STATUS_PLAYING:
                return "游戏中";
            case OrderBean.STATUS_OVER_TIME:
                return "已过期";
            case OrderBean.STATUS_COMPLETE:
                return "已完成";
            case OrderBean.STATUS_CANCELED:
                return "已取消";
            default:
                return "";
        }
    }

    @OnClick(R.id.order_cancel_btn)
    void onCancelclick() {
        showLoading();
        // Drops any cancel or return call still in flight, so the field tracks a single pending
        // request.
        unsubscribe();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where CancelOrderSubscriber receives it.
        subscription = getApiService().cancelLeaseOrder(serialNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(this));
    }

    @OnClick(R.id.order_release_btn)
    void onReleaseOrderClick() {
        showLoading();
        unsubscribe();
        subscription = getApiService().releaseLeaseOrder(serialNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReleaseResult, this::onReleaseError);
    }

    /**
     * Runs on the main thread. order is still null if the first load failed, and then the
     * non-authenticated message is shown. On success, loadOrder shows the loading indicator again
     * and re-renders the status and buttons.
     */
    private void onReleaseResult(JsonResult<OrderBean> result) {
        hideLoading();
        if (result.isOk()) {
            // An account that was authenticated on a console is revoked by hand before the return
            // completes.
            ToastUtils.show(this, order != null && order.isAuth()
                    ? "归还申请已送达，等候人工确认" : "归还申请已送达，等候处理");
            loadOrder();
        } else {
            ToastUtils.show(this, result.getErrorMessage());
        }
    }

    /**
     * Any error from the call, including a network failure, ends here. The order is not reloaded,
     * so the screen keeps its last state.
     */
    private void onReleaseError(Throwable e) {
        hideLoading();
        ToastUtils.show(this, "归还失败了, 请稍后再试~! >_<");
    }

    @OnClick(R.id.order_chat_btn)
    void onChatBtnClick() {
        ChatWrapperActivity.start(this, null);
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Does nothing when no call was ever started or the last one has already finished.
     */
    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops cancel or return callbacks from reaching this
        // activity's views after it is gone.
        unsubscribe();
        super.onDestroy();
    }
}
