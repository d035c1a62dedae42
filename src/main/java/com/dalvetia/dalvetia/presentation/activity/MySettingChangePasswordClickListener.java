package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a click to MySettingActivity.onChangePswClick; debouncing drops rapid repeat taps before doClick runs.
 */
class MySettingChangePasswordClickListener extends DebouncingOnClickListener {
    final MySettingActivity$$ViewBinder binder;
    final MySettingActivity activity;

    MySettingChangePasswordClickListener(MySettingActivity$$ViewBinder binder, MySettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onChangePswClick();
    }
}
