package com.dalvetia.dalvetia.presentation.activity;

import android.widget.CompoundButton;

/**
 * Forwards check changes to onShowPswChanged; RegAgreementCheckedListener has the same shape but a
 * different target.
 */
final class RegShowPasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final RegActivity activity;

    private RegShowPasswordCheckedListener(RegActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener of(RegActivity activity) {
        return new RegShowPasswordCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.onShowPswChanged(button, checked);
    }
}
