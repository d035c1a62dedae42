/*
 * RxJava subscriber for a WebViewActivity order request. Every callback hides the loading
 * indicator. Success shows a toast and finishes the activity, as does failure, which shows a
 * different message. onCompleted only hides loading.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.util.Log;

import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

import rx.Subscriber;

class ReleaseOrderSubscriber extends Subscriber<JsonResult<OrderBean>> {

    final WebViewActivity activity;

    ReleaseOrderSubscriber(WebViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        Log.d("cancelOrder", "onCompleted");
        activity.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        Log.d("cancelOrder", "onError");
        activity.hideLoading();
        ToastUtils.show(activity, "啊哦, 订单找不到了, 也许已经被删除了~!");
        activity.finish();
    }

    @Override
    public void onNext(JsonResult<OrderBean> orderBeanJsonResult) {
        activity.hideLoading();
        // revokeAuthMode chooses between two success messages; the response body itself is not
        // read.
        ToastUtils.show(activity, activity.revokeAuthMode ? "归还申请已送达，等候人工确认" : "归还申请已送达，等候处理");
        activity.finish();
    }
}
