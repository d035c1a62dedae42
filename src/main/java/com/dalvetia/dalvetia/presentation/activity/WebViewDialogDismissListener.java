/*
 * Dialog button listener shared as a single instance because it holds no activity. Each click is
 * forwarded, with its dialog and which value, to the static WebViewActivity.dismissDialog.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.DialogInterface;

final class WebViewDialogDismissListener implements DialogInterface.OnClickListener {
    private static final WebViewDialogDismissListener instance = new WebViewDialogDismissListener();

    private WebViewDialogDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return WebViewDialogDismissListener.instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WebViewActivity.dismissDialog(dialog, which);
    }
}
