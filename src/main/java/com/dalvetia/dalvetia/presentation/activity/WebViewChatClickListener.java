/*
 * Debounced click listener for WebViewActivity. Each accepted tap calls onChatBtnClick, and the
 * ButterKnife base class drops repeat taps that arrive in quick succession.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewChatClickListener extends DebouncingOnClickListener {
    final WebViewActivity$$ViewBinder binder;
    final WebViewActivity activity;

    WebViewChatClickListener(WebViewActivity$$ViewBinder binder, WebViewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onChatBtnClick();
    }
}
