/*
 * Routes a tap on a view in AboutGroupActivity to its onAgreementClick handler; the ButterKnife
 * debouncing base class drops rapid repeat taps before doClick runs.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutGroupAgreementClickListener extends DebouncingOnClickListener {
    final AboutGroupActivity$$ViewBinder binder;
    final AboutGroupActivity activity;

    AboutGroupAgreementClickListener(AboutGroupActivity$$ViewBinder binder, AboutGroupActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAgreementClick();
    }
}
