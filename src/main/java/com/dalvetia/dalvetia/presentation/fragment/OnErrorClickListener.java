/*
 * Debounced click listener that forwards each accepted click to BaseListFragment.onErrorClick,
 * holding the binder and fragment it was built with.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnErrorClickListener extends DebouncingOnClickListener {
  final BaseListFragment$$ViewBinder binder;
  final BaseListFragment fragment;

  OnErrorClickListener(BaseListFragment$$ViewBinder binder,
      BaseListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onErrorClick();
  }
}
