/*
 * Shows the user's cash balance, its free and frozen parts, and the credit coin amounts. All of
 * these values are read from UserPrefs, not from the presenter. The presenter arrives through
 * onResult and is told onSuccess on each resume and onFailure on each pause. The views are filled
 * in hideLoading, so the numbers appear when the base class's loading state ends. The two tappable
 * views open the withdraw screen or the credit coin dialog.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.presentation.fragment.BaseFragment;
import com.dalvetia.dalvetia.presentation.fragment.CreditCoinDialog;

import java.util.Locale;

/**
 * 余额查询入口对应视图
 */

public class BalanceEntryFragment extends BaseFragment implements BalanceEntryContract.View {

    @Bind(R.id.total_balance_view)
    TextView mTotalBalanceView;
    @Bind(R.id.available_balance_view)
    TextView mAvailableBalanceView;
    @Bind(R.id.frozen_balance_view)
    TextView mFrozenBalanceView;
    @Bind(R.id.available_credit_coin_view)
    TextView mAvailableCreditCoinView;
    @Bind(R.id.frozen_credit_coin_view)
    TextView mFrozenCreditCoinView;
    @Bind(R.id.credit_container_view)
    CardView mCreditContainerView;

    /**
     * Set only by onResult and never cleared, so it must be non-null before onResume.
     */
    private BalanceEntryContract.Presenter mPresenter;
    /**
     * Looked up in onCreate with the application instance, not the activity.
     */
    private UserPrefs mUserPrefs;

    /**
     * The arguments Bundle is empty; nothing is read back from it.
     */
    public static BalanceEntryFragment newInstance() {
        Bundle args = new Bundle();
        BalanceEntryFragment fragment = new BalanceEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserPrefs = UserPrefs.get(DalvetiaHubApp.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_entry, container, false);
        // Binding fills the @Bind fields and click targets; onDestroyView undoes it with unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.get_balance_btn)
    void onGetBalanceClick() {
        // Opens the withdraw screen, whose fragment reads the free balance from UserPrefs on its
        // own.
        BalanceOpActivity.start(getActivity());
    }

    @OnClick(R.id.help_view)
    void onHelpClick() {
        // The help link opens the credit coin dialog.
        showCreditCoinDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResult must have run before the first resume, because onSuccess and onFailure
        // are paired over resume and pause.
        mPresenter.onSuccess();
    }

    @Override
    public void onPause() {
        // The presenter hears onFailure before the base pause runs, the reverse of the order used
        // in onResume.
        mPresenter.onFailure();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Delegates to the base class only; the views keep whatever text they last showed.
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The stored balances must be numeric text. The total adds them as doubles and formats to
        // two decimals under Locale.CHINA, which keeps '.' as the separator, e.g. "10.5" plus "2"
        // shows ¥12.50. The free and frozen lines below show the stored text unchanged, followed
        // by 元.
        mTotalBalanceView.setText(String.format(Locale.CHINA, "¥%.2f",
                (Double.valueOf(mUserPrefs.getFreeBalance()) + Double.valueOf(mUserPrefs.getFrozenBalance()))));
        mAvailableBalanceView.setText(mUserPrefs.getFreeBalance() + "元");
        mFrozenBalanceView.setText(mUserPrefs.getFrozenBalance() + "元");

        // Credit coin amounts are shown exactly as stored, with no number formatting.
        mAvailableCreditCoinView.setText(mUserPrefs.getFreeCreditBalance());
        mFrozenCreditCoinView.setText(mUserPrefs.getFrozenCreditBalance());

        // 账户中有信用币时,显示相关属性
        if ((Double.valueOf(mUserPrefs.getFreeCreditBalance()) +
                Double.valueOf(mUserPrefs.getFrozenCreditBalance())) != 0) {
            // Visibility is only ever set to VISIBLE here. Once shown, the container stays shown
            // for this view, and a zero total leaves whatever the layout sets.
            mCreditContainerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCreditCoinDialog() {
        CreditCoinDialog.newInstance().show(getFragmentManager(), "CreditCoinDialog");
    }

    @Override
    public void onResult(BalanceEntryContract.Presenter presenter) {
        // The presenter that onResume and onPause call.
        mPresenter = presenter;
    }
}
