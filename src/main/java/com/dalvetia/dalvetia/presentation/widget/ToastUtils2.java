package com.dalvetia.dalvetia.presentation.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; {@link #showError} puts a warning sign before the text.
 */
public class ToastUtils2 {

    private ToastUtils2() {
        // no instances
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String msg) {
        ToastUtils.showWithIcon(context, msg, android.R.drawable.ic_dialog_alert);
    }
}
