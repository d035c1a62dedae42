/*
 * Handles the response to the lease-order creation started by CreateOrderSubscriber and reaches
 * OrderPayActivity through parent.activity. Errors hide the loading indicator and show an error
 * toast, and an HTTP 403 also reopens OrderPayActivity with the same calcResult. A delivered body
 * either opens OrderDetailActivity for the new order or shows the body's own error message.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.util.Log;

import retrofit2.HttpException;
import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

import rx.Subscriber;

class CreateOrderResultSubscriber extends Subscriber<JsonResult<OrderBean>> {
    final CreateOrderSubscriber parent;

    CreateOrderResultSubscriber(CreateOrderSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        Log.d("onCompleted", "");
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d("onCompleted", "");
        parent.activity.hideLoading();
        // 403 is returned when the balance is insufficient
        if ((throwable instanceof HttpException)) {
            // Returning here keeps the 403 path from also showing the generic toast further down,
            // so only one error message appears.
            if (((HttpException) throwable).code() == 403) {
                ToastUtils.showError(parent.activity, "\u4e0b\u5355\u5931\u8d25\u4e86, \u8bf7\u68c0\u67e5\u4f59\u989d\u662f\u5426\u5145\u8db3");
                OrderPayActivity.start(parent.activity, null, parent.activity.calcResult);
                return;
            }
        }
        // Every other error gets the generic failure toast.
        ToastUtils.showError(parent.activity, "\u4e0b\u5355\u5931\u8d25\u4e86! >_<");
    }

    @Override
    public void onNext(JsonResult<OrderBean> result) {
        // isOk separates a body that reports success from one that carries an error message;
        // loading is hidden on both branches before anything is shown.
        if (result.isOk()) {
            parent.activity.hideLoading();
            ToastUtils.show(parent.activity, "\u8ba2\u5355\u521b\u5efa\u6210\u529f!");
            // OrderDetailActivity is opened by the created order's serial number, taken from the
            // response data.
            OrderDetailActivity.start(parent.activity, result.getData().getSerialNumber());
        } else {
            parent.activity.hideLoading();
            ToastUtils.showError(parent.activity, result.getErrorMessage());
        }
    }
}
