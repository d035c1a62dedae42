package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a click to MySettingActivity.onSignOutClick; debouncing drops rapid repeat taps before doClick runs.
 */
class MySettingSignOutClickListener extends DebouncingOnClickListener {
    final MySettingActivity$$ViewBinder binder;
    final MySettingActivity activity;

    MySettingSignOutClickListener(MySettingActivity$$ViewBinder binder, MySettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSignOutClick();
    }
}
