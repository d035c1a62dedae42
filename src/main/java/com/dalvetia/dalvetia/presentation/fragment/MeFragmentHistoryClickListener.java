/*
 * Forwards a click to MeFragment.onMyHistoryClick() once DebouncingOnClickListener has let it
 * through, filtering rapid repeats; doClick ignores which view was clicked.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentHistoryClickListener extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder binder;
    final MeFragment fragment;

    MeFragmentHistoryClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onMyHistoryClick();
    }
}
