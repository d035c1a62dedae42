package com.dalvetia.dalvetia.presentation.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts; {@link #showSuccess} puts a check mark before the text, {@link #showError} a
 * warning sign.
 */
public class ToastUtils {

    private ToastUtils() {
        // no instances
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(Context context, String msg) {
        showWithIcon(context, msg, android.R.drawable.checkbox_on_background);
    }

    public static void showError(Context context, String msg) {
        showWithIcon(context, msg, android.R.drawable.ic_dialog_alert);
    }

    /**
     * A toast whose message has the icon on its left. Where the toast has no standard message
     * view the text shows alone.
     */
    private static void showWithIcon(Context context, String msg, int iconRes) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            TextView message = (TextView) view.findViewById(android.R.id.message);
            if (message != null) {
                message.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                message.setCompoundDrawablePadding(
                        (int) (8 * context.getResources().getDisplayMetrics().density));
            }
        }
        toast.show();
    }
}
