package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.presentation.widget.ToastUtils;

import rx.Subscriber;

// 发起提现
class WithdrawSubscriber extends Subscriber<JsonResult<String>> {

    final BalanceOpFragment fragment;

    WithdrawSubscriber(BalanceOpFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        fragment.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        fragment.hideLoading();
        ToastUtils.show(fragment.getActivity(), "提取金额失败, 请检查输入的提取金额是否正确");
    }

    @Override
    public void onNext(JsonResult<String> stringJsonResult) {

        // Success toasts the notice, hides progress and finishes the host activity. An error
        // result only toasts the message, and progress is hidden later by onCompleted().
        if (stringJsonResult.isOk()) {
            ToastUtils.show(fragment.getActivity(), "余额支取将在 24 小时内完成，请耐心等待。");
            fragment.hideLoading();
            // Requires the fragment to still be attached; getActivity() is used without a null
            // check.
            fragment.getActivity().finish();
        } else {
            ToastUtils.show(fragment.getActivity(), stringJsonResult.getErrorMessage());
        }

    }
}
