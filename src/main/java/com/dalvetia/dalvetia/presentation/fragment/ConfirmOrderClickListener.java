/*
 * Debounced click listener that forwards each accepted click to
 * CalcPayFragment.onConfirmOrderClick, holding the binder and fragment it was built with.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmOrderClickListener extends DebouncingOnClickListener {
  final CalcPayFragment$$ViewBinder binder;
  final CalcPayFragment fragment;

  ConfirmOrderClickListener(CalcPayFragment$$ViewBinder binder,
      CalcPayFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onConfirmOrderClick();
  }
}
