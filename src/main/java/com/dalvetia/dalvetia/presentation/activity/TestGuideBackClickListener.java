/*
 * Debounced click listener for TestGuideActivity. Each accepted tap calls onBackClick, and the
 * ButterKnife base class filters rapid repeat taps before doClick.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestGuideBackClickListener extends DebouncingOnClickListener {
    final TestGuideActivity$$ViewBinder binder;
    final TestGuideActivity activity;

    TestGuideBackClickListener(TestGuideActivity$$ViewBinder binder, TestGuideActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
