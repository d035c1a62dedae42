package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a click to MyHistoryActivity.onBackClick; debouncing drops rapid repeat taps before doClick runs.
 */
class MyHistoryBackClickListener extends DebouncingOnClickListener {
    final MyHistoryActivity$$ViewBinder binder;
    final MyHistoryActivity activity;

    MyHistoryBackClickListener(MyHistoryActivity$$ViewBinder binder, MyHistoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
