/*
 * Debounced click listener for TestGuideActivity. Each accepted tap calls onSaveClick, and the
 * base class drops quick repeat taps, so one burst saves once.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestGuideSaveClickListener extends DebouncingOnClickListener {
    final TestGuideActivity$$ViewBinder binder;
    final TestGuideActivity activity;

    TestGuideSaveClickListener(TestGuideActivity$$ViewBinder binder, TestGuideActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSaveClick();
    }
}
