package com.dalvetia.dalvetia.presentation.activity;

import android.widget.CompoundButton;

/**
 * Forwards to onCheckBoxCheckedChanged, not onCheckedChanged; the two listeners differ only in
 * this target.
 */
final class RegCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    private final RegActivity activity;

    private RegCheckBoxListener(RegActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener of(RegActivity activity) {
        return new RegCheckBoxListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.onAgreementChanged(button, checked);
    }
}
