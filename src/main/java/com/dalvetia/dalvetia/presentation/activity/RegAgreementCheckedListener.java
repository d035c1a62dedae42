/*
 * Adapts a CompoundButton check change to RegActivity.onAgreementChanged, passing the button and
 * new state straight through. Instances come only from the static of() factory, since the
 * constructor is private, and each call builds a new one.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.widget.CompoundButton;

/**
 * Forwards to onAgreementChanged, not onShowPswChanged; the two listeners differ only in
 * this target.
 */
final class RegAgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final RegActivity activity;

    private RegAgreementCheckedListener(RegActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener of(RegActivity activity) {
        return new RegAgreementCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.onAgreementChanged(button, checked);
    }
}
