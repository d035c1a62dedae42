/*
 * Loads the URL from its intent into a JavaScript-enabled WebView. When a serial number is
 * present, it shows an order bar whose return button asks for confirmation and then releases the
 * order through an RxJava call handled by ReleaseOrderSubscriber. Meanwhile a Bolts background
 * task fetches the order so revokeAuthMode can be set from it; if the user returns before that
 * load finishes, or the load fails, the flag stays false. Without a serial number, the order bar
 * is hidden and no order request is made.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;

import bolts.Task;

import retrofit2.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows a web page. Opened for an order (with its serial number), it also offers chat and the
 * return (release) of that order.
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_SERIAL_NUMBER = "serial_number";
    private static final String EXTRA_TITLE = "title";

    /**
     * Opens a plain page with no serial number or title, so the order bar is hidden and the
     * toolbar keeps the layout's title.
     */
    public static void launch(Context context, String url) {
        launchWithSerialAndTitle(context, url, null, null);
    }

    /**
     * serialNumber and title may be null; onCreate treats null or empty values as absent.
     */
    public static void launchWithSerialAndTitle(Context context, String url, String serialNumber, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SERIAL_NUMBER, serialNumber);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mTitleView;
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.web_order_bar)
    View mOrderBar;

    /**
     * True when the order's account is an authenticated one: its return waits for a manual
     * revoke, which the result toast (ReleaseOrderSubscriber) tells.
     */
    boolean revokeAuthMode;

    private String serialNumber;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        Intent intent = getIntent();
        serialNumber = intent.getStringExtra(EXTRA_SERIAL_NUMBER);
        String title = intent.getStringExtra(EXTRA_TITLE);
        // An empty or missing title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }

        // JavaScript stays on for every page this view loads, including pages reached by
        // navigating inside it.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(intent.getStringExtra(EXTRA_URL));

        // TextUtils.isEmpty covers both a missing extra and an empty string, and either one hides
        // the bar.
        if (TextUtils.isEmpty(serialNumber)) {
            mOrderBar.setVisibility(View.GONE);
        } else {
            loadAuthMode();
        }
    }

    private void loadAuthMode() {
        Task.callInBackground(() -> getApiService().getLeaseOrderInfo(serialNumber).execute())
                .continueWith(this::onOrderLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Failures are silent here: a faulted, unsuccessful or not-ok response leaves revokeAuthMode
     * at false, which changes only the wording of the return toast.
     */
    private Void onOrderLoaded(Task<Response<JsonResult<OrderBean>>> task) {
        Response<JsonResult<OrderBean>> response = task.isFaulted() ? null : task.getResult();
        JsonResult<OrderBean> result = response != null && response.isSuccessful() ? response.body() : null;
        if (result != null && result.isOk() && result.getData() != null) {
            revokeAuthMode = result.getData().isAuth();
        }
        return null;
    }

    @OnClick(R.id.web_return_btn)
    void onReturnClick() {
        new AlertDialog.Builder(this)
                .setMessage("确定要归还这个游戏吗?")
                .setPositiveButton("确定", WebViewDialogClickListener.of(this))
                .setNegativeButton("取消", WebViewDialogDismissListener.getInstance())
                .create()
                .show();
    }

    /**
     * Dismisses the dialog first, then shows the loading indicator until ReleaseOrderSubscriber
     * hides it, which happens on both success and error.
     */
    final void onConfirmReturn(DialogInterface dialog, int which) {
        dialog.dismiss();
        showLoading();
        // The request runs on io and results arrive on the main thread, where the subscriber
        // touches views and may finish the activity.
        subscription = getApiService().releaseLeaseOrder(serialNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReleaseOrderSubscriber(this));
    }

    /**
     * Being static, it holds no activity reference and only dismisses the dialog it is given.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @OnClick(R.id.web_chat_btn)
    void onChatBtnClick() {
        ChatWrapperActivity.start(this, null);
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops ReleaseOrderSubscriber from calling into this activity after it is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
