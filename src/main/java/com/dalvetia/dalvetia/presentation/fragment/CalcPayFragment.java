/*
 * Shows the price breakdown for leasing one game SKU and confirms the order. newInstance stores
 * the SKU id and game name as arguments, and onCreate reads them back along with the API service.
 * onViewCreated starts calculateLeaseOrder on the IO scheduler, with CalcPayResultSubscriber
 * handling the main-thread result, and showCalcResult fills the summary views. Confirm either
 * submits createLeaseOrder through OrderCreateSubscriber when useCredit is set or opens
 * OrderPayActivity. The calc and create requests share one subscription field.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.AppProviders;
import com.dalvetia.dalvetia.data.model.CalcResult;
import com.dalvetia.dalvetia.data.model.GameSkuIds;
import com.dalvetia.dalvetia.presentation.activity.OrderPayActivity;
import com.dalvetia.dalvetia.util.NumberUtils;

import rx.Subscription;

public class CalcPayFragment extends BaseFragment {

    private static final String EXTRA_GAME_SKU_ID = "extra_game_sku_id";
    private static final String EXTRA_GAME_NAME = "extra_game_name";
    @Bind(R.id.game_name_view)
    TextView mGameNameView;// 游戏的名字
    @Bind(R.id.suit_name_view)
    TextView mSuitNameView; //选择套餐的名字
    @Bind(R.id.need_game_coin_view)
    TextView mNeedGameCoinView; //所需游戏币
    @Bind(R.id.need_fee)
    TextView mNeedFee; //所需费用
    @Bind(R.id.total_fee)
    TextView mTotalFee; // 套餐总费用
    @Bind(R.id.available_balance_view)
    TextView mAvailableBalanceView;// 可用余额
    @Bind(R.id.available_creidt_coin_view)
    TextView mAvailableCreidtCoinView;// 可用信用币

    @Bind(R.id.need_charge_view)
    TextView mNeedChargeView;// 需要充值
    @Bind(R.id.order_confirm_btn)
    Button mOrderConfirmBtn; // 确认订单

    @Bind(R.id.free_credit_container)
    View mFreeCreditContainer;// 免费 信用币

    String gameName;
    String skuId;
    double price;
    private ApiService apiService;

    /**
     * Passed to OrderPayActivity on confirm when credit is not used. This class reads the field
     * but never assigns it.
     */
    CalcResult calcResult;
    private Subscription subscription;
    /**
     * Picks the confirm path: true pays with coins here, and false goes to OrderPayActivity.
     */
    boolean useCredit;


    public static CalcPayFragment newInstance(String skuId, String gameName) {
        final CalcPayFragment fragment = new CalcPayFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(EXTRA_GAME_SKU_ID, skuId);
        bundle.putString(EXTRA_GAME_NAME, gameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance or had arguments set,
        // so this line throws for a bare constructor.
        skuId = getArguments().getString(EXTRA_GAME_SKU_ID);
        gameName = getArguments().getString(EXTRA_GAME_NAME);
        apiService = AppProviders.getApiService();
    }

    @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ready_to_pay, container, false);
        // Binding here fills the @Bind fields that showCalcResult writes to.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCalcResult();
    }

    void showCalcResult(CalcResult calcResult) {
        if (null != calcResult) {
            mGameNameView.setText(gameName);
            mSuitNameView.setText(calcResult.getSuitName());
            // The game-coin figure is fixed at 150 and added to the SKU price for the total, so a
            // price of 200 gives a total of 350 before formatting.
            mNeedGameCoinView.setText("150枚");
            mNeedFee.setText(NumberUtils.formatGroupedInt(calcResult.getSkuPrice()) + "元");
            mTotalFee.setText(NumberUtils.formatGroupedInt(150.0 + calcResult.getSkuPrice()) + "元");
            mAvailableBalanceView.setText(calcResult.getUser().getFreeBalance() + "元");
            // The free-credit row is shown only for a non-zero credit balance, and this method
            // never hides it again.
            if (calcResult.getUser().getFreeCreditBalance() != 0) {
                mFreeCreditContainer.setVisibility(View.VISIBLE);
                mAvailableCreidtCoinView.setText(calcResult.getUser().getFreeCreditBalance() + "枚");
            }
            double needCharge = calcResult.getLackFee();
            mNeedChargeView.setText(NumberUtils.formatGroupedInt(needCharge) + "元");
        }
    }

    private void loadCalcResult() {
        // With no SKU id, nothing is requested and no loading is shown.
        if (TextUtils.isEmpty(skuId)) {
            return;
        }
        GameSkuIds gameSkuIds = new GameSkuIds();
        gameSkuIds.setSkuIds(new String[]{skuId});
        showLoading();
        subscription = apiService.calculateLeaseOrder(gameSkuIds)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CalcPayResultSubscriber(this));
    }

    private void submitCoinPayment() {

        // Coin payment needs both a SKU id and useCredit. Otherwise it returns before any loading
        // appears.
        if (TextUtils.isEmpty(skuId) || !useCredit) {
            return;
        }
        showLoadingWithTag("正在投币中, 请稍后!");
        GameSkuIds gameSkuIds = new GameSkuIds();
        gameSkuIds.setSkuIds(new String[]{skuId});
        // Reusing the subscription field replaces the calc request's handle with this one.
        subscription = apiService.createLeaseOrder(gameSkuIds)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OrderCreateSubscriber(this));
    }

    @OnClick(R.id.order_confirm_btn) void onConfirmOrderClick() {
        if (useCredit) {
            submitCoinPayment();
        } else {
            OrderPayActivity.start(getActivity(), null, calcResult);
        }
    }

    @OnClick(R.id.help_view) void onHelpViewClick(){
        // The dialog is added through the fragment manager under the tag CreditCoinDialog.
        CreditCoinDialog.newInstance().show(getFragmentManager(), "CreditCoinDialog");
    }

    @Override public void onPause() {
        if (null != subscription && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, so the fragment keeps no views after onDestroyView.
        ButterKnife.unbind(this);
    }

}
