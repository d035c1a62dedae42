/*
 * Shows one balance change. An entity passed in the launching Intent is drawn straight into the
 * text views. When none was passed, the entity is fetched by serial number through ApiService off
 * the main thread. start packs both extras, and onCreate reads them after binding views and then
 * picks showEntity or loadEntity. The fetch's Subscription is kept so onDestroy can reach it.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.content.Context;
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
import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.presentation.activity.BaseActivity;
import com.dalvetia.dalvetia.util.DateUtils;

import rx.Subscription;

import java.util.Locale;

public class BalanceChangeDetailActivity extends BaseActivity {

    public static final String EXTRA_KEY_SERIALNUM = "EXTRA_KEY_SERIALNUM";
    public static final String EXTRA_KEY_BALANCE_ENTITY = "EXTRA_KEY_BALANCE_ENTITY";

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.changed_num_view) TextView mChangedNumView;
    @Bind(R.id.comment_view) TextView mCommentView;
    @Bind(R.id.time_view) TextView mTimeView;
    @Bind(R.id.order_serial_num_view) TextView mOrderSerialNumView;
    @Bind(R.id.change_serial_num) TextView mChangeSerialNum;

    private String serialNum;
    private Subscription subscription;
    private ApiService apiService;
    BalanceEntity entity;

    /**
     * The entity travels as a Parcelable extra. Either argument may be null, and a null entity
     * makes onCreate fall back to loading by serialNum.
     */
    public static void start(Context context, String serialNum, BalanceEntity entity) {
        Intent starter = new Intent(context, BalanceChangeDetailActivity.class);
        starter.putExtra(EXTRA_KEY_SERIALNUM, serialNum);
        starter.putExtra(EXTRA_KEY_BALANCE_ENTITY, entity);
        context.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_change_detail);
        ButterKnife.bind(this);
        setupToolbar();
        // With no Intent, both fields stay null, so loadEntity later finds an empty serial and
        // loads nothing.
        if (getIntent() != null) {
            serialNum = getIntent().getStringExtra(EXTRA_KEY_SERIALNUM);
            entity = getIntent().getParcelableExtra(EXTRA_KEY_BALANCE_ENTITY);
        }

        apiService = DalvetiaHubApp.getInstance().getApiService();
        // Without a passed entity, load it by its serial number
        if (this.entity != null) {
            showEntity();
        } else {
            loadEntity();
        }
    }

    /**
     * Requires entity to be set. The amount is parsed and printed with two decimals, so an amount
     * of 12.5 shows as 12.50. The update time goes through DateUtils.formatDate.
     */
    final void showEntity() {
        mChangedNumView.setText(String.format(Locale.CHINA, "%.2f", Double.valueOf(entity.getAmount())));
        mCommentView.setText(entity.getEvent());
        mTimeView.setText(DateUtils.formatDate(entity.getUpdatedAt()));
        mChangeSerialNum.setText(entity.getSerialNumber());
        mOrderSerialNumView.setText(entity.getRelatedOrder());
    }

    private void loadEntity() {
        // A null or empty serial number skips the request, leaving the views as the layout set
        // them.
        if (!TextUtils.isEmpty(serialNum)) {
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // where the subscriber, which is given this activity, can touch views.
            subscription = apiService.getPrepaidOrderInfo(serialNum)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BalanceChangeDetailSubscriber(this));
        }
    }

    @Override protected void onDestroy() {
        if (subscription != null && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    @OnClick(R.id.toolbar_back_btn) void onBackClick() {
        onBackPressed();
    }

}
