/*
 * Dialog button listener that forwards the dialog and the pressed button's which value to
 * WebViewActivity.onConfirmReturn. The constructor is private, so of builds one listener per
 * activity.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.DialogInterface;

final class WebViewDialogClickListener implements DialogInterface.OnClickListener {
    private final WebViewActivity activity;

    private WebViewDialogClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener of(WebViewActivity activity) {
        return new WebViewDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onConfirmReturn(dialog, which);
    }
}
