/*
 * Applies a pay calculation result to the CalcPayFragment that owns this RxJava subscriber. A
 * non-null CalcResult is stored on the fragment with its game name and SKU id, its lack fee
 * becomes the price, and it is shown. An error shows a toast and disables the confirm button.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import com.dalvetia.dalvetia.data.model.CalcResult;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

import rx.Subscriber;

class CalcPayResultSubscriber extends Subscriber<JsonResult<CalcResult>> {
    final CalcPayFragment fragment;

    CalcPayResultSubscriber(final CalcPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        fragment.hideLoading();
    }

    @Override
    public void onError(final Throwable e) {
        fragment.hideLoading();
        ToastUtils.showError(fragment.getActivity(), "发生错误了~ > <");
        fragment.mOrderConfirmBtn.setEnabled(false);
    }

    @Override
    public void onNext(final JsonResult<CalcResult> result) {
        final CalcResult calcResult = result.getData();
        if (calcResult != null) {
            fragment.calcResult = calcResult;
            fragment.calcResult.setGameName(fragment.gameName);
            fragment.calcResult.setGameId(fragment.skuId);
            fragment.price = calcResult.getLackFee();
            // Only an exact 0.0 sets useCredit; a nonzero fee leaves the flag as it was and never
            // resets it.
            if (fragment.price == 0.0) {
                fragment.useCredit = true;
            }
            fragment.showCalcResult(calcResult);
        }
        fragment.hideLoading();
    }
}
