/*
 * Pairs a presenter that loads the balance and takes result callbacks with a view that toggles
 * loading and opens the credit-coin dialog.
 */
package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.presentation.ResultListener;
import com.dalvetia.dalvetia.presentation.ValueListener;

public interface BalanceEntryContract {

    interface Presenter extends ResultListener {
        void loadBalance();

    }

    interface View extends ValueListener<Presenter> {
        void showLoading();

        void hideLoading();

        void showCreditCoinDialog();
    }
}
