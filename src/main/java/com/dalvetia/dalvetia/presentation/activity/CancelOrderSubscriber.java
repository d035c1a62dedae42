/*
 * Receives the outcome of an order-cancel request for OrderDetailActivity: every callback hides
 * the loading indicator, and both error and success show a toast and then close the activity.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.util.Log;

import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

import rx.Subscriber;

class CancelOrderSubscriber extends Subscriber<JsonResult<OrderBean>> {
    final OrderDetailActivity activity;

    CancelOrderSubscriber(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        Log.d("cancelOrder", "onCompleted");
        // On success this runs after onNext has already called finish, so hideLoading runs a
        // second time; it shows nothing and closes nothing itself.
        activity.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        Log.d("cancelOrder", "onError");
        activity.hideLoading();
        ToastUtils.show(activity, "\u554a\u54e6, \u8ba2\u5355\u627e\u4e0d\u5230\u4e86, \u4e5f\u8bb8\u5df2\u7ecf\u88ab\u5220\u9664\u4e86~!");
        activity.finish();
    }

    @Override
    public void onNext(JsonResult<OrderBean> result) {
        // The emitted result is never inspected, so any value that arrives is treated as a
        // successful cancel.
        activity.hideLoading();
        ToastUtils.show(activity, "\u8ba2\u5355\u53d6\u6d88\u6210\u529f~!");
        activity.finish();
    }
}
