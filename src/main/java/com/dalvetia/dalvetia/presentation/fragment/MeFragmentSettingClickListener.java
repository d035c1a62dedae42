/*
 * Hands a debounced click to MeFragment.onMySettingClick(); quick repeated clicks are dropped by
 * DebouncingOnClickListener and the view parameter is ignored.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentSettingClickListener extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder binder;
    final MeFragment fragment;

    MeFragmentSettingClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onMySettingClick();
    }
}
