package com.dalvetia.dalvetia.presentation.activity;

import android.widget.CompoundButton;

/**
 * Forwards check changes to onCheckedChanged; RegCheckBoxListener has the same shape but a
 * different target.
 */
final class RegCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final RegActivity activity;

    private RegCheckedListener(RegActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener of(RegActivity activity) {
        return new RegCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.onShowPswChanged(button, checked);
    }
}
