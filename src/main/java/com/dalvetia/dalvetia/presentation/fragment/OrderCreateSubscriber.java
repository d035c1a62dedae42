/*
 * Handles the response to an order creation request for CalcPayFragment. An OK result shows a
 * success toast and opens OrderDetailActivity with the new order's serial number, and a non-OK
 * result toasts the server's error message. In onError, errors are split by HTTP status.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.util.Log;

import retrofit2.HttpException;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.presentation.activity.OrderDetailActivity;
import com.dalvetia.dalvetia.presentation.activity.OrderPayActivity;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

import rx.Subscriber;

class OrderCreateSubscriber extends Subscriber<JsonResult<OrderBean>> {
    final CalcPayFragment fragment;

    OrderCreateSubscriber(final CalcPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        // onCompleted only logs; hideLoading is called from onNext and onError instead, so the
        // fragment's loading state does not depend on completion.
        Log.d("onCompleted", "");
    }

    @Override
    public void onError(final Throwable e) {
        Log.d("onCompleted", "");
        fragment.hideLoading();
        // An HTTP 403 also opens OrderPayActivity with the last calculation result; every other
        // error gets the generic failure toast below.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            ToastUtils.showError(fragment.getActivity(), "下单失败了, 请检查余额是否充足");
            OrderPayActivity.start(fragment.getActivity(), null, fragment.calcResult);
            return;
        }
        ToastUtils.showError(fragment.getActivity(), "下单失败了! >_<");
    }

    @Override
    public void onNext(final JsonResult<OrderBean> result) {
        if (result.isOk()) {
            fragment.hideLoading();
            ToastUtils.showSuccess(fragment.getActivity(), "订单创建成功!");
            // getData() is dereferenced only on the OK branch, so an OK result must carry order
            // data.
            OrderDetailActivity.start(fragment.getActivity(), result.getData().getSerialNumber());
        } else {
            fragment.hideLoading();
            ToastUtils.showError(fragment.getActivity(), result.getErrorMessage());
        }
    }
}
